/*
 * Reacts to a failed request on the achievement screen by calling loadFromServer again at once;
 * there is no delay or attempt limit here.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoadErrorCallback implements Response.ErrorListener {

    final ContentAchievementActivity activity;

    LoadErrorCallback(ContentAchievementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.loadFromServer();
    }
}
