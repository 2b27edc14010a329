/*
 * Volley error callback for the request that fills the promotion list: any failure reports an
 * unsuccessful refresh to the adapter through dispatchRefreshStatus(false).
 */
package com.os.soft.osssq.adapters;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 填充应用推广列表出错时的回调.
 */
class AppRecommandFallbackErrorListener implements Response.ErrorListener {
    final AppRecommendAdapter adapter;
    
    AppRecommandFallbackErrorListener(AppRecommendAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        adapter.dispatchRefreshStatus(false);
    }
}
