/*
 * Handles the delete response. The progress bar is hidden first for every code. A success code
 * removes the selected plans from both the cache and the adapter, while re-login or any other code
 * only shows a toast.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.LuckyPlanCache;

import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

class LuckySaveResponseListener implements Response.Listener<ApiResponse<String>> {

    final LuckySaveClickListener parent;

    LuckySaveResponseListener(LuckySaveClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(ApiResponse<String> response) {

        parent.fragment.progressBar.setVisibility(View.GONE);

        if (response.getCode() == ApiTypes.ResultCode.Success) {
            // Reads the selection again at response time and updates the cache before the adapter
            // drops the selected plans.
            LuckyPlanCache.removeLuckyPlans(parent.fragment.adapter.getSelectedPlans());
            parent.fragment.adapter.removeSelectedPlans();

        } else if (response.getCode() == ApiTypes.ResultCode.Relogin) {
            CommonUtils2.showToast(R.string.msg_reLogin);

        } else {
            CommonUtils2.showToast(R.string.common_msg_netwrong);
        }
    }
}
