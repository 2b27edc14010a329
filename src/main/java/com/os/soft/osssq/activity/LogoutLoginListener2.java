/*
 * Handles the community SDK's login callback during logout: on completion it disables the SDK's
 * current push, calls CommonUtils.logout(), sets a new empty logged-in user, and opens the tabbed
 * main screen from the confirm listener's activity.
 */
package com.os.soft.osssq.activity;

import android.util.Log;

import app.common2.ActivityUtils;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.comm.core.push.Pushable;
import com.umeng.comm.core.sdkmanager.PushSDKManager;
import com.umeng.comm.core.utils.CommonUtils;

class LogoutLoginListener2 implements LoginListener {

    final ContentSettingActivity.LogoutConfirmListener holder;

    LogoutLoginListener2(ContentSettingActivity.LogoutConfirmListener logoutClickListener) {
        this.holder = logoutClickListener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(int i, CommUser commUser) {
        // A failure while disabling push is logged and swallowed, so the logout steps below still
        // run.
        try{
            //如果友盟SDK开启了推送
            Pushable currentSDK = PushSDKManager.getInstance().getCurrentSDK();
            if (currentSDK != null){
                currentSDK.disable();
            }
        }catch (Exception e){
            Log.e(ContentSettingActivity.class.getName(), "友盟那破推送又崩溃了");
        }

        CommonUtils.logout();
        CommConfig.getConfig().loginedUser = new CommUser();
        // Without an activity on the holder, no screen is started.
        if(holder.activity != null){
            ActivityUtils.startActivity(holder.activity, OSTitledTabBaseActivity.class);
        }
    }
}
