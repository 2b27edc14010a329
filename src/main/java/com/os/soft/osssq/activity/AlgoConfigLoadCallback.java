/*
 * Database action that loads all forecast parameters and the user's forecast filter in one
 * session. It stores the parameter list on the config activity and hands the filter to an
 * AlgoConfigFilterRunnable posted to the UI thread.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.business.ForecastFilterDao;
import com.os.soft.osssq.business.ForecastParamsDao;
import com.os.soft.osssq.pojo.ForecastFilter;
import com.os.soft.osssq.pojo.ForecastParams;
import app.database.DbAction;
import app.database.DbSession;

import java.util.List;

/**
 * 加载算法参数及过滤器的数据库操作
 */
class AlgoConfigLoadCallback implements DbAction {

    final ContentAlgoConfigActivity activity;

    AlgoConfigLoadCallback(ContentAlgoConfigActivity activity) {
        this.activity = activity;
    }


    @Override
    public void execute(DbSession dbSession) {
        // 加载所有数据
        List<ForecastParams> forecastParamses = ForecastParamsDao.loadAllParams(dbSession);
        ForecastFilter forecastFilter = ForecastFilterDao.loadUserFilter(dbSession);

        // A null result leaves the activity's existing paramsList untouched rather than clearing
        // it.
        if (forecastParamses != null) {
            activity.paramsList = forecastParamses;
        }

        // Posted even when the list was null, so the filter step runs on every execute.
        activity.runOnUiThread(new AlgoConfigFilterRunnable(this, forecastFilter));
    }

}
