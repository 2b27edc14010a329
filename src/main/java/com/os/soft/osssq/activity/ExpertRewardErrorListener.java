/*
 * Handles a network failure in a reward request by toasting the network-error message and hiding
 * the reward screen's progress bar; the activity is not finished.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;
import app.common2.CommonUtils2;

/**
 * 打赏错误
 */
class ExpertRewardErrorListener implements Response.ErrorListener {

    /**
     * 监听器归属的Activity对象
     */
    final ContentExpertRewardActivity activity;

    ExpertRewardErrorListener(ContentExpertRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        CommonUtils2.showToast(R.string.common_msg_netwrong);
        activity.progressBar.setVisibility(View.GONE);
    }
}
