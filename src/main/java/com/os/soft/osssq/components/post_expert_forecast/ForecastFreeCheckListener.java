/*
 * Switches the summary view's paid options off and on as the free-plan box changes. Checking it
 * saves the typed price and the points-unlock state, clears and disables the price field, and
 * disables the points-unlock box and its label. Unchecking it restores the saved price and state.
 * The listener works directly on ForecastSummaryView's fields and keeps its saved values between
 * calls.
 */
package com.os.soft.osssq.components.post_expert_forecast;

import android.widget.CompoundButton;

import java.math.BigDecimal;

/**
 * 这个监听器用来确保当 免费预案 被选中之时，其他功能，如付费之类的就会变灰或者失效.
 *
 * <pre>
 *     当选择了免费预案之后:
 *     1.清空预案的金额，也就是说不能付费，这个通过禁用右边的EditText实现的.
 *     2.禁用积分解锁选项.
 *
 *     当取消了免费预案选择之后:
 *     1.恢复预案之前的默认金额，这样用户可以继续编辑使用
 *     2.积分解锁选项操作回复之前的状态
 *
 * </pre>
 *
 *
 */
class ForecastFreeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ForecastSummaryView summaryView;
    BigDecimal savedPrice;
    boolean integralWasChecked;

    ForecastFreeCheckListener(ForecastSummaryView summaryView) {
        this.summaryView = summaryView;
        // Fallback price used on uncheck when no valid price has been saved; any later valid entry
        // replaces it.
        this.savedPrice = new BigDecimal(10);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        this.summaryView.priceEditText.setEnabled(!checked);
        if (checked) {
            try {
                // Parsing must happen before the text is cleared below. Text such as 12.5 gives
                // 12.5 here, while empty or non-numeric text throws and keeps the earlier value.
                savedPrice = BigDecimal.valueOf(Double.valueOf(summaryView.priceEditText.getText().toString()));
            } catch (NumberFormatException e) {
                // 金额为空或不是数字时保留之前的金额
            }
            integralWasChecked = summaryView.integralUnlockCheckBox.isChecked();

            summaryView.priceEditText.setText("");
            summaryView.integralUnlockCheckBox.setEnabled(false);
            summaryView.integralTextView.setEnabled(false);
        } else {
            // intValue drops any fraction, so a saved 12.5 comes back as 12.
            summaryView.priceEditText.setText(String.valueOf(savedPrice.intValue()));
            summaryView.integralUnlockCheckBox.setEnabled(true);
            summaryView.integralTextView.setEnabled(true);
            // Set only after the box is enabled again, which restores the state it had when free
            // was chosen.
            summaryView.integralUnlockCheckBox.setChecked(integralWasChecked);
        }
    }
}
