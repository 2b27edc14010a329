/*
 * Restores the ranking menu's resting state when its popup closes. The publish control is shown
 * again if the fragment allows it, and the up arrow is put back on the title.
 */
package com.os.soft.osssq.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.LotteryViewStyler;

final class RankingMenuDismissListener implements PopupWindow.OnDismissListener {

    /**
     * The arrow drawable's width, height and padding are fixed at construction.
     */
    private final int width;
    private final int height;
    private final int padding;
    private final ExpertForecastRankingTypeMenuFragment fragment;

    RankingMenuDismissListener(ExpertForecastRankingTypeMenuFragment f, final int w, final int h, final int p) {
        this.fragment = f;
        this.width = w;
        this.height = h;
        this.padding = p;
    }

    @Override
    public void onDismiss() {
        if (fragment.showPublishable) {
            fragment.showPublish.setVisibility(View.VISIBLE);
        }

        final Drawable drawable = LotteryViewStyler.getScaledDrawable(fragment.getActivity(), R.drawable.dropdown_up);
        // setCompoundDrawables uses the drawable's own bounds, so they must be set here or the
        // arrow is drawn at zero size.
        drawable.setBounds(0, 0, width, height);
        fragment.titleView.setCompoundDrawablePadding(padding);
        fragment.titleView.setCompoundDrawables(null, null, drawable, null);
    }
}
