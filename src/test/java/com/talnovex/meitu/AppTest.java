/*
 * Robolectric tests that drive the wallpaper grid, the wallpaper detail screen and the My page.
 * click performs a view click, drains the main looper and returns either the next started Intent
 * or the latest toast text. details builds a detail screen and waits for its background work. The
 * tests check that saving, sharing and editing a wallpaper leave one file and one database row,
 * that each detail action toasts an error without a wallpaper, and which screens and extras the My
 * page rows launch.
 */
package com.talnovex.meitu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talnovex.meitu.common.App;
import com.talnovex.meitu.ui.mime.main.MainActivity;
import com.talnovex.meitu.ui.mime.wallpaperDetails.WallpaperDetailsActivity;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * JUnit creates a new test instance for each test method, so every test starts from a freshly
     * created and resumed main screen.
     */
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    /**
     * Returns an Intent when the click started an activity, otherwise the latest toast text, which
     * is null if the click did neither. Callers cast the result or compare it to match.
     */
    private static Object click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs work the click posted, such as a toast or a callback from
        // another thread, before anything is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the Intent it returns, so a later call sees only
        // activities started afterwards.
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started != null ? started : ShadowToast.getTextOfLatestToast();
    }

    private static Activity details(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(WallpaperDetailsActivity.class, intent).setup().get();
        // The fixed 1.5 s sleep gives work the screen started on another thread time to finish.
        // Idling the looper afterwards then runs the UI-thread callbacks that work posted.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void tappedWallpaperIsSavedOnceSharedAndEdited() throws Exception {
        RecyclerView grid = main.findViewById(R.id.recycler);
        assertEquals(4, grid.getAdapter().getItemCount());
        // The first tap happens before storage and camera permissions are granted, and no detail
        // screen is expected to start.
        grid.getChildAt(0).performClick();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        grid.getChildAt(1).performClick();
        // The second tap, made after the grant, must start the detail screen; the test builds that
        // screen from the same Intent.
        Activity details = details(shadowOf(main).getNextStartedActivity());
        // Download is expected to show the save-success toast rather than start an activity.
        assertEquals(details.getString(R.string.success_bitmap_save), click(details, R.id.iv_details_download));
        Intent sent = (Intent) click(details, R.id.iv_details_share);
        // Finding exactly one file after both download and share means share left no second copy
        // in that folder. The shared stream's size must equal that file's size.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Pictures/dearxy").listFiles();
        assertEquals(1, saved.length);
        assertEquals(saved[0].length(), main.getContentResolver().openFileDescriptor(sent.getParcelableExtra(Intent.EXTRA_STREAM), "r").getStatSize());
        Intent editor = (Intent) click(details, R.id.iv_edit);
        String output = editor.getStringExtra(EditImageActivity.EXTRA_OUTPUT);
        // The editor must receive the saved file as its input. The output path it was given is
        // where the edited image is expected.
        assertEquals(saved[0].getPath(), editor.getStringExtra(EditImageActivity.FILE_PATH));
        // Moving the saved file to the output path stands in for the editor writing its result
        // there.
        saved[0].renameTo(new File(output));
        Intent edited = new Intent().putExtra(EditImageActivity.EXTRA_OUTPUT, output);
        // A cancelled result arrives before a successful one. The single-row check below shows
        // that only the RESULT_OK delivery added a record.
        shadowOf(details).receiveResult(editor, Activity.RESULT_CANCELED, edited);
        shadowOf(details).receiveResult(editor, Activity.RESULT_OK, edited);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(details.getDatabasePath("meitu.db").getPath(), null, 0);
        // group_concat joins every row, so the string matches only if exactly one row exists,
        // holding type_bitmap, the output path and that file's name.
        assertEquals("type_bitmap " + output + " " + new File(output).getName(),
                DatabaseUtils.stringForQuery(db, "SELECT group_concat(type || ' ' || path || ' ' || name) FROM RecordEntity", null));
        click(details, R.id.iv_details_back);
        assertEquals(true, details.isFinishing());
    }

    /**
     * Each action gets its own detail screen built from an empty Intent, so no wallpaper is
     * supplied. Resetting toasts first stops an earlier error toast from passing the check for the
     * next action.
     */
    @Test
    public void withoutAWallpaperEachActionShowsAnError() throws Exception {
        for (int id : new int[]{R.id.iv_details_download, R.id.iv_details_share, R.id.iv_edit}) {
            ShadowToast.reset();
            assertEquals(main.getString(R.string.error_bitmap_show), click(details(new Intent()), id));
        }
    }

    @Test
    public void myPageRowsOpenTheirScreens() {
        // The channel differs from its default only while the My tab opens. The ll_gxh row is
        // expected to be GONE after opening the tab under that value.
        App.viterbi_app_channel = "huawei";
        click(main, R.id.tab_my);
        App.viterbi_app_channel = "official";
        assertEquals(View.GONE, main.findViewById(R.id.ll_gxh).getVisibility());
        String started = "";
        for (int id : new int[]{R.id.ll_vip, R.id.ll_mine_message, R.id.ll_mine_yinsi, R.id.ll_mine_tiaokuan, R.id.ll_mine_about_us}) {
            Intent intent = (Intent) click(main, id);
            // The greedy regex replaces everything up to the last dot with a space, so
            // com.x.AboutActivity becomes " AboutActivity". Missing extras append "null".
            // "official" in the expected privacy entry shows channelType was read after the
            // channel was restored.
            started += intent.getComponent().getClassName().replaceAll(".*\\.", " ") + intent.getStringExtra("type") + intent.getStringExtra("channelType");
        }
        assertEquals(" VipActivitynullnull FeedbackActivitynullnull UserPrivacyOrAgreementActivityprivacyofficial"
                + " UserPrivacyOrAgreementActivityagreementnull AboutActivitynullnull", started);
    }
}
