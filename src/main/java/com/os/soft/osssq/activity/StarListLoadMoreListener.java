/*
 * When the list is pulled up, loads more stars, passing the adapter's current item count. Once
 * items are shown this count is not 0, so the reply is appended rather than replacing the list.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.PullToRefreshView;

class StarListLoadMoreListener implements PullToRefreshView.OnLoadMoreListener {

    final ContentPelrimex1772StarListActivity activity;

    StarListLoadMoreListener(ContentPelrimex1772StarListActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onLoadMore(PullToRefreshView view) {
        activity.loadPage(activity.adapter.getCount());
    }
}
