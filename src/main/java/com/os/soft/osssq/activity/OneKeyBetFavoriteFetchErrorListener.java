/*
 * Error callback for a favorites request that logs the failure and then calls loadLuckyPlans, so
 * the flow continues rather than stopping at the error.
 */
package com.os.soft.osssq.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OneKeyBetFavoriteFetchErrorListener implements Response.ErrorListener {
    final ContentOneKeyBetActivity activity;

    OneKeyBetFavoriteFetchErrorListener(ContentOneKeyBetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String TAG = ContentOneKeyBetActivity.class.getName();
        Log.e(TAG, "从网络请求收藏夹号码出错", error);
        activity.loadLuckyPlans();
    }
}
