/*
 * Click handler for a filter row's delete button: it removes the row, returns its type to the add
 * dialog's choices, and updates the add and clear buttons.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.os.soft.osssq.pojo.ForecastFilterDetail;

/**
 * 用户点击删除过滤器时.
 */
class RemoveFilterClickListener implements View.OnClickListener {
    final ContentAlgoConfigActivity activity;
    final ViewGroup container;
    final LinearLayout row;
    final ForecastFilterDetail filterDetail;
    private long lastClickTime;

    RemoveFilterClickListener(final ContentAlgoConfigActivity activity, final ViewGroup container,
                              final LinearLayout row, final ForecastFilterDetail filterDetail) {
        this.activity = activity;
        this.container = container;
        this.row = row;
        this.filterDetail = filterDetail;
        this.lastClickTime = 0L;
    }

    @Override
    public void onClick(final View view) {
        // Clicks less than 500 ms after the last accepted one are ignored; for example, clicks at
        // 1000 and 1300 ms remove the row only once.
        if (System.currentTimeMillis() - this.lastClickTime >= 500L) {
            this.lastClickTime = System.currentTimeMillis();
            this.container.removeView(this.row);
            // Adding the caption back only when it is absent keeps the dialog list free of
            // duplicates.
            if (!this.activity.dialogCaptions.contains(this.filterDetail.getLeft().getDescription())) {
                this.activity.dialogCaptions.add(this.filterDetail.getLeft().getDescription());
            }
            this.activity.filterDetails.remove(this.filterDetail.getLeft().getCode());
            // Add is enabled again as soon as at least one caption is available.
            if (!this.activity.dialogCaptions.isEmpty() && !this.activity.addFilterButton.isEnabled()) {
                this.activity.addFilterButton.setEnabled(true);
            }
            this.activity.initialized = true;
            // Clear is disabled once the last row is gone.
            if (this.container.getChildCount() == 0) {
                this.activity.clearFilterButton.setEnabled(false);
            }
        }
    }
}
