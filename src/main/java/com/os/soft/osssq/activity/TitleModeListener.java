/*
 * Sets up the titled tab activity's title bar for the tab target it is given. It decides which
 * title area shows, whether the right button appears and with which icon, the title text, and the
 * point indicator.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.TabRouter;

class TitleModeListener implements common.Callback<TabRouter.TabTarget> {
    final OSTitledTabBaseActivity activity;

    TitleModeListener(OSTitledTabBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(TabRouter.TabTarget target) {
        // EXPERT_FORECAST uses its own title container; every other target uses the standard title
        // view.
        if (target == TabRouter.TabTarget.EXPERT_FORECAST) {
            activity.titleContainer.setVisibility(View.VISIBLE);
            activity.mTitleView.setVisibility(View.GONE);
        } else {
            activity.titleContainer.setVisibility(View.GONE);
            activity.mTitleView.setVisibility(View.VISIBLE);
        }

        // Only FORECAST (promotion icon) and MY_LOTTERY (settings icon) get a right button, the
        // same two targets TitleRightClickListener acts on.
        if (target == TabRouter.TabTarget.FORECAST || target == TabRouter.TabTarget.MY_LOTTERY) {
            activity.mTitleView.getRightButton().setVisibility(View.VISIBLE);
            if (target == TabRouter.TabTarget.FORECAST) {
                LotteryViewStyler.setButtonIcon(activity, R.drawable.title_promotion_btn, activity.mTitleView.getRightButton());
            } else if (target == TabRouter.TabTarget.MY_LOTTERY) {
                LotteryViewStyler.setButtonIcon(activity, R.drawable.title_setting_btn, activity.mTitleView.getRightButton());
            }
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the title layout does not
            // shift between tabs.
            activity.mTitleView.getRightButton().setVisibility(View.INVISIBLE);
        }

        activity.mTitleView.setTitle(target.getTitle(activity));
        activity.updatePointVisibility();
    }
}
