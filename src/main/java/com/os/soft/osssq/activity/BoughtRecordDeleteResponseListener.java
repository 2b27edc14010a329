/*
 * Finishes a bought-record delete. On Success it removes the plans from BoughtPlanCache and makes
 * the list activity redraw; otherwise it shows a network error toast.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.BoughtPlanCache;

import java.util.List;

import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

class BoughtRecordDeleteResponseListener implements Response.Listener {

    final List list;
    final BoughtRecordDeleteClickListener owner;

    BoughtRecordDeleteResponseListener(BoughtRecordDeleteClickListener boughtrecorddeleteclicklistener, List list1) {
        owner = boughtrecorddeleteclicklistener;
        list = list1;
    }

    @Override
    public void onResponse(Object obj) {
        handleResult((ApiResponse) obj);
    }

    /**
     * The activity is reached through owner.owner, the click listener's item menu listener.
     * showData() runs after the cache removal, so the redrawn list no longer holds the deleted
     * plan.
     */
    public void handleResult(ApiResponse<String> apiresponse) {
        if (apiresponse.getCode() == ApiTypes.ResultCode.Success) {
            BoughtPlanCache.removeBoughtPlans(list);
            owner.owner.activity.showData();
            return;
        } else {
            CommonUtils2.showToast(R.string.msg_register_netwrong);
            return;
        }
    }
}
