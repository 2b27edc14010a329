/*
 * Title-bar listener for the omission screen. When the title view is ready, it keeps a reference
 * to it and puts a scaled dropdown icon on its right side. A later title click opens the title
 * menu popup using the given layout and that view.
 */
package com.os.soft.osssq.activity;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

import app.common2.ScreenAdapter;

class OmissionTitleBinder implements TitleFragment.TitleListener {
    final ContentOmissionHotCoolActivity activity;
    final RelativeLayout layout;

    /**
     * This stays null until onTitleViewReady runs; a title click before that passes null to
     * showTitleMenuPopup.
     */
    TextView titleView;

    OmissionTitleBinder(ContentOmissionHotCoolActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;

        this.titleView = null;
    }

    @Override
    public void onTitleViewReady(TextView titleView) {
        this.titleView = titleView;

        Drawable img = LotteryViewStyler.getScaledDrawable(activity, R.drawable.dropdown_white);
        titleView.setCompoundDrawables(null, null, img, null);
        // The gap of 8 between the text and the icon is scaled by ScreenAdapter to the current
        // screen.
        titleView.setCompoundDrawablePadding(ScreenAdapter.getInstanceCached().scaleInt(8));
    }

    @Override
    public void onTitleClick() {
        LotteryViewStyler.showTitleMenuPopup(activity, layout, titleView);
    }
}
