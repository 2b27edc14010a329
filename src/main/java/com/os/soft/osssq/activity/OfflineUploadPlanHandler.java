/*
 * Database action that takes the plans returned by queryAnonymousPlans, assigns them the current
 * user's name, and loads the parameter records those plans reference. It can also add the default
 * parameters, then sends the plans and parameters together in one request. The session is handed
 * to the response listener so that the database can be updated after the reply.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.business.ForecastParamsDao;
import com.os.soft.osssq.business.ForecastPlanDao;
import com.os.soft.osssq.pojo.ForecastParams;
import com.os.soft.osssq.pojo.ForecastPlan;
import com.os.soft.osssq.utils.SsqApi;

import java.util.ArrayList;
import java.util.List;

import app.account.OSAuthManager;
import app.database.DbAction;
import app.database.DbSession;

class OfflineUploadPlanHandler implements DbAction {
    final ContentOfflineDataUploadActivity activity;
    /**
     * When true, the default parameters also go into this upload, and the response listener calls
     * claimAnonymousParams on success.
     */
    final boolean withCurrentParams;

    OfflineUploadPlanHandler(ContentOfflineDataUploadActivity activity, boolean withCurrentParams) {
        this.activity = activity;
        this.withCurrentParams = withCurrentParams;
    }

    @Override
    public void execute(DbSession request) {
        List<ForecastPlan> queriedPlans = ForecastPlanDao.queryAnonymousPlans(request);

        List<Long> includeParams = new ArrayList<>();
        String userName = OSAuthManager.getCurrentUser().getUserName();
        // The user name is set only on the in-memory plans here; the loop also collects every
        // plan's paramsId, duplicates included.
        for (ForecastPlan plan : queriedPlans) {
            plan.setUserName(userName);
            includeParams.add(plan.getParamsId());
        }

        List<ForecastParams> usedParams = ForecastParamsDao.loadUsageByIds(request, includeParams);

        if (withCurrentParams) {
            ForecastParams forecastParams = ForecastParamsDao.loadDefaultParams(request);
            // The default parameters are appended after the used ones, so they are sent last.
            usedParams.add(forecastParams);
        }

        SsqApi.reportForecastPlansUser(queriedPlans, usedParams,
                new OfflineUploadPlanResponseListener(this, request),
                new OfflineUploadPlanErrorListener(this));
    }
}
