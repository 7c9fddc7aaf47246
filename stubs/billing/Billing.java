package billing;

/** Stand-in for the app store's billing: never paid. */
public class Billing {
    public static boolean isVip() {
        return false;
    }

    public static boolean buy() {
        return false;
    }
}
