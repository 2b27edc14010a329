/*
 * Replaces the issue report list with the first page from the server, stopping the header spinner
 * and deciding from the page size whether load-more stays enabled.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.IssueReport;
import app.common.ApiTypes;
import app.net.ApiResponse;

import java.util.List;

class IssueReportRefreshResponseListener implements Response.Listener<ApiResponse<IssueReport>> {
    final IssueReportPullRefreshListener owner;

    IssueReportRefreshResponseListener(final IssueReportPullRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(ApiResponse<IssueReport> response) {
        if (this.owner.activity.refreshView != null) {
            this.owner.activity.refreshView.onHeaderRefreshComplete();

            // Unlike the integral record refresh, there is no relogin check, and a failure code
            // changes nothing beyond the stopped spinner.
            if (response.getCode() == ApiTypes.ResultCode.Success) {
                List<IssueReport> reports = response.getList();
                if (this.owner.activity.adapter != null && reports != null) {
                    // With a page size of 20, 12 reports turn load-more off, while 20 keep it on.
                    if (reports.size() < this.owner.activity.pageSize) {
                        this.owner.activity.refreshView.setEnablePullLoadMoreDataStatus(false);
                    } else {
                        this.owner.activity.refreshView.setEnablePullLoadMoreDataStatus(true);
                    }
                    // The normal empty view replaces a possible error view only on a success with
                    // a non-null list.
                    this.owner.activity.listView.setEmptyView(this.owner.activity.emptyView);
                    this.owner.activity.adapter.setItems(reports);
                }
            }
        }
    }
}
