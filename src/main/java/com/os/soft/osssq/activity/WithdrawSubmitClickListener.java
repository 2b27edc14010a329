/*
 * Checks the withdrawal form and sends the request. The checks run in order and stop at the first
 * failure, each with its own toast: empty amount, empty account, bad format, zero, below the
 * minimum, above the maximum, above the available sum. Only when all pass is the spinner shown and
 * the amount and account strings sent through SsqApi, with response and error listeners that point
 * back to this listener.
 */
package com.os.soft.osssq.activity;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.SsqApi;

import app.common2.CommonUtils2;

import java.math.BigDecimal;
import java.util.regex.Pattern;

class WithdrawSubmitClickListener implements View.OnClickListener {
    final ContentWithdrewActivity activity;

    WithdrawSubmitClickListener(ContentWithdrewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(this.activity.payAmountEdit.getText())) {
            CommonUtils2.showToast(R.string.withdrew_msg_amount_empty);
        }
        else if (TextUtils.isEmpty(this.activity.payAccountEdit.getText())) {
            CommonUtils2.showToast(R.string.withdrew_msg_account_empty);
        }
        else if (!Pattern.compile("^(([1-9]\\d*)|0)(\\.\\d{1,2})?$").matcher(this.activity.payAmountEdit.getText().toString()).find()) {
            //检测用户输入的金额规则
            CommonUtils2.showToast(R.string.withdrew_msg_amount_format_error);
        }
        else {
            // BigDecimal can't fail to parse here, because the text already matched the pattern.
            BigDecimal amount = new BigDecimal(this.activity.payAmountEdit.getText().toString());
            // compareTo is used instead of equals, so "0.00" counts as zero even though its scale
            // differs from BigDecimal.ZERO.
            if (amount.compareTo(BigDecimal.ZERO) == 0) {
                CommonUtils2.showToast(R.string.withdrew_msg_amount_zero);
                return;
            }
            // The minimum applies only while the field is editable. WithdrewStatisticListener
            // disables it and fills in the whole balance when that balance is at most 10, so a
            // small balance can be withdrawn in full.
            if (this.activity.payAmountEdit.isEnabled() && amount.compareTo(new BigDecimal(this.activity.getString(R.string.withdrew_txt_amount_min))) == -1) {
                CommonUtils2.showToast(R.string.withdrew_msg_amount_min);
                return;
            }
            // The limits are read from string resources, so those resources must hold plain
            // decimal numbers or the constructor throws.
            if (amount.compareTo(new BigDecimal(this.activity.getString(R.string.withdrew_txt_amount_max))) == 1) {
                CommonUtils2.showToast(R.string.withdrew_msg_amount_max);
                return;
            }
            // Going through String.valueOf keeps the float's short form. For example, 12.3f
            // becomes 12.3 and not its full binary expansion.
            if (amount.compareTo(new BigDecimal(String.valueOf(this.activity.statistic.getSumAble()))) == 1) {
                //超出最大限额
                CommonUtils2.showToast(R.string.withdrew_msg_amount_limit_error);
            }
            else {
                //提交提现申请
                this.activity.progressBar.setVisibility(View.VISIBLE);
                // The amount is sent exactly as typed, not as the parsed BigDecimal.
                SsqApi.insertWithdrewLine(
                        this.activity.payAmountEdit.getText().toString(),
                        this.activity.payAccountEdit.getText().toString(),
                        new WithdrawResponseListener(this),
                        new Response.ErrorListener[]{
                                new WithdrawErrorListener(this)
                        });
            }
        }
    }
}
