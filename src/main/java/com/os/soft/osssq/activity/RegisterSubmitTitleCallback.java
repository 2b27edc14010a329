/*
 * Makes the title bar action of the register submit screen behave like pressing the back key, by
 * calling the activity's onBackPressed.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.fragment.TitleFragment;

class RegisterSubmitTitleCallback implements TitleFragment.TitleCallback {

    final ContentRegisterSubmitActivity activity;

    RegisterSubmitTitleCallback(ContentRegisterSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.onBackPressed();
    }

}
