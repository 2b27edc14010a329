/*
 * On pull-to-refresh, submits a remote reload to the "osssq" database manager, so the reload runs
 * as a database action that is given a session.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.PullToRefreshView;
import app.database.DatabaseManager;

class ForecastRecordRefreshListener implements PullToRefreshView.OnRefreshListener {
	final ContentForecastRecordActivity activity;
	ForecastRecordRefreshListener(ContentForecastRecordActivity self){
		this.activity = self;
	}
	
	@Override
	public void onRefresh(PullToRefreshView view) {
		DatabaseManager.getInstance(
        		"osssq").submitAction(
        				new ForecastRecordRemoteLoadCallback(this));
	}
}
