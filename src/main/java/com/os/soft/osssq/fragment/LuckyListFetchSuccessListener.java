/*
 * Handles the lucky plan response. The header refresh is ended on every code. On success the
 * response is stored in LuckyPlanCache before the cached plans are shown.
 */
package com.os.soft.osssq.fragment;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.LuckyPlanCache;
import app.common.ApiTypes;
import app.net.ApiResponse;
import app.common2.CommonUtils2;

import java.util.HashMap;

final class LuckyListFetchSuccessListener implements Response.Listener<ApiResponse<HashMap>> {

    private final LuckyListRefreshListener parent;

    LuckyListFetchSuccessListener(LuckyListRefreshListener p) {
        this.parent = p;
    }

    @Override
    public void onResponse(ApiResponse<HashMap> response) {
        parent.fragment.refreshView.onHeaderRefreshComplete();
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            // The cache is filled first because showList is given the plans as read back from the
            // cache.
            LuckyPlanCache.loadFromResponse(response);
            parent.fragment.showList(LuckyPlanCache.getLuckyPlans());
        } else if (response.getCode() == ApiTypes.ResultCode.Relogin) {
            CommonUtils2.showToast(R.string.msg_reLogin);
        } else {
            CommonUtils2.showToast(R.string.common_msg_netwrong);
        }
    }

}
