/*
 * Runs as a database action that marks the ids in the given list deleted, then posts a UI task
 * that picks an issue to show and redraws the screen.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.business.ForecastPlanDao;
import app.database.DbAction;
import app.database.DbSession;

import java.util.List;

class ForecastRecordLoadCallback implements DbAction {
	final ContentForecastRecordActivity activity;
    final List drawnList;
	ForecastRecordLoadCallback(ContentForecastRecordActivity self, final List param){
		this.activity = self;
		this.drawnList = param;
	}
	@Override
	public void execute(DbSession session) {
		ForecastPlanDao.markDeleted(session, drawnList);
		activity.runOnUiThread(new ForecastRecordUiUpdateTask(this));
	}
}
