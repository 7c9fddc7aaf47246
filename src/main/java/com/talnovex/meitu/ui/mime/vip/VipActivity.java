/*
 * A membership screen: its title reflects Billing.isVip when the screen is created, and its only
 * view is a purchase button.
 */
package com.talnovex.meitu.ui.mime.vip;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.viterbi.common.utils.ToastUtils;

import billing.Billing;

public class VipActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(Billing.isVip() ? "会员" : "非会员");
        Button buy = new Button(this);
        buy.setText("开通会员");
        // Billing.buy runs on the UI thread at click time, and its boolean result picks the
        // success toast or the not-completed toast. The title is not refreshed after a purchase.
        buy.setOnClickListener(v -> ToastUtils.showShort(Billing.buy() ? "开通成功" : "购买未完成"));
        setContentView(buy);
    }
}
