package com.viterbi.basecore;

import android.app.Activity;

/** Stand-in for the maker's ad and statistics SDK: shows nothing. */
public class VTBEventMgr {
    public interface EventCallback {
        void eventFinish();
    }

    public static VTBEventMgr getInstance() {
        return new VTBEventMgr();
    }

    public void statEventCommon(Activity activity, EventCallback callback) {
        callback.eventFinish();
    }

    public void statEventActivity(Activity activity) {
    }
}
