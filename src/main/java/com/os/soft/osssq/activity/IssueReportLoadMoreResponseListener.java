/*
 * Appends the next page of issue reports once the server replies: the footer spinner is stopped, a
 * relogin result opens the login screen, and only a success with a non-null list adds items.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.IssueReport;
import app.account.ActivityNavigator;
import app.common.ApiTypes;
import app.net.ApiResponse;

import java.util.List;

class IssueReportLoadMoreResponseListener implements Response.Listener<ApiResponse<IssueReport>> {
    final IssueReportLoadMoreListener owner;

    IssueReportLoadMoreResponseListener(final IssueReportLoadMoreListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(ApiResponse<IssueReport> response) {
        // With a null refresh view the whole reply is dropped, footer state included.
        if (this.owner.activity.refreshView != null) {
            this.owner.activity.refreshView.onFooterRefreshComplete();
            if (ActivityNavigator.handleReloginResult(response)) {
                ActivityNavigator.openLoginJustFinish(this.owner.activity, this.owner.activity.REQUEST_CODE);
            } else {
                // Other result codes are ignored, with no toast and no change to the load-more
                // state.
                if (response.getCode() == ApiTypes.ResultCode.Success) {
                    List<IssueReport> reports = response.getList();
                    if (this.owner.activity.adapter != null && reports != null) {
                        this.owner.activity.adapter.addItems(reports);
                    }
                }
            }
        }
    }
}
