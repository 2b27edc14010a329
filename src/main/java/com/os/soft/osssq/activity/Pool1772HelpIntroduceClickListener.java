/*
 * On click, opens the plain text screen with the introduce title and description strings.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;

class Pool1772HelpIntroduceClickListener implements View.OnClickListener {

    final ContentPelrimex1772HelpActivity activity;

    Pool1772HelpIntroduceClickListener(ContentPelrimex1772HelpActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(View v) {
        ContentPureTextActivity.start(activity, R.string.help_1772_introduce, R.string.help_1772_introduce_des);
    }
}
