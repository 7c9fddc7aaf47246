package com.talnovex.meitu.databinding;

import android.view.View;
import android.widget.CompoundButton;

public class FraMainMyBinding {
    public View llGxh;
    public CompoundButton stGxh;
    public View llVip;
    public View llMineMessage;
    public View llMineYinsi;
    public View llMineTiaokuan;
    public View llMineAboutUs;

    public void setOnClickListener(View.OnClickListener listener) {
        for (View row : new View[]{llVip, llMineMessage, llMineYinsi, llMineTiaokuan, llMineAboutUs}) {
            row.setOnClickListener(listener);
        }
    }
}
