/*
 * When a row's award text is clicked, opens a FavoriteNumberDialog for that row's plan, passing
 * the plan in a Bundle built with the adapter's activity.
 */
package com.os.soft.osssq.adapters;

import android.os.Bundle;
import android.view.View;

import com.os.soft.osssq.dialogs.FavoriteNumberDialog;
import com.os.soft.osssq.pojo.FavoritePlan;

class ShowDetailClickListener implements View.OnClickListener {

    final FavoritePlanAdapter.ViewHolder holder;
    final FavoritePlan plan;

    ShowDetailClickListener(FavoritePlanAdapter.ViewHolder holder, FavoritePlan plan) {
        this.holder = holder;
        this.plan = plan;
    }

    @Override
    public void onClick(View v) {
        Bundle args = new Bundle();
        // The plan goes in under the key "favoritePlanData", the name the dialog side must use to
        // read it.
        args.putSerializable("favoritePlanData", plan);
        FavoriteNumberDialog dialog = new FavoriteNumberDialog(holder.adapter.activity, args);
        dialog.show();
    }
}
