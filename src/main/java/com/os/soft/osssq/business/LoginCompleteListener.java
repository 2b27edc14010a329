/*
 * Login listener whose completion handler, whatever errCode or user it receives, disables the
 * current push SDK, logs out and resets the logged-in user in CommConfig. onStart does nothing.
 */
package com.os.soft.osssq.business;

import android.util.Log;

import com.os.soft.osssq.activity.ContentMineActivity;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.comm.core.push.Pushable;
import com.umeng.comm.core.sdkmanager.PushSDKManager;
import com.umeng.comm.core.utils.CommonUtils;

class LoginCompleteListener implements LoginListener {
    LoginCompleteListener(OSLoginImpl owner) {
        this.owner = owner;
    }

    final OSLoginImpl owner;

    @Override
    public void onStart() {
        // DO NOTHING
    }

    @Override
    public void onComplete(int errCode, CommUser commUser) {
        // The push calls sit in their own try block, so an exception there is logged and the
        // logout steps below still run.
        try {
            Pushable pushable = PushSDKManager.getInstance().getCurrentSDK();
            if (pushable != null) {
                pushable.disable();
            }
        } catch (Exception e) {
            Log.e(ContentMineActivity.class.getName(), "友盟那破推送又崩溃了", e);
        }
        CommonUtils.logout();

        // An empty CommUser is stored rather than null, so code that reads loginedUser still gets
        // an object.
        CommConfig.getConfig().loginedUser = new CommUser();
    }

}
