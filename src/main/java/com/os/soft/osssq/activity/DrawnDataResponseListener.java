/*
 * Writes the fetched draw results to the local database through the parent listener's session,
 * then loads the forecast records. The save runs first, so the load starts only after the new
 * results are written.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.business.DrawnDataRepository;
import com.os.soft.osssq.pojo.DrawnData;
import app.net.ApiResponse;

class DrawnDataResponseListener implements Response.Listener<ApiResponse<DrawnData>>{
	final CurrentGameResponseListener parent;
	DrawnDataResponseListener(CurrentGameResponseListener self){
		this.parent = self;
	}
	
	@Override
	public void onResponse(ApiResponse<DrawnData> arg0) {
		handleDrawnData(arg0);
	}
	
    public void handleDrawnData(ApiResponse<DrawnData> drawnData) {
        // 保存最新开奖数据到本地数据库
        DrawnDataRepository.saveAll(parent.session, drawnData.getList());
        // 检测当期是否已经开奖，并加载所有数据
        parent.activity.loadForecastRecords(parent.session);
    }
}
