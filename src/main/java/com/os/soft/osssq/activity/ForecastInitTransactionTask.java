/*
 * Database action for forecast init. Inside the given session it saves each downloaded
 * ForecastParams and the filter, then reads back all stored params and the user filter. Those are
 * posted to the UI thread through ForecastInitUiUpdate.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.business.ForecastFilterDao;
import com.os.soft.osssq.business.ForecastParamsDao;
import com.os.soft.osssq.pojo.ForecastFilter;
import com.os.soft.osssq.pojo.ForecastParams;
import app.database.DbAction;
import app.database.DbSession;

import java.util.Iterator;
import java.util.List;

class ForecastInitTransactionTask implements DbAction
{
	@SuppressWarnings("rawtypes")
	final List params;
	final ForecastInitResponseListener parent;
	final ForecastFilter filter;
	@SuppressWarnings("rawtypes")
	ForecastInitTransactionTask(ForecastInitResponseListener parent,List params, ForecastFilter filter)
	{
		this.parent = parent;
		this.params = params;
		this.filter = filter;
	}
	@Override
	public void execute(DbSession dbSession)
	{
		for(Iterator iter = params.iterator();iter.hasNext();)
		{
			ForecastParams whsd = (ForecastParams)iter.next();
			ForecastParamsDao.saveParams(dbSession, whsd);
		}
		ForecastFilterDao.saveFilter(dbSession, this.filter);
		
		// Because the data is read back after saving, the screen gets the full stored set rather
		// than only this download's items.
		@SuppressWarnings("unchecked")
		List<ForecastParams> userParams = ForecastParamsDao.loadAllParams(dbSession);
		ForecastFilter userFilter = ForecastFilterDao.loadUserFilter(dbSession);
		parent.activity.runOnUiThread(new ForecastInitUiUpdate(this, userParams, userFilter));
	}
}
