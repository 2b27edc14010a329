/*
 * Counts the displayed score up from progressOffset to scoreDegrees on the activity handler. Each
 * tick updates the award and score circle progress bars and the score text.
 */
package com.os.soft.osssq.activity;

import com.pelrimex.lottery.R;

import java.util.Locale;

class ManualChoiceScoreAnimator implements Runnable {

    final ContentManualChoiceActivity activity;

    ManualChoiceScoreAnimator(ContentManualChoiceActivity activity) {
        this.activity = activity;
    }



    // Steps the shown score toward its target every 20 ms, in twentieths of the target.
    @Override
    public void run() {
        if (activity.progressOffset == activity.scoreDegrees) {
            // The loop stops because nothing is reposted.
            activity.handler.removeCallbacks(this);
        } else {
            // A target of 80 rises by 4 per tick and arrives after 20 ticks, about 400 ms; the
            // clamp below catches float overshoot on the last step.
            activity.progressOffset += activity.scoreDegrees / 20f;
            if (activity.progressOffset > activity.scoreDegrees) {
                activity.progressOffset = activity.scoreDegrees;
            }
            activity.handler.postDelayed(this, 20);
        }
        // A zero target is checked before dividing, so the award bar is set to 0 instead of
        // dividing by zero.
        if (activity.scoreDegrees == 0) {
            activity.awardCircleprogressbar.setProgress(0f);
        } else {
            // The award bar shows the share of the target as a percentage, so 40 of 80 gives 50.
            float pro = activity.progressOffset * 100 / activity.scoreDegrees;
            activity.awardCircleprogressbar.setProgress(pro);
        }
        activity.scoreCircleprogresbar.setProgress(activity.progressOffset);
        // Formatted with two decimals under Locale.CHINA, so the decimal separator is a dot
        // whatever the device locale.
        activity.txtScore.setText(activity.getString(R.string.manual_choice_score,
                String.format(Locale.CHINA, "%1$3.2f", activity.progressOffset)));
    }
}
