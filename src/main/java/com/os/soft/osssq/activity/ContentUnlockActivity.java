package com.os.soft.osssq.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.UserCache;
import com.os.soft.osssq.components.PayChannelChooserView;
import com.os.soft.osssq.dialogs.MessageDialog;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.ExpertForecast;
import com.os.soft.osssq.pojo.ExpertInfo;
import com.os.soft.osssq.pojo.NumberPool;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;
import com.os.soft.osssq.utils.PayUtils;
import com.os.soft.osssq.utils.ViewFinders;

import app.common2.CommonUtils2;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import app.config2.AppContext;
import app.config2.LotteryEnums;

import java.util.ArrayList;
import java.util.List;

/**
 * 付款到已解锁号码活动页面
 */
public class ContentUnlockActivity extends OSSsqBaseActivity {

    /**
     * Selected by ordinal from the payGoalKey extra, so reordering or inserting constants changes
     * which goal a caller's integer selects.
     */
    public enum PayGoal {
        UnLockExpertForecastNumber, UnLock1772Plan, Fix1772Plan
    }

    public final static String unlockForecastKey = "unlockForecast";
    /**
     * 消费方式
     */
    public final static String consumptionRankingTypeKey = "consumptionRankingType";
    public final static String payGoalKey = "payGoalKey";
    public final static String unlockFixNumberKey = "UnlockFixNumberKey";
    public final static String fixNumberCountKey = "FixNumberCountKey";
    /**
     * 1772方案单价
     */
    public final static String plan1772PriceKey = "Plan1772PriceKey";
    /**
     * 选号的期号
     */
    public final static String unLockFix1772IssueKey = "UnLockFix1772IssueKey";

    @Bind(R.id.unlock_amount_lab) TextView txtAmount;
    @Bind(R.id.unlock_desc) TextView txtDesc;
    @Bind(R.id.unlock_btn) Button btnUnLock;
    @Bind(R.id.unlock_progressBar) ProgressBar progressBar;
    @Bind(R.id.unlock_payChannelChooserView) PayChannelChooserView payChannelChooserView;
    @Bind(R.id.unlock_integral_charge) View integralCharge;

    private TitleFragment titleFragment;
    private ArrayList<NumberPool> numberPools;
    /**
     * -1 means no count was passed; Fix1772Plan closes the page while it is still -1.
     */
    private int fixNumberCount = -1;
    /**
     * Unit price from plan1772PriceKey; 0 means it was not passed, and both plan goals then close
     * the page.
     */
    private float price;
    private String issueNumber;
    private PayGoal payGoal;

    private ExpertInfo expertInfo;
    private ExpertForecast expertForecast;
    private LotteryEnums.RankingType rankingType;
    LotteryEnums.PayType payType;


    /**
     * Both listeners are created with this activity when the instance is constructed, before
     * onCreate runs.
     */
    Response.Listener successListener = new PayResponseListener(this);

    Response.ErrorListener errorListener = new UnlockErrorListener(this);

    @Override
    protected View createContentView() {
        return inflateLayout(R.layout.lt_page_unlock);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Without a pay goal nothing can be priced or submitted, so the page closes before any
        // view is bound.
        if (extras != null && extras.containsKey(payGoalKey)) {
            // The int extra is a PayGoal ordinal; a value outside 0..2 throws
            // ArrayIndexOutOfBoundsException instead of reaching the else branch.
            payGoal = PayGoal.values()[extras.getInt(payGoalKey)];
        } else {
            Log.d("ContentUnlockActivity", "请明确支付目的");
            finish();
            return;
        }

        if (extras != null) {
            if (extras.containsKey(unlockFixNumberKey)) {
                numberPools = (ArrayList<NumberPool>) extras.getSerializable(unlockFixNumberKey);
            }
            if (extras.containsKey(fixNumberCountKey)) {
                fixNumberCount = extras.getInt(fixNumberCountKey);
            }
            if (extras.containsKey(plan1772PriceKey)) {
                price = extras.getFloat(plan1772PriceKey);
            }
            if (extras.containsKey(unLockFix1772IssueKey)) {
                issueNumber = extras.getString(unLockFix1772IssueKey);
            }
            if (extras.containsKey(unlockForecastKey)) {
                expertInfo = (ExpertInfo) extras.get(unlockForecastKey);
            }
            if (extras.containsKey(consumptionRankingTypeKey)) {
                rankingType = (LotteryEnums.RankingType) extras.get(consumptionRankingTypeKey);
            }
        }
        // Each goal checks only the extras it reads later. Returning here happens before
        // ButterKnife.bind, so the view fields stay null on this path and nothing below may run.
        switch (payGoal) {
            case UnLockExpertForecastNumber:
                if (expertInfo == null || StringUtils.isEmpty(expertInfo.getForecasts())) {
                    finish();
                    return;
                } else {
                    // Only the first forecast is paid for; calculateAmount reads the same element
                    // for the price.
                    expertForecast = expertInfo.getForecasts().get(0);
                }
                break;
            case UnLock1772Plan:
                if (numberPools == null || price == 0 || StringUtils.isEmpty(issueNumber)) {
                    finish();
                    return;
                }
                break;
            case Fix1772Plan:
                if (fixNumberCount == -1 || numberPools == null || price == 0 || StringUtils.isEmpty(issueNumber)) {
                    finish();
                    return;
                }
                break;
        }

        // Views are bound only after validation, and must be bound before initViews and the amount
        // display use them.
        ButterKnife.bind(this);
        initViews();
        bindListeners();

        switch (payGoal) {
            case UnLockExpertForecastNumber:
                showUnlockAmount(expertInfo.isIntegralCharge());
                break;
            case UnLock1772Plan:
                showUnlockAmount(false);
                break;
            case Fix1772Plan:
                showFixAmount();
                break;
        }

        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every returned result is treated as a payment result, whatever the request code.
        handlePayResult(data);
    }

    /**
     * Returns false only when no result could be parsed. The button is made clickable first so a
     * failed or cancelled payment can be retried. On success the plan list goes back to the caller
     * and the page closes.
     */
    private boolean handlePayResult(Intent intent) {
        btnUnLock.setClickable(true);
        boolean isSuccess = true;
        PayUtils.PayResult payResult = PayUtils.parseResult(intent);
        if (payResult == null) {
            isSuccess = false;
        } else if (payResult == PayUtils.PayResult.SUCCESS) {
            CommonUtils2.showToast(payResult.message);
            setResult(RESULT_OK, new Intent().putExtras(buildResultBundle()));
            finish();
        } else {
            CommonUtils2.showToast(payResult.message);
        }
        return isSuccess;
    }

    private void showFixAmount() {

        // A float amount, so price 2.0 with fixNumberCount 3 shows "6.0元".
        String amount = String.valueOf(calculateAmount());
        SpannableStringBuilder contentStr = new SpannableStringBuilder();
        SpannableString amountStr = new SpannableString(amount + "元");
        AbsoluteSizeSpan textSizeSpan2 = new AbsoluteSizeSpan(ScreenAdapter.getInstanceCached().scaleInt(40));
        // Only the digits get the larger size; the colour covers the digits and the currency
        // character.
        amountStr.setSpan(textSizeSpan2, 0, amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_red));
        amountStr.setSpan(colorSpan, 0, amountStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentStr.append(getResources().getString(R.string.unlock_amount_lab_fix));
        contentStr.append(amountStr);
        txtAmount.setText(contentStr);
    }

    private void showUnlockAmount(boolean integralCharge) {

        // For UnLock1772Plan, price 2.0 with 3 number pools shows "6.0元".
        String amount = String.valueOf(calculateAmount());
        SpannableStringBuilder contentStr = new SpannableStringBuilder();
        SpannableString amountStr = new SpannableString(amount + "元");
        AbsoluteSizeSpan textSizeSpan2 = new AbsoluteSizeSpan(ScreenAdapter.getInstanceCached().scaleInt(40));
        amountStr.setSpan(textSizeSpan2, 0, amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_red));
        amountStr.setSpan(colorSpan, 0, amountStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentStr.append(getResources().getString(R.string.unlock_amount_lab_unlock));
        contentStr.append(amountStr);

        // The points alternative appears only when the expert allows point payment; UnLock1772Plan
        // always passes false.
        if (integralCharge) {
            String integralNumber = String.valueOf(expertInfo.getIntegral());
            SpannableString integralStr = new SpannableString(integralNumber + "积分");
            AbsoluteSizeSpan integralSizeSpan = new AbsoluteSizeSpan(ScreenAdapter.getInstanceCached().scaleInt(40));
            integralStr.setSpan(integralSizeSpan, 0, integralNumber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan integralColor = new ForegroundColorSpan(getResources().getColor(R.color.text_red));
            integralStr.setSpan(integralColor, 0, integralStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentStr.append(" 或 ");

            contentStr.append(integralStr);
        }
        txtAmount.setText(contentStr);
    }

    private void loadData() {
        progressBar.setVisibility(View.VISIBLE);
        UserCache.fetchPreference(new BalanceResponseListener2(this),
                this);
    }

    private void bindListeners() {
        btnUnLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitPayment();
            }
        });
        integralCharge.setOnClickListener(new IntegralChargeClickListener(this));
    }

    final void submitPayment() {
        payType = payChannelChooserView.getSelectedPayType();
        // Balance payments wait for a confirmation dialog; the other channels start at once, and
        // any type not listed here is paid with unionPay.
        if (payType == LotteryEnums.PayType.balance) {
            showBalanceConfirmDialog();
        } else if (payType == LotteryEnums.PayType.aliPay) {
            startPayment(LotteryEnums.PayType.aliPay);
        } else if (payType == LotteryEnums.PayType.integral) {
            startPayment(LotteryEnums.PayType.integral);
        } else {
            startPayment(LotteryEnums.PayType.unionPay);
        }
    }

    private void showBalanceConfirmDialog() {
        Bundle bundle = new Bundle();
        // The dialog quotes the same calculateAmount value that the label shows.
        bundle.putString("Message", getString(R.string.unlock_balance_confirm_message, String.valueOf(calculateAmount())));
        bundle.putString("right_button_name", getString(R.string.btn_ok));
        bundle.putSerializable("onRightButtonClickListener", new BalancePayClickListener(this));
        bundle.putString("left_button_name", getString(R.string.btn_cancel));
        MessageDialog.show(this, bundle);
    }


    private void startPayment(LotteryEnums.PayType payType) {
        progressBar.setVisibility(View.VISIBLE);
        // Kept unclickable while a payment is under way so one tap cannot submit twice;
        // handlePayResult makes it clickable again.
        btnUnLock.setClickable(false);
        switch (payGoal) {
            case UnLockExpertForecastNumber:
                payUnlockForecast(payType);
                break;
            case UnLock1772Plan:
                payUnlockPlan(payType);
                break;
            case Fix1772Plan:
                payFixPlan(payType);
                break;
        }
    }

    /**
     * 计算消费金额
     */
    private float calculateAmount() {
        // Stays 0 if no case matches. UnLock1772Plan multiplies by the pool count, Fix1772Plan by
        // fixNumberCount: price 2.0 and count 5 give 10.0.
        float number = 0;
        switch (payGoal) {
            case UnLockExpertForecastNumber:
                number = expertInfo.getForecasts().get(0).getPrice().floatValue();
                break;
            case UnLock1772Plan:
                number = price * numberPools.size();
                break;
            case Fix1772Plan:
                number = price * fixNumberCount;
                break;
        }

        return number;
    }

    private void payUnlockPlan(LotteryEnums.PayType payType) {
        List<String> items = new ArrayList<>();
        for (NumberPool number1772 : numberPools) {
            items.add(String.valueOf(number1772.getId()));
        }
        // Sends price times the number of ids as the total, plus fixNumberCount, which stays -1
        // unless the caller passed it.
        SsqApi.submitUnlockNumberPayment(payType, price * items.size(), items,
                issueNumber,
                LotteryEnums.BestowType.NumberUnlocked, fixNumberCount, successListener, errorListener);
    }

    private void payFixPlan(LotteryEnums.PayType payType) {
        List<String> items = new ArrayList<>();
        for (NumberPool number1772 : numberPools) {
            items.add(String.valueOf(number1772.getId()));
        }

        // Passes price unchanged, together with fixNumberCount and the ids of every pool.
        SsqApi.submitUnlockNumberPayment(payType, price,
                items, issueNumber,
                LotteryEnums.BestowType.NumberFixed, fixNumberCount, successListener, errorListener);
    }

    private void payUnlockForecast(LotteryEnums.PayType payType) {
        // rankingType stays null when the caller did not pass consumptionRankingTypeKey.
        SsqApi.submitUnlockForecastPayment(payType,
                expertForecast.getId(), rankingType, expertInfo.getRanking(), successListener, errorListener);
    }

    private void initViews() {
        titleFragment = new TitleFragment();
        titleFragment.setTitle(getResources().getString(R.string.page_unlock));
        replaceFragment(R.id.unlock_title, titleFragment);

        // Balance is preselected; the point channel is enabled only for a forecast whose expert
        // allows point payment.
        payChannelChooserView.setDefaultSelected(LotteryEnums.PayType.balance);
        if (payGoal == PayGoal.UnLockExpertForecastNumber) {
            payChannelChooserView.setIntegralEnabled(expertInfo.isIntegralCharge());
        }

        // The description is hidden whenever Alipay is enabled in the server config.
        if (AppContext.ServerConfig.isAlipayEnabled()) {
            txtDesc.setVisibility(View.GONE);
        }
        ViewFinders.textView().textSize(28).apply(txtAmount);
        ViewFinders.textView().textSize(24).apply(txtDesc);

        Drawable icon = null;
        if (payGoal == PayGoal.Fix1772Plan) {
            icon = getResources().getDrawable(R.drawable.pay_fix);
        } else {
            icon = getResources().getDrawable(R.drawable.pay_unlock);
        }
        // setCompoundDrawables uses the drawable's own bounds, so without setBounds the icon would
        // draw at zero size.
        icon.setBounds(0, 0, ScreenAdapter.getInstanceCached().scaleInt(50),
                ScreenAdapter.getInstanceCached().scaleInt(61));
        txtAmount.setCompoundDrawables(icon, null, null, null);
        txtAmount.setCompoundDrawablePadding(ScreenAdapter.getInstanceCached().scaleInt(17));

        LotteryViewStyler.styleHighlightButton(this, btnUnLock);
        ViewFinders.view().marginLeft(30).marginRight(30).marginTop(88).apply(btnUnLock);
        ViewFinders.view().marginTop(45).marginBottom(56).apply(txtAmount);
        ViewFinders.view().marginLeft(30).apply(txtDesc);

        ViewFinders.view().marginTop(22).apply(txtDesc);
        ViewFinders.view().width(163).marginTop(20).apply(integralCharge);

        LotteryViewStyler.styleLargeProgressBar(progressBar);
    }

    /**
     * Only the plan goals return data, the same pools under "UpDatePlanStatusIdKey"; a forecast
     * unlock returns an empty bundle.
     */
    final Bundle buildResultBundle() {
        Bundle bundle = new Bundle();
        switch (payGoal) {
            case UnLock1772Plan:
            case Fix1772Plan:
                bundle.putSerializable("UpDatePlanStatusIdKey", numberPools);
                break;
        }
        return bundle;
    }
}
