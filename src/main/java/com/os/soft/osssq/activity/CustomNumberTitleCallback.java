/*
 * Decorates the title text with a scaled dropdown icon on its right and opens the title menu popup
 * when the title is tapped.
 */
package com.os.soft.osssq.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

import app.common2.ScreenAdapter;

class CustomNumberTitleCallback implements TitleFragment.TitleListener {

    final ContentCustomNumberActivity activity;
    final RelativeLayout layout;

    /**
     * Set by onTitleViewReady and read by onTitleClick, so the title view must be ready before the
     * popup can anchor to it.
     */
    TextView titleView;

    CustomNumberTitleCallback(ContentCustomNumberActivity activity,
                              final RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
        this.titleView = null;
    }

    @Override
    public void onTitleViewReady(TextView titleTxt) {
        titleView = titleTxt;

        // The drawable goes in the right-hand slot (the third argument), and padding of 8 scaled
        // units keeps it clear of the text.
        titleTxt.setCompoundDrawables(
                null,
                null,
                LotteryViewStyler.getScaledDrawable(activity, R.drawable.dropdown_white),
                null
        );
        titleTxt.setCompoundDrawablePadding(ScreenAdapter.getInstanceCached().scaleInt(8));
    }

    @Override
    public void onTitleClick() {
        LotteryViewStyler.showTitleMenuPopup(activity, layout, titleView);
    }
}
