/*
 * When the data collections request fails, it logs and sets the shared StateObservable to false.
 * DataCollectionsSaveTask sets that same state to true after a successful save.
 */
package com.os.soft.osssq.utils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DataCollectionsErrorListener implements Response.ErrorListener {
    final WebViewManager owner;

    DataCollectionsErrorListener(WebViewManager owner) {
        this.owner=owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        android.util.Log.d(WebViewManager.TAG,"加载 DataCollections 失败");
        WebViewManager.StateObservable.getInstance().setState(false);
    }
}
