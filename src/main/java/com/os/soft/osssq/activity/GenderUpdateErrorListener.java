/*
 * Volley error callback for the gender update request: it hides the profile screen's progress bar
 * so the bar does not stay up, then shows the network-error toast.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class GenderUpdateErrorListener implements Response.ErrorListener {
	final ContentMineActivity activity;

	GenderUpdateErrorListener(final ContentMineActivity ctx) {
		activity = ctx;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		activity.progressBar.setVisibility(View.GONE);
		CommonUtils2.showToast(R.string.common_msg_netwrong);
	}
}
