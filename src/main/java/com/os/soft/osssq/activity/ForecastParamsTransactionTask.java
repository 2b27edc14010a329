/*
 * Database action that saves the received forecast params one by one through ForecastParamsDao,
 * then loads the full stored list and passes it to ForecastParamsUiUpdate via runOnUiThread, since
 * that update touches the activity's views.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.business.ForecastParamsDao;
import com.os.soft.osssq.pojo.ForecastParams;
import app.database.DbAction;
import app.database.DbSession;

import java.util.Iterator;
import java.util.List;

class ForecastParamsTransactionTask implements DbAction
{
	@SuppressWarnings("rawtypes")
	final List params;
	final ForecastParamsResponseListener parent;
	@SuppressWarnings("rawtypes")
	ForecastParamsTransactionTask(ForecastParamsResponseListener parent,List params)
	{
		this.parent = parent;
		this.params = params;
	}
	@Override
	public void execute(DbSession dbSession)
	{
		// store the downloaded params, then show everything saved locally
		for(Iterator iter = params.iterator();iter.hasNext();)
		{
			ForecastParams param = (ForecastParams)iter.next();
			ForecastParamsDao.saveParams(dbSession, param);
		}
		@SuppressWarnings("unchecked")
		List<ForecastParams> userParams = ForecastParamsDao.loadAllParams(dbSession);
		// ForecastParamsUiUpdate reaches the activity through this task's parent listener.
		parent.activity.runOnUiThread(new ForecastParamsUiUpdate(this, userParams));
	}
}
