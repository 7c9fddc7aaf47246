package com.viterbi.common.baseUi;

import android.app.Activity;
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
        Bundle extras = getIntent().getExtras();
        TextView text = new TextView(this);
        text.setText("《" + extras.getString("replayAppName") + "》" + (PRIVACY.privacy.name().equals(extras.getString("type")) ? "隐私政策" : "用户协议")
                + "\n" + extras.getString("replayCompanyName") + "\n" + extras.getString("channelType", ""));
        setContentView(text);
    }
}
