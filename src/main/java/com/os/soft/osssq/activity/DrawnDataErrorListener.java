/*
 * Treats a failed draw-results request like a finished one: it still loads the forecast records,
 * using the database session kept by the parent listener.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DrawnDataErrorListener implements Response.ErrorListener {
	final CurrentGameResponseListener parent;
	DrawnDataErrorListener(CurrentGameResponseListener self){
		this.parent = self;
	}
	@Override
	public void onErrorResponse(VolleyError arg0) {
        // 检测当期是否已经开奖，并加载所有数据
      parent.activity.loadForecastRecords(parent.session);
	}
}
