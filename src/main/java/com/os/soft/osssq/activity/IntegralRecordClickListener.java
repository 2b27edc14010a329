/*
 * Opens the integral record screen through the navigator's logged-in start call, passing no extra
 * data and no request code.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.account.ActivityNavigator;

class IntegralRecordClickListener implements View.OnClickListener {
    final ContentIntegralActivity activity;

    IntegralRecordClickListener(final ContentIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startActivityIfLoggedIn(this.activity, ContentIntegralRecordActivity.class, null);
    }
}
