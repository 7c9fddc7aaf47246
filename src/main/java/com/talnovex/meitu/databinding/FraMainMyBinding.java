/*
 * Holds two views of the My page and gives one shared click listener to every child of llGxh's
 * parent.
 */
package com.talnovex.meitu.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

public class FraMainMyBinding {
    public View llGxh;
    public CompoundButton stGxh;

    /** Puts the listener on every row of the page. */
    public void setOnClickListener(View.OnClickListener listener) {
        // llGxh must already be set, or this line throws NullPointerException. Only direct
        // children of its parent get the listener.
        ViewGroup page = (ViewGroup) llGxh.getParent();
        for (int i = 0; i < page.getChildCount(); i++) {
            page.getChildAt(i).setOnClickListener(listener);
        }
    }
}
