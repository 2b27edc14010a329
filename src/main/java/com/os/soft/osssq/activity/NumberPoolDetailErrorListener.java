/*
 * Volley error callback for the number pool detail screen: it hides the progress container so
 * loading does not look stuck, then shows the network-error toast.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class NumberPoolDetailErrorListener implements Response.ErrorListener {
	final ContentMy1772DetailActivity activity;

	NumberPoolDetailErrorListener(final ContentMy1772DetailActivity ctx) {
		activity = ctx;
	}

	@Override
	public void onErrorResponse(VolleyError e) {
		activity.progressBarContainer.setVisibility(View.GONE);
		CommonUtils2.showToast(R.string.common_msg_netwrong);
	}
}
