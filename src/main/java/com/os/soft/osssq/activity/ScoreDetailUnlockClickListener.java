/*
 * Opens the plan unlock dialog for the score detail screen, passing the activity's amount, number
 * pool and issue as they are at click time. Clicks within 800 ms of the last accepted click are
 * dropped.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.os.soft.osssq.dialogs.My1772PlanUnlockDialog;

class ScoreDetailUnlockClickListener implements View.OnClickListener {

    final ContentScoreDetailActivity activity;
    private long lastClickTime;

    ScoreDetailUnlockClickListener(ContentScoreDetailActivity activity) {
        this.activity = activity;
        this.lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        // The first click always passes because lastClickTime starts at 0.
        if (System.currentTimeMillis() - lastClickTime < 800L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        My1772PlanUnlockDialog dialog = new My1772PlanUnlockDialog(activity, activity.amount, activity.numberPool,
            activity.issue);
        dialog.show();
    }

}
