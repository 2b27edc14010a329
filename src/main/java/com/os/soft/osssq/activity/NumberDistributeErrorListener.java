/*
 * Volley error callback for the history list request. It ends any running header or footer
 * refresh, turns pull-to-refresh back on, hides the progress container and shows the network-error
 * toast.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class NumberDistributeErrorListener implements Response.ErrorListener {
	final ContentMy1772HistoryActivity activity;

	NumberDistributeErrorListener(final ContentMy1772HistoryActivity ctx) {
		activity = ctx;
	}

	@Override
	public void onErrorResponse(VolleyError e) {
		if (activity.refreshView.isLoading()) {
			activity.refreshView.onHeaderRefreshComplete();
			activity.refreshView.onFooterRefreshComplete();
		}
		// Pull-to-refresh is re-enabled after a failure too, so the user can pull again to retry.
		activity.refreshView.setEnablePullTorefresh(true);
		activity.progressBarContainer.setVisibility(View.GONE);
		CommonUtils2.showToast(R.string.common_msg_netwrong);
	}
}
