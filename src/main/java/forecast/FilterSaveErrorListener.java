/*
 * When a filter upload fails, sets the filter flag of the running sync so the task's wait can end,
 * without marking the filter uploaded in the database.
 */
package forecast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FilterSaveErrorListener implements Response.ErrorListener {

    final SyncCallback parent;

    FilterSaveErrorListener(SyncCallback outer) {
        this.parent = outer;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.parent.syncTask.manager.filtersSynced = true;
    }

}
