/*
 * Fills the drawn info list from the first page of a load or search, then updates paging, the
 * empty placeholder text and the list position. Whatever the result code, it ends by clearing
 * activity.request and hiding the progress bar.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.utils.LotteryViewStyler;

import java.util.ArrayList;
import java.util.List;

import app.common.ApiTypes;
import app.net.ApiResponse;

class DrawnInfoFirstResponseListener implements Response.Listener<ApiResponse<DrawnData>> {
	final ContentDrawnInfoListActivity activity;
	
	DrawnInfoFirstResponseListener(final ContentDrawnInfoListActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onResponse(ApiResponse<DrawnData> resp) {
		if (resp.getCode() == ApiTypes.ResultCode.Success) {
			List<DrawnData> dataList = resp.getList();
			// A null list becomes an empty one, so the adapter is emptied and the
			// empty-placeholder branch below runs.
			if (dataList == null) {
				dataList = new ArrayList<DrawnData>();
			}
			activity.adapter.setItems(dataList);
			// A page shorter than pageSize means no more rows: e.g. 7 rows with pageSize 20 turn
			// pull-to-load-more off, while 20 rows keep it on.
			if (activity.adapter.getCount() < activity.pageSize) {
				activity.refreshView.setEnablePullLoadMoreDataStatus(false);
			} else {
				activity.refreshView.setEnablePullLoadMoreDataStatus(true);
			}
			
			if (activity.adapter.isEmpty()) {
                // An empty result gets the filter-empty text. Otherwise the normal placeholder
                // text is set and the list scrolls back to its first row.
                LotteryViewStyler.fillLinearLayout(activity, activity.emptyPlaceholder, 
                		activity.getString(R.string.drwaninfo_txt_empty_filter));
            } else {
                LotteryViewStyler.fillLinearLayout(activity,activity.emptyPlaceholder, 
                		activity.getString(R.string.drwaninfo_txt_empty_placeholder));
                activity.listView.setSelection(0);
            }
		}
		
		activity.request = null;
        activity.progressBar.setVisibility(View.GONE);
        
	}

}
