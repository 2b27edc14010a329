/*
 * Handles the reply to deleting plans on the server. On Success it marks the given server ids as
 * deleted in the local database. In every case it then sets the server-id flag of the running
 * sync.
 */
package forecast;

import com.android.volley.Response;
import app.common.ApiTypes;
import app.database.DbSession;
import app.net.ApiResponse;
import com.os.soft.osssq.business.ForecastPlanDao;

import java.util.List;

class PlanIdsSaveListener implements Response.Listener<ApiResponse<String>> {

    final SyncCallback parent;

    final DbSession plans;

    final List<Long> serverIds;

    PlanIdsSaveListener(SyncCallback outer, DbSession plans, List<Long> serverIds) {
        this.parent = outer;
        this.plans = plans;
        this.serverIds = serverIds;
    }

    @Override
    public void onResponse(ApiResponse<String> t) {
        this.onPlanIdsSaved(t);
    }

    public void onPlanIdsSaved(ApiResponse<String> t) {
        if (t.getCode() == ApiTypes.ResultCode.Success) {
            ForecastPlanDao.markServerDeleted(plans, this.serverIds);
        }
        // Set after the database update, so the sync task does not move on before the marking has
        // run.
        this.parent.syncTask.manager.serverIdsSynced = true;
    }


}
