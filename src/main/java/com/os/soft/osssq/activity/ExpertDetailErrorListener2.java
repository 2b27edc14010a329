/*
 * Volley failure handler for the expert detail request: it marks the expert part as loaded, shows
 * the placeholder view and a network-error toast, then lets the page check whether all loads are
 * complete.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;
import app.common2.CommonUtils2;

/**
 * 专家信息请求失败接受类
 */
class ExpertDetailErrorListener2 implements Response.ErrorListener {

    final ContentMyExpertForecastDetailActivity activity;

    ExpertDetailErrorListener2(ContentMyExpertForecastDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Must be set before checkLoadComplete so that check sees the expert request as finished.
        activity.expertLoaded = true;
        activity.placeholder.setVisibility(View.VISIBLE);
        CommonUtils2.showToast(R.string.common_msg_netwrong);
        activity.checkLoadComplete();
    }

}
