/*
 * Handles one page of bestow records. It always ends the progress and refresh indicators first. It
 * then either sends the user to login on a re-login result, fills the adapter on success, or
 * toasts the server message. The empty view is attached whenever the adapter ends up with no rows.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.BestowRecord;
import app.account.ActivityNavigator;
import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

/**
 * offset is the list offset the page was requested at: 0 from pull-to-refresh, or the adapter
 * count from load-more.
 */
class BestowRecordResponseListener implements Response.Listener
{
	final int offset;
	final ContentBestowRecordActivity activity;
	BestowRecordResponseListener(ContentBestowRecordActivity activity, int offset)
	{
		this.activity = activity;
		this.offset = offset;
	}
	@Override
	public void onResponse(Object obj)
	{
		handleRecords((ApiResponse<BestowRecord>) obj);
	}

	@SuppressWarnings("unchecked")
	public void handleRecords(ApiResponse<BestowRecord> response)
    {
		activity.progress.setVisibility(View.GONE);
		activity.refresh.onHeaderRefreshComplete();
		activity.refresh.onFooterRefreshComplete();
		// On a re-login result the list is left untouched and the empty view is not set.
		if(ActivityNavigator.handleReloginResult(response))
		{
			ActivityNavigator.openLoginJustFinish(activity, activity.requestCode);
		}else{
			if(response.getCode() == ApiTypes.ResultCode.Success)
			{
				// offset 0 replaces the list, any other offset appends a page
				if(this.offset == 0)
				{
					activity.adapter.setRecords(response.getList());
				}else{
					activity.adapter.addRecords(response.getList());
				}
			}else{
				CommonUtils2.showToast(response.getMessage());
			}
			if(activity.adapter.getCount() == 0)
			{
				activity.listView.setEmptyView(activity.emptyView);
			}
		}
    }
}
