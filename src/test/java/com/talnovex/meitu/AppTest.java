package com.talnovex.meitu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talnovex.meitu.common.App;
import com.talnovex.meitu.entitys.WallpaperEntity;
import com.talnovex.meitu.ui.mime.main.MainActivity;
import com.talnovex.meitu.ui.mime.wallpaperDetails.WallpaperDetailsActivity;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    /** Clicks the view with that id and returns what the screen then starts, or else the latest toast. */
    private static Object click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started != null ? started : ShadowToast.getTextOfLatestToast();
    }

    /** Opens the details screen on the wallpaper at url and waits until the presenter has handed on its data. */
    private static Activity details(String url) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("wallpaperDetails", url == null ? null : new WallpaperEntity(url));
        Activity activity = Robolectric.buildActivity(WallpaperDetailsActivity.class, intent).setup().get();
        for (int i = 0; url != null && i < 500 && ReflectionHelpers.getField(activity, "bitmap") == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void tappedWallpaperOpensWithPermissionAndDownloadSavesOnceAndShareSendsIt() throws Exception {
        RecyclerView grid = main.findViewById(R.id.recycler);
        assertEquals(4, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        grid.getChildAt(1).performClick();
        WallpaperEntity tapped = (WallpaperEntity) shadowOf(main).getNextStartedActivity().getSerializableExtra("wallpaperDetails");
        Activity details = details(tapped.getUrl());
        assertEquals(details.getString(R.string.success_bitmap_save), click(details, R.id.iv_details_download));
        Intent sent = (Intent) click(details, R.id.iv_details_share);
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dearxy").listFiles();
        assertEquals(1, saved.length);
        assertEquals(160, BitmapFactory.decodeFile(saved[0].getPath()).getHeight());
        assertEquals(Intent.ACTION_SEND + "image/jpeg" + saved[0], sent.getAction() + sent.getType() + sent.getStringExtra(Intent.EXTRA_STREAM));
        click(details, R.id.iv_details_back);
        assertEquals(true, details.isFinishing());
    }

    @Test
    public void missingOrUnreadableWallpaperShowsErrors() throws Exception {
        Activity unreadable = details("file:///none.png");
        assertEquals(unreadable.getString(R.string.error_bitmap_down), ShadowToast.getTextOfLatestToast());
        assertEquals(unreadable.getString(R.string.error_bitmap_save), click(unreadable, R.id.iv_edit));
        for (int id : new int[]{R.id.iv_details_download, R.id.iv_details_share, R.id.iv_edit}) {
            ShadowToast.reset();
            assertEquals(unreadable.getString(R.string.error_bitmap_show), click(details(null), id));
        }
    }

    /** Taps edit, saves in the editor or backs out of it, and returns the database's records. */
    private static String edit(Activity details, boolean save) {
        Intent started = (Intent) click(details, R.id.iv_edit);
        Activity editor = Robolectric.buildActivity(EditImageActivity.class, started).setup().get();
        if (save) {
            ((android.view.ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0).performClick();
        } else {
            editor.onBackPressed();
        }
        shadowOf(details).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(details.getDatabasePath("meitu.db").getPath(), null, 0);
        return DatabaseUtils.stringForQuery(db, "SELECT group_concat(type || ' ' || path || ' ' || name) FROM RecordEntity", null);
    }

    @Test
    public void onlyASavedEditIsRecorded() throws Exception {
        Activity details = details("file:///android_asset/wallpapers/red.png");
        String record = edit(details, true);
        String output = details.getExternalFilesDir("dearxy") + "/" + record.substring(record.lastIndexOf(' ') + 1);
        assertEquals("type_bitmap " + output + " " + new File(output).getName(), record);
        assertEquals(90, BitmapFactory.decodeFile(output).getWidth());
        assertEquals(record, edit(details, false));
    }

    @Test
    public void myPageRowsOpenTheirScreensAndHuaweiHidesPersonalisation() {
        click(main, R.id.tab_my);
        String started = "";
        for (int id : new int[]{R.id.ll_vip, R.id.ll_mine_message, R.id.ll_mine_yinsi, R.id.ll_mine_tiaokuan, R.id.ll_mine_about_us}) {
            Intent intent = (Intent) click(main, id);
            started += intent.getComponent().getShortClassName().replaceAll(".*\\.", " ") + intent.getStringExtra("type") + intent.getStringExtra("channelType")
                    + intent.getStringExtra("replayAppName") + intent.getStringExtra("replayCompanyName");
        }
        assertEquals(" VipActivitynullnullnullnull FeedbackActivitynullnullnullnull UserPrivacyOrAgreementActivityprivacyofficial随手拍相机Example Company"
                + " UserPrivacyOrAgreementActivityagreementnull随手拍相机Example Company AboutActivitynullnullnullnull", started);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_gxh).getVisibility());
        App.viterbi_app_channel = "huawei";
        click(main, R.id.tab_bitmap);
        click(main, R.id.tab_my);
        App.viterbi_app_channel = "official";
        assertEquals(View.GONE, main.findViewById(R.id.ll_gxh).getVisibility());
    }
}
