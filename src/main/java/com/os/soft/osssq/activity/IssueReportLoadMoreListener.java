/*
 * Fetches the next page of issue reports when the list is pulled up, with response and error
 * listeners that reach the activity through this object.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.utils.SsqApi;

class IssueReportLoadMoreListener implements PullToRefreshView.OnLoadMoreListener {
    final ContentIssueReportActivity activity;

    IssueReportLoadMoreListener (ContentIssueReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(PullToRefreshView view) {
        // Paging is by count: with 40 reports shown, 40 is sent along with the page size, whereas
        // pull refresh sends 0.
        SsqApi.requestIssueReportsByCount(this.activity.adapter.getCount(), this.activity.pageSize, new IssueReportLoadMoreResponseListener(this), new Response.ErrorListener[]{
                new IssueReportLoadMoreErrorListener(this)
        });
    }
}
