/*
 * A grid adapter that loads each wallpaper's URL into its item view with Glide.
 */
package com.talnovex.meitu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talnovex.meitu.entitys.WallpaperEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

public class WallpaperAdapter extends BaseRecylerAdapter<WallpaperEntity> {
    public WallpaperAdapter(Context context, List<WallpaperEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBind(View itemView, WallpaperEntity item) {
        // The cast assumes the item layout's root view is itself an ImageView; any other root
        // throws ClassCastException. Glide.with(itemView) ties the load to that view's lifecycle.
        Glide.with(itemView).load(item.getUrl()).into((ImageView) itemView);
    }
}
