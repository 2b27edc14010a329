/*
 * Opens the score detail screen for one number pool through ContentScoreDetailActivity.launch,
 * passing the adapter's amount as a float and its plan title. Taps within 800 ms of the last
 * accepted one are ignored.
 */
package com.os.soft.osssq.adapters;

import android.view.View;

import com.os.soft.osssq.activity.ContentScoreDetailActivity;
import com.os.soft.osssq.pojo.NumberPool;

class ScoreDetailClickListener implements View.OnClickListener {
    final My1772Adapter.ItemViewWrapper holder;
    final NumberPool pool;
    private long lastClickTime;

    ScoreDetailClickListener(My1772Adapter.ItemViewWrapper holder, NumberPool pool) {
        this.holder = holder;
        this.pool = pool;
        this.lastClickTime = 0L;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime < 800) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // Amount and title are read from the adapter when the tap happens, not when the row was
        // bound.
        ContentScoreDetailActivity.launch(holder.adapter.context, holder.adapter.amount.floatValue(), pool, holder.adapter.planTitle);
    }
}
