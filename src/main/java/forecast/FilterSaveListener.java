/*
 * Handles the server reply to a filter upload. It always sets the filter flag of the running sync.
 * Only when the reply code is Success does it record the filter as uploaded, using the same
 * database session that queried it.
 */
package forecast;

import com.android.volley.Response;
import app.common.ApiTypes;
import app.database.DbSession;
import app.net.ApiResponse;
import com.os.soft.osssq.business.ForecastFilterDao;
import com.os.soft.osssq.pojo.ForecastFilter;

class FilterSaveListener implements Response.Listener<ApiResponse<String>> {

    final SyncCallback parent;

    final DbSession plans;
    final ForecastFilter filter;


    FilterSaveListener(SyncCallback outer, DbSession plans, ForecastFilter filter) {
        this.parent = outer;
        this.plans = plans;
        this.filter = filter;
    }

    @Override
    public void onResponse(ApiResponse<String> t) {
        this.onFilterSaved(t);
    }

    public void onFilterSaved(ApiResponse<String> t) {
        // Set before the code check, so a non-success reply still releases the sync task's wait.
        this.parent.syncTask.manager.filtersSynced = true;
        if (t.getCode() == ApiTypes.ResultCode.Success) {
            ForecastFilterDao.markFilterUploaded(plans, this.filter.getId());
        }
    }

}
