/*
 * Opens the star detail screen for one row of Pelrimex1772StarAdapter, passing the row's issue.
 */
package com.os.soft.osssq.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.os.soft.osssq.activity.ContentPelrimex1772StarDetailActivity;
import com.os.soft.osssq.pojo.HistoryStar;
import app.common2.ActivityUtils;

class HistoryStarClickListener implements View.OnClickListener {
    final Pelrimex1772StarAdapter.ItemViewWrapper holder;
    final HistoryStar star;

    HistoryStarClickListener(Pelrimex1772StarAdapter.ItemViewWrapper holder, HistoryStar star) {
        this.holder = holder;
        this.star = star;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The issue is sent as a string, e.g. 105 as "105", under this key.
        bundle.putString("Marsor1772StarIssueKey", String.valueOf(star.getIssue()));
        // The adapter's context must be an Activity because of this cast.
        ActivityUtils.startActivity((Activity) holder.adapter.context,
                ContentPelrimex1772StarDetailActivity.class, bundle);
    }
}
