/*
 * Reloads the star list from the start when pulled down; passing 0 makes StarListResponseListener
 * replace the adapter data instead of appending to it.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.PullToRefreshView;

class StarListRefreshListener implements PullToRefreshView.OnRefreshListener {

    final ContentPelrimex1772StarListActivity activity;

    StarListRefreshListener(ContentPelrimex1772StarListActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onRefresh(PullToRefreshView view) {
        activity.loadPage(0);
    }
}
