/*
 * Sends the login screen's title action to onBackPressed, so it acts like the back key.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.fragment.TitleFragment;

class LoginTitleCallback implements TitleFragment.TitleCallback {

    final ContentLoginActivity activity;

    LoginTitleCallback(ContentLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.onBackPressed();
    }
}
