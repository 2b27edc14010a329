/*
 * Handles the server's reply to a payment order for channels other than Alipay. On Success the
 * returned string is passed to PayUtils.startPay as the payment signature, other result codes
 * become limit, failure or network toasts, and the progress bar is hidden afterwards in every
 * branch.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.PayUtils;

import app.common.ApiTypes.ResultCode;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

class PayOrderResponseListener implements Response.Listener<ApiResponse<String>> {

	final ContentPayActivity activity;

	PayOrderResponseListener(ContentPayActivity activity) {
		this.activity = activity;
	}

	/**
	 * 处理支付请求响应。
	 */
	@Override
	public void onResponse(ApiResponse<String> response) {
		if (response.getCode() == ResultCode.Success) {
			String signature = response.getData();
			PayUtils.startPay(activity, signature);
		} else if (response.getCode() == ResultCode.ChargeAmountLimit) {
			CommonUtils2.showToast(R.string.pay_msg_amount_limit_error);// 如果充值超过限额
		} else if (response.getCode() == ResultCode.Fail) {
			CommonUtils2.showToast(R.string.pay_msg_pay_failure);// 支付失败
		} else {
			CommonUtils2.showToast(R.string.common_msg_netwrong);// 网络出错
		}
		activity.progressBar.setVisibility(View.GONE);
	}

}
