/*
 * On a failed favorites load, shows whatever FavoritePlanCache already holds instead of an error,
 * so the list falls back to cached plans.
 */
package com.os.soft.osssq.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.os.soft.osssq.business.FavoritePlanCache;

class FavoriteLoadErrorListener implements Response.ErrorListener {
    final ContentFavoriteListFragment fragment;

    FavoriteLoadErrorListener(ContentFavoriteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.showPlans(FavoritePlanCache.getFavorites());
    }

}
