/*
 * Turns the status string of a finished Alipay payment into feedback for the user. Only the
 * success status sets a result and closes ContentPayActivity; every other status shows a toast and
 * leaves the screen open.
 */
package com.os.soft.osssq.activity;

import android.text.TextUtils;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.PayResult;
import com.os.soft.osssq.utils.AlipayHelper;

import app.common2.CommonUtils2;

class AlipayResultListener implements AlipayHelper.PayCallback {

	final AlipayOrderResponseListener owner;

	AlipayResultListener(AlipayOrderResponseListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(PayResult payResult) {
		// TextUtils.equals is null-safe, so a missing status matches none of the codes and ends in
		// the failure toast.
		String resultStatus = payResult.getResultStatus();
		if (TextUtils.equals(resultStatus, "9000")) {
			CommonUtils2.showToast(R.string.pay_msg_pay_success);// 支付成功
			// -1 is Activity.RESULT_OK, which lets the screen that started the payment tell a
			// completed charge from a plain back press.
			owner.activity.setResult(-1);
			owner.activity.finish();
		} else if (TextUtils.equals(resultStatus, "8000")) {
			CommonUtils2.showToast(R.string.pay_msg_pay_processing);// 支付结果确认中
		} else if (TextUtils.equals(resultStatus, "6001")) {
			CommonUtils2.showToast(R.string.pay_msg_pay_cancel);// 用户中途取消
		} else if (TextUtils.equals(resultStatus, "6002")) {
			CommonUtils2.showToast(R.string.common_msg_netwrong);// 网络连接出错
		} else {// 其他值就可以判断为支付失败
			CommonUtils2.showToast(R.string.pay_msg_pay_failure);// 支付失败
		}
	}

}
