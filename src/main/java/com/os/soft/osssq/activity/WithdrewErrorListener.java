/*
 * Handles a failed withdrawal-screen request. A network error toast is shown, the spinner is
 * hidden, and the balance area is redrawn from the statistic already held. That statistic may
 * still be null if no statistic reply has arrived.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class WithdrewErrorListener implements Response.ErrorListener {

    final ContentWithdrewActivity activity;

    WithdrewErrorListener(ContentWithdrewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        //消息提示
        CommonUtils2.showToast(this.activity.getString(R.string.common_msg_netwrong));
        this.activity.progressBar.setVisibility(View.GONE);
        //处理用户界面上的余额信息
        this.activity.showBalance(activity.statistic);
    }
}
