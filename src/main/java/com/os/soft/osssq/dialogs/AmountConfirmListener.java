/*
 * Validates the amount typed into a RewardAmountDialog when its confirm control is clicked, then
 * hands the text to the dialog's rewardListener and dismisses the dialog. Checks run in order:
 * empty, format, minimum 1, maximum 200. The first failure calls CommonUtils2.showToast with a
 * message resource and stops, which leaves the dialog open.
 */
package com.os.soft.osssq.dialogs;

import android.text.TextUtils;
import android.view.View;

import com.pelrimex.lottery.R;

import java.util.regex.Pattern;

import app.common2.CommonUtils2;

class AmountConfirmListener implements View.OnClickListener {

    final RewardAmountDialog dialog;
    private long lastClickTime;

    AmountConfirmListener(final RewardAmountDialog dialog) {
        this.dialog = dialog;
        this.lastClickTime = 0L;
    }

    @Override
    public void onClick(final View view) {
        // Clicks closer than 800 ms to the last accepted one are ignored; the first click always
        // passes because lastClickTime starts at 0.
        if (System.currentTimeMillis() - lastClickTime >= 800L) {
            lastClickTime = System.currentTimeMillis();

            final String key = dialog.otherAmountInput.getText().toString();

            if (TextUtils.isEmpty(dialog.otherAmountInput.getText())) {
                CommonUtils2.showToast(R.string.reward_msg_pay_empty_input);
                return;
            }

            // Allows an integer without leading zeros, or 0, with an optional one- or two-digit
            // fraction: "12.5" and "0.99" match, "012", "1." and "1.234" do not.
            final Pattern integerP = Pattern.compile("^(([1-9]\\d*)|0)(\\.\\d{1,2})?$");
            if (!integerP.matcher(key).find()) {
                CommonUtils2.showToast(R.string.pay_msg_pay_amount_format_error);
                return;
            }

            // The regex check above guarantees Float.valueOf can parse the text; "0.99" is
            // rejected here and "1" passes.
            if (Float.valueOf(key) < 1) {
                CommonUtils2.showToast(R.string.reward_msg_pay_min_amount_error);
                return;
            }

            // "200" passes and "200.01" is rejected; the original text, not the parsed float, is
            // what reaches the listener.
            if (Float.valueOf(key) > 200) {
                CommonUtils2.showToast(R.string.reward_msg_pay_max_amount_error);
                return;
            }

            dialog.rewardListener.onSelect(key);
            dialog.getDialog().dismiss();
        }
    }

}
