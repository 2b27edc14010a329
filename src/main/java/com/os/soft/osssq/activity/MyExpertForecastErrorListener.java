/*
 * Volley failure handler for the my expert forecast request: it hides the page's progress bar if
 * it is showing and shows a network-error toast. The activity's expertInfo is left as it was, so
 * the page's click handlers keep showing their info-error toast while it is null.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;
import app.common2.CommonUtils2;

/**
 * 我的专家预测请求失败接受类
 */
class MyExpertForecastErrorListener implements Response.ErrorListener {

    final ContentMyExpertForecastActivity activity;

    MyExpertForecastErrorListener(ContentMyExpertForecastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (this.activity.progressBar.getVisibility() == View.VISIBLE) {
            this.activity.progressBar.setVisibility(View.GONE);
        }
        CommonUtils2.showToast(R.string.common_msg_netwrong);
    }

}
