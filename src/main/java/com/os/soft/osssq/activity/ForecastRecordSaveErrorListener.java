/*
 * When the plan download fails, continues with activity.loadCurrentGame on the session captured
 * earlier, so local data still loads without the new plans.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.database.DbSession;

class ForecastRecordSaveErrorListener implements Response.ErrorListener {
	final ForecastRecordRemoteLoadCallback parent;
	final DbSession request;
	ForecastRecordSaveErrorListener(ForecastRecordRemoteLoadCallback self,DbSession session){
		this.parent = self;
		this.request = session;
	}
	
	@Override
	public void onErrorResponse(VolleyError arg0) {
		parent.parent.activity.loadCurrentGame(request);
	}
}
