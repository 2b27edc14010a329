/*
 * Runs as the database action submitted by the sync task and starts up to four uploads using one
 * session. These cover unsent plans with the parameters they used, server ids of deleted plans,
 * the current user's pending parameters, and one unsent filter. Each step either passes listeners
 * that set its flag when the reply comes, or sets the flag at once when there is nothing to send.
 * This way each of the task's four flags is set either here or by a reply.
 */
package forecast;

import app.account.OSAuthManager;
import app.database.DbAction;
import app.database.DbSession;
import com.os.soft.osssq.business.ForecastFilterDao;
import com.os.soft.osssq.business.ForecastParamsDao;
import com.os.soft.osssq.business.ForecastPlanDao;
import com.os.soft.osssq.pojo.ForecastFilter;
import com.os.soft.osssq.pojo.ForecastParams;
import com.os.soft.osssq.pojo.ForecastPlan;
import com.os.soft.osssq.utils.SsqApi;

import java.util.ArrayList;
import java.util.List;

class SyncCallback implements DbAction {

    final DataSyncManager.SyncTask syncTask;

    SyncCallback(DataSyncManager.SyncTask syncTask) {
        this.syncTask = syncTask;
    }

    @Override
    public void execute(DbSession plans) {

        List<ForecastPlan> uploadPlans = ForecastPlanDao.queryUnuploaded(plans);
        if (uploadPlans != null && !uploadPlans.isEmpty()) {
            // One params id per plan, in plan order and possibly repeated, is passed as is to
            // loadUsageByIds.
            List<Long> paramIds = new ArrayList<>();
            for (ForecastPlan p : uploadPlans) {
                paramIds.add(p.getParamsId());
            }
            List<ForecastParams> paramsList = ForecastParamsDao.loadUsageByIds(plans, paramIds);
            SsqApi.reportForecastPlansUser(uploadPlans, paramsList, new PlanSaveListener(this, plans), new PlanSaveErrorListener(this));
        } else {
            syncTask.manager.plansSynced = true;
        }

        List<ForecastPlan> deletedPlans = ForecastPlanDao.queryDeletedUploaded(plans);
        // The same list goes to the request and to the success listener, so exactly these ids are
        // marked deleted.
        List<Long> deletedServerIds = new ArrayList<>();
        if (deletedPlans != null && !deletedPlans.isEmpty()) {
            for (ForecastPlan p : deletedPlans) {
                deletedServerIds.add(p.getServerId());
            }
            SsqApi.deleteForecastPlans(deletedServerIds, new PlanIdsSaveListener(this, plans, deletedServerIds), new PlanIdsSaveErrorListener(this));
        } else {
            syncTask.manager.serverIdsSynced = true;
        }

        // getCurrentUser is used without a null check. The sync task submits this action only
        // after isLoggedIn returned true.
        ForecastParams params = ForecastParamsDao.loadPendingUserParams(plans, OSAuthManager.getCurrentUser().getUserName());
        if (params != null) {
            SsqApi.reportForecastParams(params, new ParamsSaveListener(this, plans, params), new ParamsSaveErrorListener(this));
        } else {
            syncTask.manager.paramsSynced = true;
        }

        ForecastFilter filter = ForecastFilterDao.loadUnuploadedFilter(plans);
        if (filter != null) {
            SsqApi.reportUserForecastFilter(filter, new FilterSaveListener(this, plans, filter), new FilterSaveErrorListener(this));
        } else {
            syncTask.manager.filtersSynced = true;
        }

    }
}
