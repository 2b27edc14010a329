/*
 * Handles taps on the fixed "all" entry of a ForecastRecordSelectView. It builds an item with
 * payload 0 and sends it to the delete listener in delete mode or to the click listener otherwise,
 * then collapses the view.
 */
package com.os.soft.osssq.components;

import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.DeletableTextAdapter;

class ForecastRecordAllClickListener implements View.OnClickListener {
    final ForecastRecordSelectView view;
    private long lastClickTime;

    ForecastRecordAllClickListener(ForecastRecordSelectView view) {
        this.view = view;
        this.lastClickTime = 0;
    }

    @Override
    public void onClick(View clkView) {
        long timeDiff = System.currentTimeMillis() - lastClickTime;

        // Taps within 500 ms of the last accepted one are dropped; lastClickTime starts at 0, so
        // the first tap passes.
        if (timeDiff >= 500) {
            lastClickTime = System.currentTimeMillis();
            DeletableTextAdapter.ItemData data = new DeletableTextAdapter.ItemData();
            data.setTitle(view.getContext().getString(R.string.forecastrecord_all));
            data.setPayload(0);

            if (view.adapter.isDeleteMode()) {
                if (view.itemDeletedListener != null) {
                    view.itemDeletedListener.onItemAction(clkView, data);
                }
            } else if (view.itemClickListener != null) {
                view.itemClickListener.onItemAction(clkView, data);
            }

            view.collapse();
        }
    }
}
