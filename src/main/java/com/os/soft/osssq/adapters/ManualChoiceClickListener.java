/*
 * Opens the manual-choice screen for a tapped favorite with request code 1. It first stores the
 * plan in FavoritePlanAdapter.pendingFavoritePlan, so the AddFavoriteAction passed along can save
 * the edit under that plan's id.
 */
package com.os.soft.osssq.adapters;

import android.view.View;

import com.os.soft.osssq.activity.ContentManualChoiceActivity;
import com.os.soft.osssq.pojo.FavoritePlan;

class ManualChoiceClickListener implements View.OnClickListener {
    final FavoritePlanAdapter.ViewHolder holder;
    final FavoritePlan plan;

    ManualChoiceClickListener(FavoritePlanAdapter.ViewHolder holder, FavoritePlan plan) {
        this.holder = holder;
        this.plan = plan;
    }

    @Override
    public void onClick(View v) {
        FavoritePlanAdapter.pendingFavoritePlan = plan;
        ContentManualChoiceActivity.startForResult(holder.adapter.fragment,
                1, plan, new FavoritePlanAdapter.AddFavoriteAction());
    }
}
