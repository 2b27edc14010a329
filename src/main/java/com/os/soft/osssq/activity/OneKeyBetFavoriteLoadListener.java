/*
 * Success callback for the favorites load. It fills FavoritePlanCache from the response, dismisses
 * the progress dialog and calls loadRecommendedPlans, so success and error both end at that step.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.os.soft.osssq.business.FavoritePlanCache;

import java.util.HashMap;

import app.net.ApiResponse;

class OneKeyBetFavoriteLoadListener implements Response.Listener {
    final ContentOneKeyBetActivity activity;

    OneKeyBetFavoriteLoadListener(ContentOneKeyBetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        ApiResponse<HashMap> response = (ApiResponse<HashMap>) o;
        handleLoaded(response);
    }

    public void handleLoaded(ApiResponse<HashMap> response) {
        // The cache is filled before loadRecommendedPlans is called.
        FavoritePlanCache.loadFromResponse(response);
        activity.dismissProgressDialog();
        activity.loadRecommendedPlans();
    }
}
