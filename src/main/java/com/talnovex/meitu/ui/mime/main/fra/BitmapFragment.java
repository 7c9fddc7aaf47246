/*
 * Shows wallpaper entries in a two-column grid and opens a detail screen for the one tapped.
 * Entries arrive through setList, which can run before or after initView, because both create the
 * backing list when it is missing. setList only pushes entries into the adapter once initView has
 * built it. A tap first requests storage permissions, then runs a shared event callback, and only
 * when that finishes does it navigate, with the entity serialized into a bundle.
 */
package com.talnovex.meitu.ui.mime.main.fra;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnovex.meitu.R;
import com.talnovex.meitu.databinding.FraMainBitmapBinding;
import com.talnovex.meitu.entitys.WallpaperEntity;
import com.talnovex.meitu.ui.adapter.WallpaperAdapter;
import com.talnovex.meitu.ui.mime.wallpaperDetails.WallpaperDetailsActivity;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 壁纸
 */
public class BitmapFragment extends BaseFragment<FraMainBitmapBinding, BasePresenter> {
    public static BitmapFragment newInstance() {
        return new BitmapFragment();
    }

    /**
     * Shared with the adapter and added to by every setList call, so earlier entries stay and are
     * reshuffled together with new ones.
     */
    private List<WallpaperEntity> listAda;
    private WallpaperAdapter adapter;

    @Override
    public void initView() {
        if (listAda == null) {
            listAda = new ArrayList<>();
        }
        // Two spans in vertical orientation give two wallpapers per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2,LinearLayoutManager.VERTICAL,false);
        binding.recycler.setLayoutManager(gridLayoutManager);
        binding.recycler.setHasFixedSize(true);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new WallpaperAdapter(mContext, listAda, R.layout.item_main_wallpaper);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        // The adapter is created in initView, so this method depends on initView having run first.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<WallpaperEntity>() {
            @Override
            public void onItemClick(View view, int position, WallpaperEntity entity) {
                PermissionManager.requestPermissions(mContext, new PermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean granted) {
                        if (granted) {
                            // Navigation needs both a granted permission and the eventFinish
                            // callback. If permission is denied, the tap does nothing.
                            VTBEventMgr.getInstance().statEventCommon(getLifecycleActivity(), new VTBEventMgr.EventCallback() {
                                @Override
                                public void eventFinish() {
                                    startDetails(entity);
                                }
                            });
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {

    }

    /**
     * Example: a first call with 3 entries leaves 3 shuffled entries, and a second call with 2
     * leaves all 5 reshuffled, which are then handed to the adapter. If the adapter is still null,
     * the entries wait in listAda, and initView later passes that same list to the adapter.
     */
    public void setList(List<WallpaperEntity> li) {
        if (listAda == null) {
            listAda = new ArrayList<>();
        }
        listAda.addAll(li);
        Collections.shuffle(listAda);
        if (adapter != null) {
            adapter.addAllAndClear(listAda);
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_bitmap;
    }

    private void startDetails(WallpaperEntity entity) {
        Bundle bundle = new Bundle();
        // The key must match the one WallpaperDetailsActivity reads with getSerializableExtra.
        bundle.putSerializable("wallpaperDetails",entity);
        skipAct(WallpaperDetailsActivity.class, bundle);
    }
}
