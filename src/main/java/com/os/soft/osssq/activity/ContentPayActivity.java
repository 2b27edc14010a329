/*
 * Recharge screen where the user enters an amount, sees union pay preselected with balance payment
 * disabled, and pays. onCreate runs initViews, applyLayoutSizes and bindListeners in that order,
 * since sizing and listeners need the found views. requestPay sends a union-pay charge for an
 * amount, and queryPayStatus sends an order number through SsqApi.insertCharge; both pass response
 * and error listeners built with this activity. The result that comes back from another activity
 * is parsed in onActivityResult: success sets RESULT_OK and finishes, and back press sets
 * RESULT_CANCELED.
 */
package com.os.soft.osssq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.PayChannelChooserView;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.DimenUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;
import com.os.soft.osssq.utils.PayUtils;
import app.common2.CommonUtils2;
import app.common2.ScreenAdapter;
import app.config2.AppContext;
import app.config2.ConfigIds;
import app.config2.LotteryEnums.PayType;
import app.view.TextViewBuilder;

/**
 * 银联充值页
 */
@SuppressWarnings({ "deprecation", "ConstantConditions" })
public class ContentPayActivity extends OSSsqBaseActivity {

    private static final int DEFAULT_SCALE = 2;
    private static final int DEFAULT_PRECISION = 5;

    private TitleFragment titleFragment;

    private LinearLayout amountContainer;
    private TextView amountDesc;
    EditText amountEdit;

    private TextView descText;
    private TextView contentText;
    private Button payButton;

    PayChannelChooserView channelChooser;
    ProgressBar progressBar;

    /** 创建视图 */
    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_pay);
    }

    /** 创建入口 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        applyLayoutSizes();
        bindListeners();
    }

    /** 返回事件 */
    @Override
    public void onBackPressed() {
        // Sets the cancel result before super finishes the activity, so the caller sees
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /** 响应调用 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every returned result, whatever its request code, is passed to handlePayResult; its
        // return value is ignored here.
        super.onActivityResult(requestCode, resultCode, data);
        handlePayResult(data);
    }

    /** 处理返回值 */
    private boolean handlePayResult(Intent data) {
        PayUtils.PayResult result = PayUtils.parseResult(data);

        // Data that PayUtils cannot turn into a result shows nothing and leaves the screen open.
        if (result == null) {
            return false;
        } else {
            // Success shows the message, reports RESULT_OK and closes; any other result only shows
            // its message, so the user can try again.
            if (result == PayUtils.PayResult.SUCCESS) {
                CommonUtils2.showToast(result.message);
                setResult(RESULT_OK);
                finish();
            } else {
                CommonUtils2.showToast(result.message);
            }
            return true;
        }
    }

    /** 初始化视图 */
    private void initViews() {
        titleFragment = new TitleFragment();

        titleFragment.setTitle(getString(R.string.pay));
        addFragment(R.id.pay_titleContainer, titleFragment);

        amountContainer = (LinearLayout) findViewById(R.id.pay_amountContainer);
        amountDesc = (TextView) findViewById(R.id.pay_txtAmountDesc);
        amountEdit = (EditText) findViewById(R.id.pay_editAmount);

        descText = (TextView) findViewById(R.id.pay_txtDesc);
        contentText = (TextView) findViewById(R.id.pay_txtContent);

        payButton = (Button) findViewById(R.id.pay_btnPay);

        progressBar = (ProgressBar) findViewById(R.id.pay_progressBar);
        channelChooser = (PayChannelChooserView) findViewById(R.id.pay_payChannelChooserView);
    }

    /** 资源尺寸处理 */
    private void applyLayoutSizes() {
        int defaultGap = ConfigIds.getPadding24();
        // 111 design units, scaled for this screen, used as the amount row height.
        int containerHeight = ScreenAdapter.getInstanceCached().scaleInt(111);
        int textSize = ConfigIds.getTextSize28();

        /** 金额区域 */
        amountContainer.setPadding(defaultGap, 0, defaultGap, 0);
        amountContainer.getLayoutParams().height = containerHeight;
        ((ViewGroup.MarginLayoutParams) amountContainer.getLayoutParams()).bottomMargin = defaultGap;
        amountDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        ((ViewGroup.MarginLayoutParams) amountDesc.getLayoutParams()).rightMargin = defaultGap;

        amountEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // A prefilled amount gets the cursor placed after its last character.
        if (!TextUtils.isEmpty(amountEdit.getText())) {
            amountEdit.setSelection(amountEdit.getText().toString().length());
        }

        descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.getScaledSize(24));
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.getScaledSize(26));
        descText.setPadding(defaultGap, ConfigIds.getPadding16(), defaultGap, 0);
        // Applies 16-unit padding on all sides and the default gap as left and right margins to
        // contentText.
        new TextViewBuilder<>().paddingAll(
                ConfigIds.getPadding16()).margins(defaultGap, 0, defaultGap, 0).applyChecked(contentText);

        LotteryViewStyler.styleHighlightButton(this, payButton);
        // 78 design units, scaled, used as the top and bottom margin of the pay button.
        int payButtonMargin = DimenUtils.getScaledSize(78);
        ((ViewGroup.MarginLayoutParams) payButton.getLayoutParams()).setMargins(defaultGap, payButtonMargin,
                defaultGap, payButtonMargin);
        payButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getButtonTextSize());

        LotteryViewStyler.styleLargeProgressBar(progressBar);
        // Balance payment is turned off and union pay is selected by default.
        channelChooser.setBalanceEnabled(false);
        channelChooser.setDefaultSelected(PayType.unionPay);

        // When the server config enables Alipay, the description text is hidden.
        if (AppContext.ServerConfig.isAlipayEnabled()) {
            descText.setVisibility(View.GONE);
        }
    }

    /** 事件绑定 */
    private void bindListeners() {
        payButton.setOnClickListener(new PayClickListener(this));
        // The text watcher is built with this activity.
        amountEdit.addTextChangedListener(new AmountTextWatcher(this));
    }

    void requestPay(String amount) {
        SsqApi.unionPayCharge(amount, new PayOrderResponseListener(this), new PayOrderErrorListener(this));
    }

    final void queryPayStatus(String orderNo) {
        SsqApi.insertCharge(orderNo, new AlipayOrderResponseListener(this), new AlipayErrorListener(this));
    }
}
