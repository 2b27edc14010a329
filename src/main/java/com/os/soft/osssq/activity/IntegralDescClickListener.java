/*
 * Opens the plain text page with the integral description title and content string resources when
 * the description entry is tapped.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;

class IntegralDescClickListener implements View.OnClickListener {
    final ContentIntegralActivity activity;

    IntegralDescClickListener(final ContentIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ContentPureTextActivity.start(this.activity, R.string.integral_desc_title, R.string.integral_desc_content);
    }
}
