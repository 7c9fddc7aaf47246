/*
 * Holds one static channel string that any code may reassign while the app runs; the tests set it
 * and then restore it.
 */
package com.talnovex.meitu.common;

import android.app.Application;

public class App extends Application {
    public static String viterbi_app_channel = "official";
}
