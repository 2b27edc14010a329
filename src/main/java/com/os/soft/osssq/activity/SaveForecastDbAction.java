/*
 * Database action that stores forecast data gathered by ForecastLoadListener. Run with a session,
 * it saves each non-null ForecastParams entry and then the filter through their DAOs.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.business.ForecastFilterDao;
import com.os.soft.osssq.business.ForecastParamsDao;
import com.os.soft.osssq.pojo.ForecastFilter;
import com.os.soft.osssq.pojo.ForecastParams;

import app.database.DbAction;
import app.database.DbSession;

import java.util.List;

class SaveForecastDbAction implements DbAction {

    final ForecastLoadListener loader;

    final List<ForecastParams> params;

    final ForecastFilter filter;

    SaveForecastDbAction(ForecastLoadListener listener, List<ForecastParams> paramList, ForecastFilter forecastFilter) {
        loader = listener;
        params = paramList;
        filter = forecastFilter;
    }

    @Override
    public void execute(DbSession dbSession) {
        // ForecastLoadListener always passes a list here, though it may be empty; null entries are
        // skipped.
        for (ForecastParams param : params) {
            if (param != null) {
                ForecastParamsDao.saveParams(dbSession, param);
            }
        }

        // Called even when the filter is null, which happens when the reply had no forecastFilter
        // key.
        ForecastFilterDao.saveFilter(dbSession, filter);
    }
}
