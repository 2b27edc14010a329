/*
 * Handles the server reply to a parameter upload. It always sets the parameter flag of the running
 * sync. Only when the reply code is Success does it mark these parameters as uploaded, using the
 * same database session that loaded them.
 */
package forecast;

import com.android.volley.Response;
import app.common.ApiTypes;
import app.database.DbSession;
import app.net.ApiResponse;
import com.os.soft.osssq.business.ForecastParamsDao;
import com.os.soft.osssq.pojo.ForecastParams;

class ParamsSaveListener implements Response.Listener<ApiResponse<String>> {

    final SyncCallback parent;

    final DbSession plans;

    final ForecastParams params;


    ParamsSaveListener(SyncCallback outer, DbSession plans, ForecastParams params) {
        this.parent = outer;
        this.plans = plans;
        this.params = params;
    }

    @Override
    public void onResponse(ApiResponse<String> t) {
        this.onParamsSaved(t);
    }

    public void onParamsSaved(ApiResponse<String> t) {
        // Set before the code check, so a non-success reply still releases the sync task's wait.
        this.parent.syncTask.manager.paramsSynced = true;
        if (t.getCode() == ApiTypes.ResultCode.Success) {
            ForecastParamsDao.markParamsUploaded(plans, this.params.getId());
        }
    }


}
