/*
 * When the profile area is tapped, passes the cached current user, which can be null, to the
 * activity's verification handling.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.os.soft.osauth.pojo.User;
import com.os.soft.osssq.business.UserCache;

class IntegralProfileClickListener implements View.OnClickListener {
    final ContentIntegralActivity activity;

    IntegralProfileClickListener(final ContentIntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        User user = UserCache.getCurrentUser();
        this.activity.handleVerificationResult(user);
    }
}
