/*
 * The "my" tab, which routes taps on its rows to other screens. bindEvent hands onClickCallback to
 * the data binding as its click handler. onClickCallback switches on the view id to open the
 * membership screen, feedback, about, or the privacy or agreement document with extras that
 * describe it. initView hides one row when the app channel matches a particular value.
 */
package com.talnovex.meitu.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.talnovex.meitu.R;
import com.talnovex.meitu.common.App;
import com.talnovex.meitu.databinding.FraMainMyBinding;
import com.talnovex.meitu.ui.mime.vip.VipActivity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void initView() {
        // The channel string comes from App. For that one value, the llGxh row is removed from
        // layout entirely.
        if (App.viterbi_app_channel.equals("huawei")) {
            binding.llGxh.setVisibility(View.GONE);
        }

        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        
    }

    @Override
    public void bindEvent() {
        // Every row click wired through the binding arrives at onClickCallback. Ids without a case
        // fall through the switch and do nothing.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ll_vip:
                startActivity(new Intent(getLifecycleActivity(), VipActivity.class));
                break;
            case R.id.ll_mine_message://意见反馈
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_yinsi://隐私
                // The "type" extra is the enum constant's name, which selects the privacy
                // document. This intent also carries the app channel.
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "Example Company");
                intent.putExtra("replayAppName", "随手拍相机");
                intent.putExtra("channelType", App.viterbi_app_channel);
                startActivity(intent);
                break;
            case R.id.ll_mine_tiaokuan://条款
                // Same screen and extras as the privacy case, but the "agreement" enum name picks
                // the other document, and no channelType extra is added.
                Intent intentUserPrivacyOrAgreementActivity = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intentUserPrivacyOrAgreementActivity.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intentUserPrivacyOrAgreementActivity.putExtra("replayCompanyName", "Example Company");
                intentUserPrivacyOrAgreementActivity.putExtra("replayAppName", "随手拍相机");
                startActivity(intentUserPrivacyOrAgreementActivity);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }
}
