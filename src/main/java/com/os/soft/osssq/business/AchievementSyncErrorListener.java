/*
 * Reopens the report gate after a failed request so a later call can retry; the counters are kept.
 */
package com.os.soft.osssq.business;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class AchievementSyncErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        AchievementManager.syncing = true;
    }
}
