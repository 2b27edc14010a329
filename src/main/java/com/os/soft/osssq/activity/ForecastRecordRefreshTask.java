/*
 * Rebuilds the issue selector, the hit filters, the draw detail and the list, then ends the
 * pull-to-refresh header once the view is redrawn.
 */
package com.os.soft.osssq.activity;

class ForecastRecordRefreshTask implements Runnable {
	final ContentForecastRecordActivity activity;
	ForecastRecordRefreshTask(ContentForecastRecordActivity self){
		this.activity = self;
	}
	@Override
	public void run() {
		activity.refreshIssueSelect();
		activity.initHitSelect();
		activity.showDrawnDetail();
		activity.refreshList();
		activity.refreshView.onHeaderRefreshComplete();
	}
}
