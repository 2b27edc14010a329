/*
 * Shows a drawn detail reply only when the result code is Success and both the data and its
 * details list are present.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.DrawnData;

import app.common.ApiTypes;
import app.net.ApiResponse;

class DrawnDetailResponseListener implements Response.Listener<ApiResponse<DrawnData>> {
	
	final ContentDrawnDetailActivity activity;	
	DrawnDetailResponseListener(final ContentDrawnDetailActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onResponse(ApiResponse<DrawnData> resp) {
		// Every rejected reply returns without a toast, leaving the screen unchanged.
		if (resp.getCode() != ApiTypes.ResultCode.Success) {
			return;
		}
		DrawnData data = resp.getData();
		if (data == null || data.getDetails() == null) {
			return;
		}
		activity.showDrawnData(data);
	}
}
