/*
 * On a failed ranking refresh, toasts the network-error message and hides the progress container;
 * it neither retries nor clears the shown rankings.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;
import app.common2.CommonUtils2;

class AwardRankingRefreshErrorListener implements Response.ErrorListener
{
	final ContentAwardRankingActivity activity;
	AwardRankingRefreshErrorListener(ContentAwardRankingActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error)
	{
		CommonUtils2.showToast(activity.getString(R.string.common_msg_netwrong));
		activity.progressContainer.setVisibility(View.GONE);
	}
}
