/*
 * Pull-up on the issue detail page moves to the previous issue instead of appending data: the
 * footer is released at once, and a slide-in plays only when a previous issue exists.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.PullToRefreshView;

class IssueReportDetailLoadMoreListener implements PullToRefreshView.OnLoadMoreListener {
    final ContentIssueReportDetailActivity activity;

    IssueReportDetailLoadMoreListener(ContentIssueReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(PullToRefreshView view) {
        view.onFooterRefreshComplete();
        if (this.activity.prevIssue != null) {
            this.activity.refreshView.startAnimation(this.activity.slideInAnimation);
        }
        // Called even when there is no previous issue, so loadIssue receives null then.
        this.activity.loadIssue(this.activity.prevIssue);
    }
}
