/*
 * Saves the plan JSON returned by the server into the local database, then continues with
 * activity.loadCurrentGame on the same session. The save comes first, so any work started from
 * loadCurrentGame runs after the new plans are written.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.business.ForecastPlanDao;
import app.database.DbSession;

class ForecastRecordSaveSuccessListener implements Response.Listener<String>{
	final ForecastRecordRemoteLoadCallback parent;
	final DbSession session;
	ForecastRecordSaveSuccessListener(ForecastRecordRemoteLoadCallback self, DbSession session){
		this.parent = self;
		this.session = session;
	}
	@Override
	public void onResponse(String arg0) {
		handleSaveResult(arg0);
	}
	
    public void handleSaveResult(String json) {
        // 保存服务器返回的选号，并加载所有选号
        ForecastPlanDao.saveFromJson(session, json);
        parent.parent.activity.loadCurrentGame(session);
    }
}
