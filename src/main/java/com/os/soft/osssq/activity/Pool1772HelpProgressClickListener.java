/*
 * On click, opens the plain text screen with the progress title and description strings.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;

class Pool1772HelpProgressClickListener implements View.OnClickListener {

    final ContentPelrimex1772HelpActivity activity;

    Pool1772HelpProgressClickListener(ContentPelrimex1772HelpActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(View v) {
        ContentPureTextActivity.start(activity, R.string.help_1772_progress, R.string.help_1772_progress_des);
    }
}
