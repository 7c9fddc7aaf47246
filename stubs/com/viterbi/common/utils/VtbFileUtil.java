package com.viterbi.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

/** Stand-in for the maker's file helper. */
public class VtbFileUtil {
    public static String saveImageToGalleryJPG(Context context, Bitmap bitmap, String dir, String name, boolean scan) {
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/" + dir + "/" + name);
        return ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG) ? file.getPath() : null;
    }

    public static String getBaseFilePath(Context context, String dir) {
        return context.getExternalFilesDir(dir).getPath();
    }
}
