/*
 * When deleting plans on the server fails, sets the server-id flag of the running sync so its wait
 * can end, and leaves the local plans unmarked.
 */
package forecast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PlanIdsSaveErrorListener implements Response.ErrorListener {

    final SyncCallback parent;

    PlanIdsSaveErrorListener(SyncCallback outer) {
        this.parent = outer;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.parent.syncTask.manager.serverIdsSynced = true;
    }

}
