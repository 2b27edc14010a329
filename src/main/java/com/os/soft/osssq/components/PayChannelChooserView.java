/*
 * Lets the user pick one pay channel: balance, Alipay, union pay or integral. The constructor
 * inflates the layout, binds the widgets with ButterKnife and styles them. It also disables the
 * Alipay row when the server config turns Alipay off, and groups the four checkboxes. Callers then
 * set the balance and integral amounts, show or hide the balance and integral rows, and choose a
 * default. getSelectedPayType reads the checkbox states back in a fixed priority order.
 */
package com.os.soft.osssq.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.DimenUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.ViewFinders;

import app.config2.AppContext;
import app.config2.LotteryEnums;

import java.text.DecimalFormat;
import java.util.Arrays;

public class PayChannelChooserView extends LinearLayout {

    @Bind(R.id.reward_balance)
    TextView txtBlance;

    @Bind(R.id.reward_balance_lab)
    TextView txtBlancLab;

    @Bind(R.id.reward_alipay_lab)
    TextView txtAlipyLab;

    @Bind(R.id.reward_unionpay_lab)
    TextView txtUnionLab;

    @Bind(R.id.reward_integral_lab)
    TextView txtIntegralLab;

    @Bind(R.id.reward_integral)
    TextView txtIntegral;

    @Bind(R.id.reward_balance_checkbox)
    CheckBox cbBlance;

    @Bind(R.id.reward_alipay_checkbox)
    CheckBox cbAlipay;

    @Bind(R.id.reward_unionpay_checkbox)
    CheckBox cbUnion;

    @Bind(R.id.reward_integral_checkbox)
    CheckBox cbIntegral;

    /**
     * Holds the CheckableGroup built over all four checkboxes in setupViews; nothing else in this
     * class reads it.
     */
    private CheckableGroup selectionGroup;

    @Bind(R.id.reward_alipay_container)
    LinearLayout alipayContainer;

    @Bind(R.id.reward_balance_container)
    LinearLayout balanceContainer;

    @Bind(R.id.reward_integral_container)
    LinearLayout integralContainer;

    private Context context;

    public PayChannelChooserView(Context context) {
        this(context, null);
    }

    public PayChannelChooserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context is stored before init because init inflates the layout through this field.
        this.context = context;
        init();
    }

    private void init() {
        inflate(context, R.layout.lt_pay_channel_view, this);
        ButterKnife.bind(this, this);
        setupViews();
    }

    public void setBalanceAmount(float balance) {
        DecimalFormat formatter = new DecimalFormat("0.00");
        // DecimalFormat "0.00" always shows two decimals: 3 becomes 3.00 and 0.5 becomes 0.50. The
        // result then fills the unlock_balance string resource.
        txtBlance.setText(String.format(getResources().getString(R.string.unlock_balance), formatter.format(balance)));
    }

    public void setIntegral(int integral) {
        // The value is inserted into the unlock_integral resource string, and a leading space is
        // added in front of it.
        txtIntegral.setText(" " + String.format(getResources().getString(R.string.unlock_integral), String.valueOf(integral)));
    }

    public LotteryEnums.PayType getSelectedPayType() {
        // Checks balance first, then Alipay, then integral. For example, if balance and integral
        // are both checked, balance wins. If none of those three is checked, unionPay is returned
        // even when cbUnion is unchecked too.
        return (cbBlance.isChecked()) ? LotteryEnums.PayType.balance : (cbAlipay.isChecked()) ? LotteryEnums.PayType.aliPay :
                (cbIntegral.isChecked()) ? LotteryEnums.PayType.integral : LotteryEnums.PayType.unionPay;
    }

    /**
     * integral has no case, so passing it checks nothing. This method never unchecks the other
     * boxes itself.
     */
    public void setDefaultSelected(@NonNull LotteryEnums.PayType payType) {
        switch (payType) {
            case balance:
                cbBlance.setChecked(true);
                break;
            case aliPay:
                cbAlipay.setChecked(true);
                break;
            case unionPay:
                cbUnion.setChecked(true);
                break;
            default:
                break;

        }
    }

    /**
     * A disabled balance row is removed from layout with GONE and its checkbox disabled; the
     * checkbox's checked state is left as it was.
     */
    public void setBalanceEnabled(boolean enabled) {
        if (!enabled) {
            balanceContainer.setVisibility(GONE);
            cbBlance.setEnabled(false);
        } else {
            balanceContainer.setVisibility(VISIBLE);
            cbBlance.setEnabled(true);
        }
    }

    /**
     * Works like setBalanceEnabled, but for the integral row and checkbox.
     */
    public void setIntegralEnabled(boolean showIntegral) {
        if (!showIntegral) {
            integralContainer.setVisibility(GONE);
            cbIntegral.setEnabled(false);
        } else {
            integralContainer.setVisibility(VISIBLE);
            cbIntegral.setEnabled(true);
        }
    }

    /**
     * Set the drawableLeft of textView.
     */
    private void setLabelIcon(TextView textView, Drawable drawable) {
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set
        // first, to a scaled 86 by 96.
        drawable.setBounds(0, 0, DimenUtils.getScaledSize(86), DimenUtils.getScaledSize(96));
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Init views' style and size.
     */
    private void setupViews() {
        // Placeholders shown until setBalanceAmount or setIntegral supplies real values.
        txtBlance.setText("--");
        txtIntegral.setText("--");
        // When Alipay is off, its row and checkbox are disabled but stay visible, unlike the
        // balance and integral rows, which their setters hide.
        if (!AppContext.ServerConfig.isAlipayEnabled()) {
            alipayContainer.setEnabled(false);
            cbAlipay.setEnabled(false);
        }
        selectionGroup = new CheckableGroup<>(Arrays.asList(cbBlance, cbAlipay, cbUnion, cbIntegral));
        setLabelIcon(txtAlipyLab, getResources().getDrawable(R.drawable.pay_alipay_selector));
        setLabelIcon(txtBlancLab, getResources().getDrawable(R.drawable.icon_balance));
        setLabelIcon(txtUnionLab, getResources().getDrawable(R.drawable.pay_union_selector));
        setLabelIcon(txtIntegralLab, getResources().getDrawable(R.drawable.icon_pay_integral));
        LotteryViewStyler.styleCheckBoxWithSize(getContext(), cbBlance, 32);
        LotteryViewStyler.styleCheckBoxWithSize(getContext(), cbAlipay, 32);
        LotteryViewStyler.styleCheckBoxWithSize(getContext(), cbUnion, 32);
        LotteryViewStyler.styleCheckBoxWithSize(getContext(), cbIntegral, 32);
        ViewFinders.view().marginLeft(32).marginRight(32).marginTop(24).applyToAll(new View[]{cbAlipay, cbBlance, cbUnion, cbIntegral});
        ViewFinders.view().paddingAll(30).applyToAll(new View[]{txtBlancLab, txtAlipyLab, txtUnionLab, txtIntegralLab});
        ViewFinders.textView().textSize(28).paddingAll(36).apply(txtBlance);
    }
}
