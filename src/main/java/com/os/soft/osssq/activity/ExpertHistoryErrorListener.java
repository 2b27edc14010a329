/*
 * Reacts to a network failure on the forecast history screen only by toasting the network-error
 * message; none of the activity's views are changed.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;
import app.common2.CommonUtils2;

/**
 * 网络错误
 */
class ExpertHistoryErrorListener implements Response.ErrorListener {

    /**
     * 监听器归属的Activity对象
     */
    final ContentExpertForecastHistoryActivity activity;

    ExpertHistoryErrorListener(ContentExpertForecastHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        CommonUtils2.showToast(R.string.common_msg_netwrong);
    }
}
