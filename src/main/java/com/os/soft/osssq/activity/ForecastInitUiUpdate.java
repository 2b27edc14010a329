/*
 * Applies forecast init results on the UI thread. It sets the activity's params list and restores
 * the selected mode. The loaded filter is drawn only while initialized is false, so filters
 * already added by the user are kept. Finally it ends the header refresh.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.pojo.ForecastFilter;

import java.util.List;

class ForecastInitUiUpdate implements Runnable
{
	@SuppressWarnings("rawtypes")
	final List params;
	final ForecastFilter filter;
	final ForecastInitTransactionTask parentTask;

	@SuppressWarnings("rawtypes")
	ForecastInitUiUpdate(ForecastInitTransactionTask parentTask, List params, ForecastFilter filter)
	{
		this.parentTask = parentTask;
		this.params = params;
		this.filter = filter;
	}
	@Override
	public void run()
	{
		parentTask.parent.activity.paramsList = params;
		parentTask.parent.activity.restoreSelectedMode();
		if(!parentTask.parent.activity.initialized)
		{
			parentTask.parent.activity.displayFilters(filter);
		}
		parentTask.parent.activity.refreshView.onHeaderRefreshComplete();
	}
}
