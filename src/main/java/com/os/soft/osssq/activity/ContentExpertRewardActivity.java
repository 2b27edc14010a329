/*
 * Screen for rewarding an expert. It needs an ExpertInfo extra, shows the expert's name and a pay
 * channel chooser, and loads the user's preferences via UserCache while a progress bar shows. The
 * reward button leads through ExpertRewardDialogClickListener to submitReward. submitReward
 * confirms balance payments in a MessageDialog before paying and sends other channels straight to
 * payWithChannel. UnionPay outcomes come back through onActivityResult, where success closes the
 * screen.
 */
package com.os.soft.osssq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.UserCache;
import com.os.soft.osssq.components.PayChannelChooserView;
import com.os.soft.osssq.dialogs.MessageDialog;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.ExpertInfo;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.PayUtils;
import com.os.soft.osssq.utils.SsqApi;

import app.common2.CommonUtils2;
import app.config2.LotteryEnums;

import java.io.Serializable;

/**
 * 打赏专家：选择金额和支付方式后提交打赏。
 */
public class ContentExpertRewardActivity extends OSSsqBaseActivity {

    /**
     * Receives the text picked in a dialog; it travels in a Bundle, hence Serializable.
     */
    public interface StringCallback extends Serializable {
        void onSelect(String value);
    }

    /**
     * Extra keys the starting screen must use; expertInfoKey is required and the other two are
     * optional.
     */
    public final static String expertInfoKey = "expertInfoKey";
    public final static String isBestowPkKey = "isBestowPkKey";
    public final static String issueKey = "issueKey";

    ProgressBar progressBar;
    PayChannelChooserView payChannelChooserView;

    private ExpertInfo expertInfo;
    private boolean isBestowPk;
    private String issue;

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_expert_reward);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Without the expert there is nothing to reward, so the screen closes and returns before
        // any view is touched.
        if (extras == null || !extras.containsKey(expertInfoKey)) {
            finish();
            return;
        }
        expertInfo = (ExpertInfo) extras.getSerializable(expertInfoKey);
        isBestowPk = extras.getBoolean(isBestowPkKey, false);
        issue = extras.getString(issueKey);

        progressBar = (ProgressBar) findViewById(R.id.expert_reward_progressBar);
        payChannelChooserView = (PayChannelChooserView) findViewById(R.id.expert_reward_payChannelChooserView);
        TextView txtExpertName = (TextView) findViewById(R.id.expert_reward_name);
        Button btnReward = (Button) findViewById(R.id.expert_reward_btn);

        TitleFragment titleFragment = new TitleFragment();
        titleFragment.setTitle(getString(R.string.page_reward));
        addFragment(R.id.expert_reward_title, titleFragment);

        txtExpertName.setText(expertInfo.getNickname());
        // Balance is preselected, so the confirm dialog path in submitReward is the default.
        payChannelChooserView.setDefaultSelected(LotteryEnums.PayType.balance);
        LotteryViewStyler.styleLargeProgressBar(progressBar);
        LotteryViewStyler.styleHighlightButton(this, btnReward);
        btnReward.setOnClickListener(new ExpertRewardDialogClickListener(this));

        progressBar.setVisibility(View.VISIBLE);
        // The bar made visible above is not hidden here; ExpertRewardBalanceListener gets the
        // fetched result.
        UserCache.fetchPreference(new ExpertRewardBalanceListener(this), this);
    }

    /**
     * 选定打赏金额；余额支付先确认
     */
    final void submitReward(String amount) {
        LotteryEnums.PayType payType = payChannelChooserView.getSelectedPayType();
        // Balance payments need a confirmation; the dialog's OK listener travels in the Bundle, so
        // it must be Serializable, and it carries the amount.
        if (payType == LotteryEnums.PayType.balance) {
            Bundle bundle = new Bundle();
            bundle.putString("Message", getString(R.string.reward_balance_confirm_message, amount));
            bundle.putString("right_button_name", getString(R.string.btn_ok));
            bundle.putSerializable("onRightButtonClickListener", new ExpertRewardPayClickListener(this, amount));
            bundle.putString("left_button_name", getString(R.string.btn_cancel));
            MessageDialog.show(this, bundle);
        } else {
            // Other channels pay at once, with the amount passed as payWithChannel's orderId.
            payWithChannel(amount, payType);
        }
    }

    /**
     * 按支付方式提交打赏
     */
    final void payWithChannel(String orderId, LotteryEnums.PayType payType) {
        progressBar.setVisibility(View.VISIBLE);
        // Sends the expert's username, the issue extra (null when absent) and the pk flag;
        // ExpertRewardPayListener also gets the pay type and orderId, while the error listener
        // gets only this activity.
        SsqApi.submitBestowPayment(payType, expertInfo.getUsername(), issue, orderId, isBestowPk,
                new ExpertRewardPayListener(this, payType, orderId), new ExpertRewardErrorListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UnionPay reports back here.
        PayUtils.PayResult payResult = PayUtils.parseResult(data);
        // A null result leaves the screen as is; SUCCESS toasts and closes, and any other result
        // toasts its message.
        if (payResult == PayUtils.PayResult.SUCCESS) {
            CommonUtils2.showToast(R.string.reward_msg_success);
            finish();
        } else if (payResult != null) {
            CommonUtils2.showToast(payResult.message);
        }
    }
}
