/*
 * Validates a top-up before payment starts. It ignores clicks within 800 ms of the last one and
 * requires a pay channel and an amount of 2 to 50000 with at most two decimals. It then shows the
 * progress bar and sends Alipay to queryPayStatus and every other channel to requestPay.
 */
package com.os.soft.osssq.activity;

import android.text.TextUtils;
import android.view.View;

import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;
import app.config2.LotteryEnums.PayType;

import java.util.regex.Pattern;

class PayClickListener implements View.OnClickListener {

	final ContentPayActivity activity;
	private long lastClickTime;

	PayClickListener(ContentPayActivity activity) {
		this.activity = activity;
		this.lastClickTime = 0;
	}

	@Override
	public void onClick(View v) {
		if (System.currentTimeMillis() - lastClickTime < 800) {
			return;
		}
		// The timestamp is taken before validation, so a rejected click still blocks clicks for
		// the next 800 ms.
		lastClickTime = System.currentTimeMillis();
		PayType payType = activity.channelChooser.getSelectedPayType();
		if (payType == null) {
			CommonUtils2.showToast("请选择支付方式");
			return;
		}

		String amount = activity.amountEdit.getText().toString();
		if (TextUtils.isEmpty(activity.amountEdit.getText())) {
			CommonUtils2.showToast(R.string.pay_msg_pay_empty_input);
			return;
		}

		// Accepts "0" or an integer without leading zeros, with an optional one or two decimals:
		// "12.5" passes, while "012" and "3." fail.
		if (!Pattern.compile("^(([1-9]\\d*)|0)(\\.\\d{1,2})?$").matcher(amount).find()) {
			CommonUtils2.showToast(R.string.pay_msg_pay_amount_format_error);
			return;
		}

		if (Float.valueOf(amount) < 2) {
			CommonUtils2.showToast(R.string.pay_msg_pay_min_amount_error);
			return;
		}
		if (Float.valueOf(amount) > 50000) {
			CommonUtils2.showToast(R.string.pay_msg_pay_max_amount_error);
			return;
		}

		activity.progressBar.setVisibility(View.VISIBLE);

		if (payType == PayType.aliPay) {
			activity.queryPayStatus(amount);
		} else {
			activity.requestPay(amount);
		}
	}

}
