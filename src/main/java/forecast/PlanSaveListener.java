/*
 * Handles the plan upload reply as raw text. It hands the text to ForecastPlanDao.saveFromJson
 * with the sync's session, then sets the plan flag.
 */
package forecast;

import com.android.volley.Response;
import app.database.DbSession;
import com.os.soft.osssq.business.ForecastPlanDao;

class PlanSaveListener implements Response.Listener<String> {

    final SyncCallback parent;

    final DbSession plans;

    PlanSaveListener(SyncCallback outer, DbSession plans) {
        this.parent = outer;
        this.plans = plans;
    }

    @Override
    public void onResponse(String t) {
        this.onPlanSaved(t);
    }

    public void onPlanSaved(String t) {
        ForecastPlanDao.saveFromJson(this.plans, t);
        this.parent.syncTask.manager.plansSynced = true;
    }
}
