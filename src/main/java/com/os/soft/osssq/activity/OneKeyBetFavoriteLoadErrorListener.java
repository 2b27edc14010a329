/*
 * Error callback for the favorites load that logs the failure, dismisses the progress dialog and
 * calls loadRecommendedPlans, the same next step the success listener takes.
 */
package com.os.soft.osssq.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OneKeyBetFavoriteLoadErrorListener implements Response.ErrorListener {
    final ContentOneKeyBetActivity activity;

    OneKeyBetFavoriteLoadErrorListener(ContentOneKeyBetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String TAG = ContentOneKeyBetActivity.class.getName();
        Log.e(TAG, "从网络请求收藏夹号码出错", error);
        activity.dismissProgressDialog();
        activity.loadRecommendedPlans();
    }
}
