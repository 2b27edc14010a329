/*
 * On a failed bestow-record page request, shows the network-error toast and hides the progress
 * bar. It ends both the header and the footer refresh, since either a refresh or a load-more may
 * have started the request.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;
import app.common2.CommonUtils2;

class BestowRecordErrorListener implements Response.ErrorListener
{
	final ContentBestowRecordActivity activity;
	BestowRecordErrorListener(ContentBestowRecordActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error)
	{
		CommonUtils2.showToast(R.string.common_msg_netwrong);
		activity.progress.setVisibility(View.GONE);
		activity.refresh.onHeaderRefreshComplete();
		activity.refresh.onFooterRefreshComplete();
		if(activity.adapter.getCount() == 0)
		{
			activity.listView.setEmptyView(activity.emptyView);
		}
	}
}
