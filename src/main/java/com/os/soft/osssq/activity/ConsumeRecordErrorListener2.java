/*
 * Reacts to a network failure on a follow-up load of consumption records. It toasts the
 * network-error message and ends the footer's load-more state, so the list can be pulled again.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;
import app.common2.CommonUtils2;

/**
 * 多次获取错误处理
 */
class ConsumeRecordErrorListener2 implements Response.ErrorListener {

    /**
     * 监听器归属的Activity对象
     */
    final ContentExpertForecastConsumeRecordActivity activity;

    ConsumeRecordErrorListener2(ContentExpertForecastConsumeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        CommonUtils2.showToast(R.string.common_msg_netwrong);
        activity.refreshView.onFooterRefreshComplete();
    }
}
