/*
 * Refreshes the screen on the UI thread after plans are deleted. previousSize is the issue count
 * from before the deletion; if it drops from 3 to 2, the issue selector and the draw detail are
 * rebuilt as well.
 */
package com.os.soft.osssq.activity;

class ForecastRecordRefreshAfterDeleteTask implements Runnable {
	final ForecastPlanListLoadCallback parent;
	final int previousSize;
	
	ForecastRecordRefreshAfterDeleteTask(ForecastPlanListLoadCallback self, int param){
		this.parent = self;
		this.previousSize = param;
	}
	
	@Override
	public void run() {
		// 删除完之后刷新当前页面
		if (previousSize > parent.parent.activity.plansByIssue.size()) {
			parent.parent.activity.refreshIssueSelect();
			parent.parent.activity.showDrawnDetail();
		}

		parent.parent.activity.initHitSelect();
		parent.parent.activity.refreshList();
	}
}
