/*
 * Animates a score display: each run moves pendingScore toward riskScore by one twentieth of
 * riskScore and reposts itself every 20 ms until the two match, updating both progress bars and
 * the score text.
 */
package com.os.soft.osssq.activity;

import com.pelrimex.lottery.R;

import java.util.Locale;

class DanTuoProgressRunnable implements Runnable {

    final ContentDanTuoActivity activity;

    DanTuoProgressRunnable(ContentDanTuoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 分20步逼近目标分数
        if (activity.pendingScore == activity.riskScore) {
            activity.handler.removeCallbacks(this);
        } else {
            // With riskScore 50 the step is 2.5, so from 0 it takes 20 runs, about 400 ms;
            // overshoot is clamped to riskScore so that equality is reached.
            activity.pendingScore += activity.riskScore / 20.0f;
            if (activity.pendingScore > activity.riskScore) {
                activity.pendingScore = activity.riskScore;
            }

            activity.handler.postDelayed(this, 20);
        }

        // 设置进度
        if (activity.riskScore == 0) {
            activity.awardProgress.setProgress(0);
        } else {
            float predictAward = (activity.pendingScore * 100 / activity.riskScore);
            activity.awardProgress.setProgress(predictAward);
        }
        activity.scoreProgress.setProgress(activity.pendingScore);
        activity.scoreView.setText(activity.getString(R.string.manual_choice_score,
                String.format(Locale.CHINA, "%1$3.2f", activity.pendingScore)));
    }
}
