/*
 * Loads an image's bytes on a new background thread and hands them to its view on the UI thread.
 * URLs starting with the asset prefix are read from the APK assets; any other URL is read through
 * java.net.URL. The bytes are wrapped in a fresh in-memory InputStream, and the view gets
 * getBitmapSuccess and then hideLoading.
 */
package com.talnovex.meitu.ui.mime.wallpaperDetails;

import android.content.res.AssetManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class WallpaperDetailsPresenter implements WallpaperDetailsContract.Presenter {
    private static final String ASSET = "file:///android_asset/";
    private final WallpaperDetailsContract.View view;

    public WallpaperDetailsPresenter(WallpaperDetailsContract.View view) {
        this.view = view;
    }

    @Override
    public void getBitmap(String url) {
        AssetManager assets = Utils.getApp().getAssets();
        new Thread(() -> {
            byte[] data;
            try (InputStream in = url.startsWith(ASSET) ? assets.open(url.substring(ASSET.length())) : new URL(url).openStream()) {
                data = ConvertUtils.inputStream2Bytes(in);
            } catch (IOException e) {
                // An IOException is swallowed here: data stays null, and the view is still called
                // back below, so getBitmapSuccess also sees failed loads.
                data = null;
            }
            InputStream result = ConvertUtils.bytes2InputStream(data);
            // Both callbacks are posted to the UI thread together, so the image is handed over
            // before the loading indicator is hidden.
            ThreadUtils.runOnUiThread(() -> {
                view.getBitmapSuccess(result);
                view.hideLoading();
            });
        }).start();
    }
}
