/*
 * Handles a failed consumption record request by hiding the progress bar, showing a network error
 * toast and ending the pull-to-refresh header state.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class ConsumeRecordErrorListener implements Response.ErrorListener {
	final ContentExpertForecastConsumeRecordActivity activity;

	ConsumeRecordErrorListener(final ContentExpertForecastConsumeRecordActivity activity) {
		this.activity = activity;
	}

	public void onErrorResponse(VolleyError err) {
		if (activity.progressBar.getVisibility() == View.VISIBLE) {
			activity.progressBar.setVisibility(View.GONE);
		}
		CommonUtils2.showToast(R.string.common_msg_netwrong);
		// Completing the header refresh lets the refresh view leave its loading state even though
		// no data arrived.
		activity.refreshView.onHeaderRefreshComplete();
	}
   
}
