/*
 * Handles a failed first drawn info load by showing a network error toast, clearing the activity's
 * request reference and hiding the progress bar.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class DrawnInfoFirstErrorListener implements Response.ErrorListener {
	final ContentDrawnInfoListActivity activity;
	DrawnInfoFirstErrorListener(final ContentDrawnInfoListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError err) {
		CommonUtils2.showToast((activity.getString(R.string.lottery_count_netwrong)));

        // Setting request back to null matches what the first-load response listener does after
        // any reply.
        activity.request = null;
        activity.progressBar.setVisibility(View.GONE);
	}
}
