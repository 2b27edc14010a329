/*
 * Volley error listener that ignores every failure, with no log and no state change.
 */
package com.os.soft.osssq.utils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EmptyErrorListener implements Response.ErrorListener {
    final WebViewManager owner;

    EmptyErrorListener(WebViewManager owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }

}
