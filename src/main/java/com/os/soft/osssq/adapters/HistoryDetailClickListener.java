/*
 * Opens the 1772 detail screen for one history row, passing that row's issue.
 */
package com.os.soft.osssq.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.os.soft.osssq.activity.ContentMy1772DetailActivity;
import com.os.soft.osssq.pojo.NumberDistribute;
import app.common2.ActivityUtils;

class HistoryDetailClickListener implements View.OnClickListener {
    final My1772HistoryAdapter.ItemViewWrapper holder;
    final NumberDistribute distribute;

    HistoryDetailClickListener(My1772HistoryAdapter.ItemViewWrapper holder, NumberDistribute distribute) {
        this.holder = holder;
        this.distribute = distribute;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The issue is stored as text, e.g. issue 105 is sent as "105", so it must be read back
        // with getString.
        bundle.putString("My1772DetailIssueKey", String.valueOf(distribute.getIssue()));
        // The adapter's context is cast to Activity, so the adapter must hold one.
        ActivityUtils.startActivity((Activity)holder.adapter.context,
                ContentMy1772DetailActivity.class, bundle);
    }
}
