/*
 * Handles a network failure during an expert search by ending the footer's load-more state, so the
 * list can be pulled again, and toasting the network-error message.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;
import app.common2.CommonUtils2;

/**
 * 后台返回错误
 */
class ExpertSearchErrorListener implements Response.ErrorListener {

    /**
     * 监听器归属的Activity对象
     */
    final ContentExpertSearchActivity activity;

    ExpertSearchErrorListener(ContentExpertSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.refreshView.onFooterRefreshComplete();
        CommonUtils2.showToast(R.string.common_msg_netwrong);
    }
}
