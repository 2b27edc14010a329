/*
 * Handles a failed Volley request on the achievement screen by showing the network-error toast and
 * hiding that activity's progress container.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class AchievementErrorListener implements Response.ErrorListener {
	final ContentAchievementActivity activity;

	AchievementErrorListener(final ContentAchievementActivity ctx) {
		activity = ctx;
	}

	@Override
	public void onErrorResponse(VolleyError e) {
		CommonUtils2.showToast(R.string.common_msg_netwrong);
		// Hiding the container here keeps the spinner from staying up after a failure.
		activity.progressContainer.setVisibility(View.GONE);
	}
}
