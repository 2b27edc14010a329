/*
 * Replaces the integral record list with the first page from the server: it stops the header
 * spinner, opens the login screen on a relogin result, and on success sets the items and decides
 * whether load-more stays enabled.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.IntegralRecord;
import app.account.ActivityNavigator;
import app.common.ApiTypes;
import app.net.ApiResponse;

import java.util.List;

class IntegralRecordRefreshResponseListener implements Response.Listener<ApiResponse<IntegralRecord>> {
    final IntegralRecordPullRefreshListener owner;

    IntegralRecordRefreshResponseListener(final IntegralRecordPullRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(ApiResponse<IntegralRecord> response) {
        if (this.owner.activity.refreshView != null) {
            this.owner.activity.refreshView.onHeaderRefreshComplete();
            if (ActivityNavigator.handleReloginResult(response)) {
                ActivityNavigator.openLoginJustFinish(this.owner.activity, this.owner.activity.REQUEST_CODE);
            } else {
                if (response.getCode() == ApiTypes.ResultCode.Success) {
                    List<IntegralRecord> records = response.getList();
                    if (this.owner.activity.adapter != null && records != null) {
                        // A short page means nothing more to fetch: with a page size of 20, 12
                        // records turn load-more off, while exactly 20 keep it on.
                        if (records.size() < this.owner.activity.pageSize) {
                            this.owner.activity.refreshView.setEnablePullLoadMoreDataStatus(false);
                        } else {
                            this.owner.activity.refreshView.setEnablePullLoadMoreDataStatus(true);
                        }
                        this.owner.activity.adapter.setItems(records);
                    }
                }
                // The normal empty view is restored for any reply that is not a relogin, replacing
                // an error view left by an earlier failed refresh even when this reply is not a
                // success.
                this.owner.activity.listView.setEmptyView(this.owner.activity.emptyView);
            }
        }
    }
}
