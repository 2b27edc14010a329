/*
 * On click, opens the plain text screen with the unlock title and description strings.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;

class Pool1772HelpUnlockClickListener implements View.OnClickListener {

    final ContentPelrimex1772HelpActivity activity;

    Pool1772HelpUnlockClickListener(ContentPelrimex1772HelpActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(View v) {
        ContentPureTextActivity.start(activity, R.string.help_1772_unlock, R.string.help_1772_unlock_des);
    }
}
