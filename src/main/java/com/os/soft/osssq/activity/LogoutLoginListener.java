/*
 * Umeng login listener that, on completion, disables the current push SDK and logs the community
 * user out. The start callback does nothing, and the completion arguments are not read.
 */
package com.os.soft.osssq.activity;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.comm.core.sdkmanager.PushSDKManager;
import com.umeng.comm.core.utils.CommonUtils;

class LogoutLoginListener implements LoginListener {

    final ContentLoginActivity activity;

    LogoutLoginListener(ContentLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(int i, CommUser commUser) {
        PushSDKManager.getInstance().getCurrentSDK().disable();
        CommonUtils.logout();
    }
}
