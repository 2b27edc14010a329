/*
 * When the favorites request fails, ends the pull-to-refresh header and redraws the list from the
 * locally cached favorites, so the last known plans stay visible.
 */
package com.os.soft.osssq.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.os.soft.osssq.business.FavoritePlanCache;

/**
 * 收藏列表请求失败
 */
class FavoriteListErrorListener implements Response.ErrorListener {

    final FavoriteRefreshListener parent;

    FavoriteListErrorListener(FavoriteRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        parent.fragment.refreshView.onHeaderRefreshComplete();
        parent.fragment.showPlans(FavoritePlanCache.getFavorites());
    }
}
