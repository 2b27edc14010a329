/*
 * Database action that queries the best stored plans and posts them to the activity's handler
 * inside an OneKeyBetLastPlanRunnable, so the result is applied on the handler's thread.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.business.ForecastPlanDao;
import com.os.soft.osssq.pojo.ForecastPlan;
import com.os.soft.osssq.utils.DebugLog;

import java.util.List;

import app.database.DbAction;
import app.database.DbSession;

class OneKeyBetLastPlanHandler implements DbAction {
    final ContentOneKeyBetActivity activity;

    OneKeyBetLastPlanHandler(ContentOneKeyBetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(DbSession request) {
        List<ForecastPlan> plans = ForecastPlanDao.queryBestPlans(request);
        // The null check is only logged; a null list is still posted.
        DebugLog.logWithFlag(plans != null);
        activity.handler.post(new OneKeyBetLastPlanRunnable(this, plans));
    }
}
