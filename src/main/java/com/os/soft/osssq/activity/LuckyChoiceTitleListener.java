/*
 * Makes the lucky choice screen's title a dropdown. When the title view is ready, it is kept and
 * given a scaled dropdown icon on its right. A click on the title opens a menu popup tied to the
 * activity's title container.
 */
package com.os.soft.osssq.activity;

import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

import app.common2.ScreenAdapter;

class LuckyChoiceTitleListener implements TitleFragment.TitleListener {

    final ContentLuckyChoiceActivity activity;

    /**
     * Null until onTitleViewReady runs, so a title click before then passes null to the popup.
     */
    TextView titleView = null;

    LuckyChoiceTitleListener(ContentLuckyChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleViewReady(TextView view) {
        titleView = view;

        view.setCompoundDrawables(null, null, LotteryViewStyler.getScaledDrawable(activity, R.drawable.dropdown_white), null);
        // The gap of 8 is scaled by the screen adapter for the device.
        view.setCompoundDrawablePadding(ScreenAdapter.getInstanceCached().scaleInt(8));
    }

    @Override
    public void onTitleClick() {
        LotteryViewStyler.showTitleMenuPopup(activity, activity.titleContainer, titleView);
    }
}
