/*
 * Styles the title of the manual choice screen with a scaled white dropdown icon, and opens the
 * title menu popup when the title is clicked.
 */
package com.os.soft.osssq.activity;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

import app.common2.ScreenAdapter;

class ManualChoiceTitleStyler implements TitleFragment.TitleListener {

    TextView titleView;

    final ContentManualChoiceActivity activity;

    ManualChoiceTitleStyler(ContentManualChoiceActivity activity) {
        this.activity = activity;
        this.titleView = null;
    }



    @Override
    public void onTitleViewReady(TextView title) {
        // Kept so that onTitleClick can anchor the popup to the title; it stays null until
        // onTitleViewReady runs.
        this.titleView = title;
        Drawable drawable = LotteryViewStyler.getScaledDrawable(activity, R.drawable.dropdown_white);
        title.setCompoundDrawables(null, null, drawable, null);
        // The 8 px padding goes through the cached ScreenAdapter so that it scales with the
        // screen.
        title.setCompoundDrawablePadding(ScreenAdapter.getInstanceCached().scaleInt(8));
    }

    @Override
    public void onTitleClick() {
        LotteryViewStyler.showTitleMenuPopup(activity, activity.title, titleView);
    }



}
