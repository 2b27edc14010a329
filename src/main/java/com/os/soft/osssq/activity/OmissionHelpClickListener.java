/*
 * Help-button click handler that opens the plain-text screen with the help title and the omission
 * help text, using the binder's activity as the context.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;

class OmissionHelpClickListener implements View.OnClickListener {
    final OmissionTitleHelpBinder handler;

    OmissionHelpClickListener(OmissionTitleHelpBinder handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        ContentPureTextActivity.start(handler.activity, R.string.help_title, R.string.omission_help);
    }
}
