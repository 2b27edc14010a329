/*
 * Reacts to the server's reply to an Alipay order request: a Success code hands the returned
 * string to AlipayHelper.pay together with an AlipayResultListener built on this listener, the
 * other codes become limit, failure or network toasts, and the progress bar is hidden in every
 * branch once that work is done.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.AlipayHelper;

import app.common.ApiTypes.ResultCode;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

class AlipayOrderResponseListener implements Response.Listener<ApiResponse<String>> {

	final ContentPayActivity activity;

	AlipayOrderResponseListener(ContentPayActivity activity) {
		this.activity = activity;
	}

	/**
	 * 处理支付宝请求响应。
	 */
	@Override
	public void onResponse(ApiResponse<String> response) {
		if (response.getCode() == ResultCode.Success) {
			// The result listener keeps a reference to this object, and that is how it later
			// reaches the activity to set its result and close it.
			AlipayHelper.pay(activity, response.getData(), new AlipayResultListener(this));
		} else if (response.getCode() == ResultCode.ChargeAmountLimit) {
			CommonUtils2.showToast(R.string.pay_msg_amount_limit_error);// 超过限额
		} else if (response.getCode() == ResultCode.Fail) {
			CommonUtils2.showToast(R.string.pay_msg_pay_failure);// 支付失败
		} else {
			CommonUtils2.showToast(R.string.common_msg_netwrong);// 网络出错
		}
		activity.progressBar.setVisibility(View.GONE);
	}

}
