/*
 * Runs on the UI thread to set the loaded params on the algorithm config activity, then restore
 * its selected mode and end the header refresh. Unlike the init update, it leaves the filters
 * alone.
 */
package com.os.soft.osssq.activity;

import java.util.List;

class ForecastParamsUiUpdate implements Runnable
{
	@SuppressWarnings("rawtypes")
	final List params;
	final ForecastParamsTransactionTask parentTask;

	@SuppressWarnings("rawtypes")
	ForecastParamsUiUpdate(ForecastParamsTransactionTask parentTask, List params)
	{
		this.parentTask = parentTask;
		this.params = params;
	}
	@Override
	public void run()
	{
		parentTask.parent.activity.paramsList = params;
		parentTask.parent.activity.restoreSelectedMode();
		parentTask.parent.activity.refreshView.onHeaderRefreshComplete();
	}
}
