/*
 * Requests the first page of issue reports when the list is pulled down, using the refresh
 * response and error listeners.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.utils.SsqApi;

class IssueReportPullRefreshListener  implements PullToRefreshView.OnRefreshListener {
    final ContentIssueReportActivity activity;

    IssueReportPullRefreshListener (ContentIssueReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshView view) {
        // Starting at count 0 asks for the list from the top, unlike load-more, which sends the
        // adapter's count.
        SsqApi.requestIssueReportsByCount(0, this.activity.pageSize, new IssueReportRefreshResponseListener(this), new Response.ErrorListener[]{
                new IssueReportRefreshErrorListener(this)
        });
    }
}
