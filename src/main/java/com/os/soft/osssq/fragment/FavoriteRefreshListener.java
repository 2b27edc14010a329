/*
 * Pull-to-refresh handler for the favorites list that requests the plans from the server. The
 * success and error listeners each hold this listener to reach the fragment.
 */
package com.os.soft.osssq.fragment;

import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.utils.SsqApi;

/**
 * 收藏下拉刷新监听器
 */
class FavoriteRefreshListener implements PullToRefreshView.OnRefreshListener {

    final ContentFavoriteListFragment fragment;

    FavoriteRefreshListener(ContentFavoriteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshView refreshView) {
        SsqApi.requestFavoritePlans(new FavoriteListSuccessListener(this), new FavoriteListErrorListener(this));
    }
}
