/*
 * Turns the right title button of the score detail screen into a help button. It sets the help
 * icon and installs ScoreDetailHelpClickListener through ThrottledClickListener.create without an
 * interval, so the throttle's own default applies.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import touch.ThrottledClickListener;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

class ScoreDetailTitleButtonCallback implements TitleFragment.RightButtonListener {

    final ContentScoreDetailActivity activity;

    ScoreDetailTitleButtonCallback(ContentScoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightButtonReady(Button button) {
        LotteryViewStyler.setButtonIcon(activity, R.drawable.title_help_btn, button);
        button.setOnClickListener(ThrottledClickListener
            .create(new ScoreDetailHelpClickListener(ScoreDetailTitleButtonCallback.this)));
    }

}
