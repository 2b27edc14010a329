/*
 * Makes the trend chart title act as a dropdown. When the title view is ready, it gets a scaled
 * dropdown arrow on its right, and a title tap opens the title menu popup using the given view and
 * that title.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.widget.TextView;

import app.common2.ScreenAdapter;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

class TrendDropdownCallback implements TitleFragment.TitleListener {

    /**
     * Null until onTitleViewReady runs; a title click before then passes null to the popup.
     */
    TextView tvTitle = null;
    final ContentTrendChartActivity activity;
    final View view;

    TrendDropdownCallback(ContentTrendChartActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onTitleViewReady(TextView title) {
        tvTitle = title;
        tvTitle.setCompoundDrawables(null, null,
                LotteryViewStyler.getScaledDrawable(activity, R.drawable.dropdown_white), null);
        // The base gap of 8 is run through the cached ScreenAdapter, so the padding follows the
        // app's screen scaling.
        tvTitle.setCompoundDrawablePadding(ScreenAdapter.getInstanceCached().scaleInt(8));
    }

    @Override
    public void onTitleClick() {
        LotteryViewStyler.showTitleMenuPopup(activity, view, tvTitle);
    }
}
