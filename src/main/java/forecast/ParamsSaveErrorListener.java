/*
 * When a parameter upload fails, sets the parameter flag of the running sync so the task's wait
 * can end, without marking the parameters uploaded.
 */
package forecast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ParamsSaveErrorListener implements Response.ErrorListener {

    final SyncCallback parent;

    ParamsSaveErrorListener(SyncCallback outer) {
        this.parent = outer;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.parent.syncTask.manager.paramsSynced = true;
    }

}
