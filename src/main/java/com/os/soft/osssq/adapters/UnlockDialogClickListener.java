/*
 * Opens the plan unlock dialog for one number pool from a row of My1772Adapter, passing the
 * adapter's amount as a float and its plan title.
 */
package com.os.soft.osssq.adapters;

import android.app.Activity;
import android.view.View;

import com.os.soft.osssq.dialogs.My1772PlanUnlockDialog;
import com.os.soft.osssq.pojo.NumberPool;

class UnlockDialogClickListener implements View.OnClickListener {
    final My1772Adapter.ItemViewWrapper holder;
    final NumberPool pool;
    private long lastClickTime;

    UnlockDialogClickListener(My1772Adapter.ItemViewWrapper holder, NumberPool pool) {
        this.holder = holder;
        this.pool = pool;
        this.lastClickTime = 0L;
    }

    @Override
    public void onClick(View v) {
        // Taps within 800 ms of the last accepted one are dropped, so a double tap opens one
        // dialog.
        if (System.currentTimeMillis() - lastClickTime < 800) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // The adapter's context is cast to Activity, so the adapter must be built with one.
        new My1772PlanUnlockDialog((Activity) holder.adapter.context, holder.adapter.amount.floatValue(),
                pool, holder.adapter.planTitle).show();
    }
}
