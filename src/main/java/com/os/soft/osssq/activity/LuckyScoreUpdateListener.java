/*
 * Finishes lucky plan generation once the server has stored the plan's score. It sets
 * titleEnabledFlag first, on every reply, so the progress loop can end. On success it puts the
 * score and a count of 1 on the plan, caches it, sets the activity result and builds extras for
 * the lucky number dialog before showing it. Otherwise it shows the generation failure message.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.LuckyPlanCache;
import com.os.soft.osssq.dialogs.LuckyNumberDialog;
import com.os.soft.osssq.pojo.LuckyPlan;

import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

class LuckyScoreUpdateListener implements Response.Listener<ApiResponse<String>> {

    final LuckyPlanInsertListener parent;

    final LuckyPlan plan;

    final double score;

    LuckyScoreUpdateListener(LuckyPlanInsertListener parent, LuckyPlan plan, double score) {
        this.parent = parent;
        this.plan = plan;
        this.score = score;
    }

    @Override
    public void onResponse(ApiResponse<String> response) {
        handleResponse(response);
    }

    public void handleResponse(ApiResponse<String> response) {
        parent.parent.activity.titleEnabledFlag = true;
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            plan.setScore(score);
            plan.setCount(1);
            LuckyPlanCache.addLuckyPlan(plan);
            // -1 is the value of Activity.RESULT_OK, so the calling screen learns that a plan was
            // made.
            parent.parent.activity.setResult(-1);

            // A new Bundle replaces any earlier one, so the dialog sees only this plan, its goal
            // and the entry data.
            parent.parent.activity.pendingExtras = new Bundle();
            parent.parent.activity.pendingExtras.putSerializable("luckyPlanData", plan);
            parent.parent.activity.pendingExtras.putSerializable("goalKey", LuckyNumberDialog.LuckyDialogGoal.GoLuckyFavorite);
            parent.parent.activity.pendingExtras.putSerializable("comeInActivityKey", parent.parent.activity.comeInData);
            parent.parent.activity.showPendingDialog();
        } else {
            CommonUtils2.showToast(R.string.msg_luckyChoice_generationFail);
        }
    }
}
