/*
 * On a failed bought-records request, it only calls the activity's showData() so the list is still
 * drawn.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BoughtRecordErrorListener implements Response.ErrorListener {

    final ContentBoughtRecordActivity activity;

    BoughtRecordErrorListener(ContentBoughtRecordActivity contentboughtrecordactivity) {
        activity = contentboughtrecordactivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        activity.showData();
    }
}
