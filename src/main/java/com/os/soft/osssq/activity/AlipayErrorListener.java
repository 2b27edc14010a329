/*
 * Handles a failed network request on the payment screen by hiding ContentPayActivity's progress
 * bar and showing the generic network-error toast, keeping no state besides the activity
 * reference.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class AlipayErrorListener implements Response.ErrorListener {

	final ContentPayActivity activity;

	AlipayErrorListener(ContentPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.progressBar.setVisibility(View.GONE);
		CommonUtils2.showToast(R.string.common_msg_netwrong);// 网络出错
	}

}
