package com.viterbi.common.baseUi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/** Stand-in for the maker's privacy and agreement screen. */
public class UserPrivacyOrAgreementActivity extends Activity {
    public enum PRIVACY {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        TextView text = new TextView(this);
        text.setText("《" + intent.getStringExtra("replayAppName") + "》" + (PRIVACY.privacy.name().equals(intent.getStringExtra("type")) ? "隐私政策" : "用户协议")
                + "\n" + intent.getStringExtra("replayCompanyName") + "\n" + intent.getStringExtra("channelType"));
        setContentView(text);
    }
}
