/*
 * Reloads forecast plans as a database action. When the user is logged in and a network is
 * available, it asks the server for plans after the largest locally stored server id; otherwise it
 * goes straight to activity.loadCurrentGame.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.business.ForecastPlanDao;
import com.os.soft.osssq.utils.SsqApi;
import app.account.OSAuthManager;
import app.config2.AppContext;
import app.database.DbAction;
import app.database.DbSession;

class ForecastRecordRemoteLoadCallback implements DbAction {

	final ForecastRecordRefreshListener parent;
	ForecastRecordRemoteLoadCallback(ForecastRecordRefreshListener self){
		this.parent = self;
	}
	
	@Override
	public void execute(DbSession session) {
		// 重新加载数据
		if (OSAuthManager.isLoggedIn() && AppContext.isNetworkAvailable()) {
			// Success and failure both continue with loadCurrentGame on this same session.
			SsqApi.requestForecastPlansByLastId(ForecastPlanDao
					.queryMaxServerId(session),
					new ForecastRecordSaveSuccessListener(this, session),
							new Response.ErrorListener[]{new ForecastRecordSaveErrorListener(this,session)});
		} else {
			parent.activity.loadCurrentGame(session);
		}
	}

}
