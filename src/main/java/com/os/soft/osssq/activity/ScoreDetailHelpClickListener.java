/*
 * Opens the plain text help screen with the help title and the score detail help text;
 * ScoreDetailTitleButtonCallback installs it behind a click throttle.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;

class ScoreDetailHelpClickListener implements View.OnClickListener {

    final ScoreDetailTitleButtonCallback owner;

    ScoreDetailHelpClickListener(ScoreDetailTitleButtonCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ContentPureTextActivity.start(owner.activity, R.string.help_title, R.string.sore_detail_help);
    }

}
