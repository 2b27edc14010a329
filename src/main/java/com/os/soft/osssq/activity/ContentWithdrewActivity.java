/*
 * Withdrawal screen: shows the user's withdrawable balance, fetched from the server, above account
 * and amount fields and a submit button. onCreate binds the views, applies sizes and paddings,
 * starts the balance request with a progress bar showing, and attaches listeners. A result for
 * request code 1 with RESULT_OK fetches the balance again. showBalance formats the statistic into
 * a two-colour label.
 */
package com.os.soft.osssq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.config2.ConfigIds;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.ClearEditText;
import com.os.soft.osssq.components.WebViewTitleView;
import com.os.soft.osssq.pojo.WalletStatistic;
import com.os.soft.osssq.utils.DimenUtils;
import com.os.soft.osssq.utils.HtmlColorBuilder;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;
import com.os.soft.osssq.utils.ViewFinders;
import touch.ThrottledClickListener;

import java.text.DecimalFormat;

public class ContentWithdrewActivity extends OSSsqBaseActivity {

    private static final int REQUEST_CODE_PAY_ACCOUNT = 2;
    private static final int REQUEST_CODE_PAY_AMOUNT = 5;

    ProgressBar progressBar;
    ClearEditText payAccountEdit;
    ClearEditText payAmountEdit;

    /** 处理回调处理 */
    int requestCode = 1;
    /** 提款信息 */
    WalletStatistic statistic = null;

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_withdrew);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        findViews();
        setupLayout();
        loadBalance();
        setupListeners();

    }

    @Override
    protected void onActivityResult(int respCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK reloads the balance; every result still reaches the
        // superclass.
        if (respCode == requestCode && resultCode == RESULT_OK) {
            loadBalance();
        }

        super.onActivityResult(respCode, resultCode, data);
    }

    /**
     * 初始化控件
     */
    private void findViews() {
        progressBar = (ProgressBar) findViewById(R.id.withdrew_progressBar);
        payAccountEdit = (ClearEditText) findViewById(R.id.withdrew_editPayAccount);
        payAmountEdit = (ClearEditText) findViewById(R.id.withdrew_editPayAmount);

    }

    private void setupLayout() {
        // 主体内容的内边距
        ViewFinders.view().padding(24, 32, 24, 32).applyToAll(
                new View[] { findViewById(R.id.withdrew_payAccount_container), findViewById(R.id.withdrew_payAmount_container), findViewById(R.id.withdrew_txtBalance) });

        // Runs after the shared padding call, so it replaces only the left padding of the account
        // container with a scaled 12.
        ViewFinders.view().paddingLeft(DimenUtils.getScaledSize(12)).apply(findViewById(R.id.withdrew_payAccount_container));

        ViewFinders.textView().textSize(28).applyToAll(new TextView[] { (TextView) findViewById(R.id.withdrew_txtBalance), (TextView) findViewById(R.id.withdrew_txtPayAccount), (TextView) findViewById(R.id.withdrew_txtPayAmount) });

        ViewFinders.textView().textSize(28).lineSpacing(ConfigIds.getPadding16()).margins(36, 0, 36, 0).apply((TextView) findViewById(R.id.withdrew_txtContent));

        DimenUtils.getScaledSize(76);
        ViewFinders.textView().textSize(36).width(402).height(80).paddingLeft(76).paddingRight(76).apply((TextView) findViewById(R.id.withdrew_btnWithdrew));

        ViewFinders.textView().textSize(28).applyToAll(new TextView[] { payAccountEdit, payAmountEdit });
        payAccountEdit.setCompoundDrawablePadding(DimenUtils.getScaledSize(12));

        LotteryViewStyler.styleLargeProgressBar(progressBar);

        WebViewTitleView title = (WebViewTitleView) findViewById(R.id.withdrew_title);
        title.setTitle(getString(R.string.withdrew_title));
    }

    private void loadBalance() {
        progressBar.setVisibility(View.VISIBLE);
        // The progress bar is shown before the request; the response and error listeners receive
        // this activity.
        SsqApi.requestBalanceForWithdrew(new WithdrewStatisticListener(this), new WithdrewErrorListener(this));

    }

    private void setupListeners() {

        // 标题控制事件
        WebViewTitleView title = (WebViewTitleView) findViewById(R.id.withdrew_title);
        // The back handler is throttled so rapid taps act once.
        View.OnClickListener backBtn = ThrottledClickListener.create(new WithdrewBackClickListener(this));
        ViewFinders.view().onClick(backBtn).apply(title.getLeftButton());



        payAmountEdit.addTextChangedListener(new AmountInputWatcher(this));
        // The submit handler is throttled the same way as the back button.
        findViewById(R.id.withdrew_btnWithdrew).setOnClickListener(ThrottledClickListener.create(new WithdrawSubmitClickListener(this)));

    }

    /**
     * 显示提款信息
     */
    void showBalance(WalletStatistic data) {
        // With no data the "no data" string is shown. Otherwise the withdrawable sum is formatted
        // with two decimals, e.g. 1234.5 becomes "1234.50" and 0.5 becomes "0.50".
        String sumBalance = getString(R.string.common_txt_nodata);
        if (data != null) {
            DecimalFormat format = new DecimalFormat("0.00");
            sumBalance = format.format(data.getSumAble());
        }

        String bal = getString(R.string.withdrew_txt_payBalance);
        String balVal = getString(R.string.cashRecord_item_txt_amount, sumBalance); // 金额
        // The label is drawn in the dark text colour and the amount in red, in one span.
        Spanned span = new HtmlColorBuilder().appendColor(bal, getResources().getColor(R.color.text_dark)).appendColor(balVal, getResources().getColor(R.color.text_red)).build();
        ((TextView) findViewById(R.id.withdrew_txtBalance)).setText(span);
    }

}
