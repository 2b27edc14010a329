/*
 * Handles the big-award history reply. A successful reply with a list builds the award table and
 * hides the placeholder, a failed code shows the network error, and the progress bar is hidden in
 * every case.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.HistoryAward;
import app.common.ApiTypes;
import app.net.ApiResponse;

import java.util.List;

class HistoryBigAwardResponseListener implements Response.Listener<ApiResponse<HistoryAward>> {
	final ContentHistroyBigAwardActivity activity;
	
	HistoryBigAwardResponseListener(ContentHistroyBigAwardActivity self){
		this.activity = self;
	}
	
	@Override
	public void onResponse(ApiResponse<HistoryAward> arg0) {
		 handleResponse(arg0);
	}
	
    public void handleResponse(ApiResponse<HistoryAward> response) {
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            List<HistoryAward> awards = response.getList();
            // A successful reply with a null list changes nothing except the progress bar, so the
            // placeholder stays in place.
            if (awards != null) {
            	activity.buildAwardTable(awards);
            	activity.hidePlaceholder();
            }
        } else {
        	activity.showNetworkError();
        }
        
    	activity.progressBar.setVisibility(View.GONE);
    }
}
