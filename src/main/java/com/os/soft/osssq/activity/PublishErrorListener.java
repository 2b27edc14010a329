/*
 * Ends a failed forecast submission by hiding the progress bar, only if it is still visible, and
 * showing the network-error toast, while leaving the forecast activity open.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class PublishErrorListener implements Response.ErrorListener {

	final PublishClickListener listener;

	PublishErrorListener(PublishClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (listener.activity.progressBar.getVisibility() == View.VISIBLE) {
			listener.activity.progressBar.setVisibility(View.GONE);
		}
		CommonUtils2.showToast(R.string.common_msg_netwrong);
	}

}
