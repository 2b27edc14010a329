/*
 * On a favorites load reply, the response is first loaded into FavoritePlanCache and the list is
 * then drawn from the cache, not from the response. As a result, the success and error paths both
 * display through the same cache.
 */
package com.os.soft.osssq.fragment;

import app.net.ApiResponse;

import com.android.volley.Response;
import com.os.soft.osssq.business.FavoritePlanCache;

import java.util.HashMap;

class FavoriteLoadListener implements Response.Listener {
    final ContentFavoriteListFragment fragment;

    FavoriteLoadListener(ContentFavoriteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse(((ApiResponse<HashMap>) response));
    }

    public void handleResponse(ApiResponse<HashMap> response) {
        FavoritePlanCache.loadFromResponse(response);
        this.fragment.showPlans(FavoritePlanCache.getFavorites());
    }
}
