/*
 * The main screen builds its two fragments once and swaps them into R.id.container from two tab
 * views. Before showing anything, it seeds the grid fragment with four asset wallpapers. The grid
 * page is shown first, and every tab click reuses the same fragment instance rather than creating
 * a new one.
 */
package com.talnovex.meitu.ui.mime.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talnovex.meitu.R;
import com.talnovex.meitu.entitys.WallpaperEntity;
import com.talnovex.meitu.ui.mime.main.fra.BitmapFragment;
import com.talnovex.meitu.ui.mime.main.fra.MyMainFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BitmapFragment bitmapFragment = BitmapFragment.newInstance();
        MyMainFragment myMainFragment = MyMainFragment.newInstance();
        List<WallpaperEntity> wallpapers = new ArrayList<>();
        for (String colour : new String[]{"red", "green", "blue", "yellow"}) {
            wallpapers.add(new WallpaperEntity("file:///android_asset/wallpapers/" + colour + ".png"));
        }
        // The list is handed over before show attaches the fragment, so it is in place before the
        // fragment's view exists.
        bitmapFragment.setList(wallpapers);
        show(bitmapFragment);
        findViewById(R.id.tab_bitmap).setOnClickListener(v -> show(bitmapFragment));
        findViewById(R.id.tab_my).setOnClickListener(v -> show(myMainFragment));
    }

    private void show(Fragment fragment) {
        // commitNow applies the replace synchronously, so the new fragment's views exist as soon
        // as show returns. replace removes whichever fragment the container held.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
    }
}
