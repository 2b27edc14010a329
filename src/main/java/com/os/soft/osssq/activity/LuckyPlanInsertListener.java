/*
 * Handles the server's reply to inserting a lucky plan. On success with a plan that has numbers,
 * it scores the plan locally and sends that score to the server, passing control to the score
 * listeners. Every other outcome sets titleEnabledFlag to true to end the progress loop and shows
 * a message picked from the result code.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.LuckyPlan;
import com.os.soft.osssq.utils.ChromosomeScorer;
import com.os.soft.osssq.utils.SsqApi;

import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

class LuckyPlanInsertListener implements Response.Listener<ApiResponse<LuckyPlan>> {

    final GenerateLuckyClickListener parent;

    LuckyPlanInsertListener(GenerateLuckyClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(ApiResponse<LuckyPlan> response) {
        handleResponse(response);
    }


    public void handleResponse(ApiResponse<LuckyPlan> response) {
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            final LuckyPlan plan = response.getData();
            // 如果得到的方案没有号码，总是提示生成失败，不要给用户看到错的数据
            if (plan == null || plan.getPlanNumbers() == null || plan.getPlanNumbers().size() <= 0) {
                parent.activity.titleEnabledFlag = true;
                CommonUtils2.showToast(R.string.msg_luckyChoice_generationFail);
            } else {
                // The score is worked out before the update request and kept by the success
                // listener, which puts it on the plan only if the server accepts it.
                final double luckyScore = ChromosomeScorer.scorePlan(plan);
                SsqApi.updateLuckyPlanScore(plan.getId(), luckyScore, new LuckyScoreUpdateListener(this, plan, luckyScore), new LuckyScoreErrorListener(this));
            }
        } else {
            parent.activity.titleEnabledFlag = true;
            // Codes are checked in order: realname-exists and relogin each get their own message,
            // and anything else falls back to the generic network message.
            if (response.getCode() == ApiTypes.ResultCode.LuckyPlanRealnameExist) {
                CommonUtils2.showToast(R.string.msg_luckyChoice_luckyPlanRealnameExist);
            } else if (response.getCode() == ApiTypes.ResultCode.Relogin) {
                CommonUtils2.showToast(R.string.msg_reLogin);
            } else {
                CommonUtils2.showToast(R.string.common_msg_netwrong);
            }
        }
    }
}
