/*
 * Volley error handler for the lucky score update. Through the insert listener's parent click
 * listener, it sets titleEnabledFlag to true, then shows the generic network failure message.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class LuckyScoreErrorListener implements Response.ErrorListener {

    final LuckyPlanInsertListener parent;

    LuckyScoreErrorListener(LuckyPlanInsertListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        parent.parent.activity.titleEnabledFlag = true;
        CommonUtils2.showToast(R.string.common_msg_netwrong);
    }
}
