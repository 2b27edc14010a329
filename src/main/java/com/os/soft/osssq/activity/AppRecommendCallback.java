/*
 * Turns the adapter's load and refresh results into screen state: each callback ends the matching
 * pull-to-refresh animation (footer for load-more, header for refresh), then rebuilds the
 * activity's shared empty view and attaches it to the list the first time.
 */
package com.os.soft.osssq.activity;


import app.common2.CommonUtils2;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.AppRecommendAdapter;
import com.os.soft.osssq.utils.LotteryViewStyler;

class AppRecommendCallback implements AppRecommendAdapter.AppRecommendCallback {
    final ContentAPPRecommendActivity activity;

    AppRecommendCallback(final ContentAPPRecommendActivity activity) {
        this.activity = activity;
    }

    /**
     * On failure shows a toast and the network-error placeholder; on success fills the same view
     * with the no-data text, which the list displays only while it has no items.
     */
    void updateEmptyState(final boolean success) {
        if (!success) {
            CommonUtils2.showToast(R.string.common_msg_netwrong);
            LotteryViewStyler.showNetworkErrorPlaceholder(this.activity, this.activity.emptyView);
        } else {
            LotteryViewStyler.fillLinearLayout(this.activity, this.activity.emptyView, this.activity.getString(R.string.appRecommand_nodata));
        }
        if (this.activity.listView.getEmptyView() == null) {
            this.activity.listView.setEmptyView(this.activity.emptyView);
        }
    }

    @Override
    public void onLoadStatus(final boolean success) {
        if (this.activity.refreshView != null) {
            this.activity.refreshView.onFooterRefreshComplete();
            this.updateEmptyState(success);
        }
    }

    @Override
    public void onRefreshStatus(final boolean success) {
        if (this.activity.refreshView != null) {
            this.activity.refreshView.onHeaderRefreshComplete();
            this.updateEmptyState(success);
        }
    }
}
