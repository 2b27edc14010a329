/*
 * Adds a scaled dropdown icon to the right of the title text and opens the title menu popup on
 * title clicks. onTitleViewReady must run before a click is handled, because the popup uses the
 * stored titleView.
 */
package com.os.soft.osssq.activity;

import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;
import app.common2.ScreenAdapter;

/**
 * 标题下拉菜单：设置标题下拉图标并处理标题点击
 */
class DropdownTitleBinder implements TitleFragment.TitleListener {

    final ContentDanTuoActivity activity;
    TextView titleView;
    DropdownTitleBinder(final ContentDanTuoActivity activity)
    {
    	this.activity = activity;
    	// Stays null until onTitleViewReady supplies the view.
    	this.titleView = null;
    }
    public void onTitleViewReady(TextView titleTextView) {
        titleView = titleTextView;
        titleView.setCompoundDrawables(null, null,
        		LotteryViewStyler.getScaledDrawable(activity, R.drawable.dropdown_white), null);
        // The gap of 8 between text and icon is scaled to the screen by ScreenAdapter.
        titleView.setCompoundDrawablePadding(ScreenAdapter
                .getInstanceCached().scaleInt(8));
    }

    public void onTitleClick() {
        // When enableTitle is false, title clicks do nothing.
        if (activity.enableTitle) {
            LotteryViewStyler.showTitleMenuPopup(activity, activity.titleLayout, titleView);
        }
    }
}
