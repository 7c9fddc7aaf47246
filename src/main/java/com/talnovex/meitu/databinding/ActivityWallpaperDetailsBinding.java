/*
 * A plain holder for the wallpaper detail screen's views: the image plus its back, share, download
 * and edit controls, with no logic of its own.
 */
package com.talnovex.meitu.databinding;

import android.view.View;
import android.widget.ImageView;

public class ActivityWallpaperDetailsBinding {
    public ImageView ivDetails;
    public View ivDetailsBack;
    public View ivDetailsShare;
    public View ivDetailsDownload;
    public View ivEdit;
}
