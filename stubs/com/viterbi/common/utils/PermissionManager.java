package com.viterbi.common.utils;

import android.content.Context;

import com.blankj.utilcode.util.PermissionUtils;

/** Stand-in for the maker's permission helper. */
public class PermissionManager {
    public interface PermissionListener {
        void requestResult(boolean granted);
    }

    public static void requestPermissions(Context context, PermissionListener listener, String... permissions) {
        listener.requestResult(PermissionUtils.isGranted(permissions));
    }
}
