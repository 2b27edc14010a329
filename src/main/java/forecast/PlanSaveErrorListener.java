/*
 * When the plan upload fails, sets the plan flag of the running sync so its wait can end.
 */
package forecast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PlanSaveErrorListener implements Response.ErrorListener {

    final SyncCallback parent;

    PlanSaveErrorListener(SyncCallback outer) {
        this.parent = outer;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.parent.syncTask.manager.plansSynced = true;
    }


}
