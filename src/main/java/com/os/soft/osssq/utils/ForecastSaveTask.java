/*
 * Database action queued by ForecastResponseListener. It writes the forecast params and filter it
 * was given, each through its own DAO, on the session it runs with.
 */
package com.os.soft.osssq.utils;

import com.os.soft.osssq.business.ForecastFilterDao;
import com.os.soft.osssq.business.ForecastParamsDao;
import com.os.soft.osssq.pojo.ForecastFilter;
import com.os.soft.osssq.pojo.ForecastParams;

import app.database.DbAction;
import app.database.DbSession;

class ForecastSaveTask implements DbAction {
    final ForecastResponseListener parent;
    final ForecastParams params;
    final ForecastFilter filter;

    ForecastSaveTask(ForecastResponseListener forecastResponseListener, ForecastParams forecastParams, ForecastFilter forecastFilter) {
        this.parent=forecastResponseListener;
        this.params=forecastParams;
        this.filter=forecastFilter;
    }

    @Override
    public void execute(DbSession session) {
        // Each part is saved only when present, so with both null the task writes nothing.
        if (params != null) {
            ForecastParamsDao.saveParams(session, params);
        }
        if (filter != null) {
            ForecastFilterDao.saveFilter(session, filter);
        }
    }
}
