/*
 * Volley error listener with an empty callback, so a failed request using it produces no log and
 * no state change.
 */
package com.os.soft.osssq.utils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SilentErrorListener implements Response.ErrorListener {
    final WebViewManager owner;

    SilentErrorListener(WebViewManager owner) {
        this.owner =owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
