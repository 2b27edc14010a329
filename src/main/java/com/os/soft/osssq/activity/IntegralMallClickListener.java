/*
 * Opens the integral mall for a verified current user and shows the balance dialog to everyone
 * else.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.account.ActivityNavigator;
import com.os.soft.osssq.business.UserCache;

class IntegralMallClickListener implements View.OnClickListener {
    final ContentIntegralActivity activity;

    IntegralMallClickListener(final ContentIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A missing user and an unverified user both fall through to the dialog; the mall is
        // opened with the activity's request code.
        if (UserCache.getCurrentUser() != null && UserCache.getCurrentUser().getVerified()) {
            ActivityNavigator.startActivityIfLoggedIn(this.activity, ContentIntegralMallActivity.class, null, activity.requestCode);
        } else {
            this.activity.showBalanceDialog();
        }
    }
}
