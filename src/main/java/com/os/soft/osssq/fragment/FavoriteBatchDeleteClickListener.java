/*
 * Deletes the favorite plans selected in the list. After checking the network and that something
 * is selected, it collects the plan ids, shows the progress bar and sends one deleteFavoritePlan
 * request. FavoriteDeleteListener hides the bar and updates the list when the reply arrives.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import app.common2.CommonUtils2;
import app.config2.AppContext;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.FavoritePlan;
import com.os.soft.osssq.utils.SsqApi;

import java.util.ArrayList;
import java.util.List;

class FavoriteBatchDeleteClickListener implements View.OnClickListener {
    final ContentFavoriteListFragment fragment;

    FavoriteBatchDeleteClickListener(ContentFavoriteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!AppContext.isNetworkAvailable()) {
            CommonUtils2.showToast(R.string.common_msg_netwrong);
            return;
        }

        // The adapter is a static field on ContentFavoriteListFragment, not reached through this
        // fragment instance.
        List<FavoritePlan> favorites = ContentFavoriteListFragment.adapter.getSelectedPlans();
        // A null selection and an empty selection both end with the noSelected toast and no
        // request.
        if (favorites == null || favorites.size() == 0) {
            CommonUtils2.showToast(R.string.fragment_luckyFavorite_message_noSelected);
            return;
        }

        List<Long> planIds = new ArrayList();
        for (FavoritePlan plan : favorites) {
            planIds.add(plan.getId());
        }
        this.fragment.progressBar.setVisibility(View.VISIBLE);
        SsqApi.deleteFavoritePlan(planIds,
                new FavoriteDeleteListener(this),
                new Response.ErrorListener[]{new ExpertForecastErrorListener(this)});
    }
}
