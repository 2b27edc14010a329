/*
 * Volley error callback for a load request: any failure is reported to the owning adapter as an
 * unsuccessful load through dispatchLoadStatus(false).
 */
package com.os.soft.osssq.adapters;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 加载出错时的回调.
 */
class AppRecommandErrorListener implements Response.ErrorListener {
    final AppRecommendAdapter adapter;
    
    AppRecommandErrorListener(AppRecommendAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        adapter.dispatchLoadStatus(false);
    }
    
}
