/*
 * Appends the next page of integral records once the server replies: the footer spinner is stopped
 * first, a relogin result sends the user to the login screen instead, and only a success with a
 * non-null list adds items.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.IntegralRecord;
import app.account.ActivityNavigator;
import app.common.ApiTypes;
import app.net.ApiResponse;

import java.util.List;

class IntegralRecordLoadMoreResponseListener implements Response.Listener<ApiResponse<IntegralRecord>> {
    final IntegralRecordLoadMoreListener owner;

    IntegralRecordLoadMoreResponseListener(final IntegralRecordLoadMoreListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(ApiResponse<IntegralRecord> response) {
        // With a null refresh view the whole reply is dropped, footer state included.
        if (this.owner.activity.refreshView != null) {
            this.owner.activity.refreshView.onFooterRefreshComplete();
            if (ActivityNavigator.handleReloginResult(response)) {
                ActivityNavigator.openLoginJustFinish(this.owner.activity, this.owner.activity.REQUEST_CODE);
            } else {
                // Other result codes are ignored here, with no toast and no change to whether
                // load-more stays enabled.
                if (response.getCode() == ApiTypes.ResultCode.Success) {
                    List<IntegralRecord> records = response.getList();
                    if (this.owner.activity.adapter != null && records != null) {
                        this.owner.activity.adapter.addItems(records);
                    }
                }
            }
        }
    }
}
