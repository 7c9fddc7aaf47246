/*
 * Holds the single RecyclerView of the wallpaper grid page and has no logic.
 */
package com.talnovex.meitu.databinding;

import androidx.recyclerview.widget.RecyclerView;

public class FraMainBitmapBinding {
    public RecyclerView recycler;
}
