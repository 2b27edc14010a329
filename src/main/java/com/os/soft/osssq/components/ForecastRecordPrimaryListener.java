/*
 * Forwards a tapped record item to the owner's itemClickListener when one is set, then collapses
 * the owner in every case.
 */
package com.os.soft.osssq.components;

import android.view.View;

import com.os.soft.osssq.adapters.DeletableTextAdapter;

class ForecastRecordPrimaryListener implements DeletableTextAdapter.OnItemActionListener {
    final ForecastRecordSelectView view;

    ForecastRecordPrimaryListener(ForecastRecordSelectView view) {
        this.view = view;
    }

    @Override
    public void onItemAction(View view, DeletableTextAdapter.ItemData data) {
        // The parameter named view shadows the field, so the owner is reached through this.view.
        if (this.view.itemClickListener != null) {
            this.view.itemClickListener.onItemAction(view, data);
        }
        this.view.collapse();
    }
}
