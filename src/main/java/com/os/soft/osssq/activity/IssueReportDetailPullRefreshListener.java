/*
 * Pull-down on the issue detail page moves to the next issue: the header is released at once, and
 * a slide-out plays only when a next issue exists.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.PullToRefreshView;

class IssueReportDetailPullRefreshListener implements PullToRefreshView.OnRefreshListener {
    final ContentIssueReportDetailActivity activity;

    IssueReportDetailPullRefreshListener(ContentIssueReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshView view) {
        view.onHeaderRefreshComplete();
        if (this.activity.nextIssue != null) {
            this.activity.refreshView.startAnimation(this.activity.slideOutAnimation);
        }
        // Called even when there is no next issue, so loadIssue receives null then.
        this.activity.loadIssue(this.activity.nextIssue);
    }
}
