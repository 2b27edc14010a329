/*
 * Forwards an item action to the owner's itemDeletedListener when one is set, then collapses the
 * owner in every case.
 */
package com.os.soft.osssq.components;

import android.view.View;

import com.os.soft.osssq.adapters.DeletableTextAdapter;

class ForecastRecordSecondaryListener implements DeletableTextAdapter.OnItemActionListener {
    final ForecastRecordSelectView view;

    ForecastRecordSecondaryListener(ForecastRecordSelectView view) {
        this.view = view;
    }

    @Override
    public void onItemAction(View view, DeletableTextAdapter.ItemData data) {
        // The parameter named view shadows the field, so the owner is reached through this.view.
        if (this.view.itemDeletedListener != null) {
            this.view.itemDeletedListener.onItemAction(view, data);
        }
        this.view.collapse();
    }
}
