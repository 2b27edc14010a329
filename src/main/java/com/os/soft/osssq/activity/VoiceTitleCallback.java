/*
 * Turns the voice screen's title into a drop-down. When the title view is ready it gets a scaled
 * arrow and padding, and a title tap opens the title menu popup anchored to it. onTitleViewReady
 * must come before onTitleClick, because the popup anchor is the stored view.
 */
package com.os.soft.osssq.activity;

import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

import app.common2.ScreenAdapter;

class VoiceTitleCallback implements TitleFragment.TitleListener {
    final ContentVoiceActivity activity;

    /**
     * Stays null until onTitleViewReady runs. A click before then passes null as the popup anchor.
     */
    TextView titleView;

    VoiceTitleCallback(ContentVoiceActivity activity) {
        this.activity = activity;
        this.titleView = null;
    }

    @Override
    public void onTitleViewReady(TextView emptyTextView) {
        this.titleView = emptyTextView;
        // Only the right-hand drawable is set. The left, top and bottom slots are cleared to null.
        this.titleView.setCompoundDrawables(null, null,
                LotteryViewStyler.getScaledDrawable(this.activity, R.drawable.dropdown_white), null);
        // The 8-unit gap is scaled by ScreenAdapter so it keeps its size across screen densities.
        this.titleView.setCompoundDrawablePadding(ScreenAdapter.getInstanceCached().scaleInt(8));
    }

    @Override
    public void onTitleClick() {
        LotteryViewStyler.showTitleMenuPopup(this.activity, this.activity.title, this.titleView);
    }
}
