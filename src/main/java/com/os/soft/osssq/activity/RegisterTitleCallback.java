/*
 * Makes the title bar action of the first register screen act as a back key press through the
 * activity's onBackPressed.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.fragment.TitleFragment;

class RegisterTitleCallback implements TitleFragment.TitleCallback {

    final ContentRegisterActivity activity;

    RegisterTitleCallback(ContentRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.onBackPressed();
    }

}
