/*
 * Runs as a database action. It marks the given plan ids deleted, then rebuilds
 * activity.plansByIssue by grouping what queryPlans returns for the selected issue. The group
 * count from before the rebuild goes to a UI-thread task, which compares it with the new count.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.business.ForecastPlanDao;
import app.database.DbAction;
import app.database.DbSession;

import java.util.List;

class ForecastPlanListLoadCallback implements DbAction {
	final ForecastRecordShareClickListener parent;
	final List planIds;
	ForecastPlanListLoadCallback(ForecastRecordShareClickListener self, List param){
		this.parent = self;
		this.planIds = param;
	}
	@Override
	public void execute(DbSession session) {
		// 设置删除标记
		ForecastPlanDao.markDeleted(session, planIds);

		final int previousSize = parent.activity.plansByIssue.size();
		parent.activity.plansByIssue = parent.activity.groupPlansByIssue(ForecastPlanDao.queryPlans(session,
                parent.activity.selectedIssue, true));

		parent.activity.runOnUiThread(new ForecastRecordRefreshAfterDeleteTask(this, previousSize));
	}
}
