/*
 * Bridges the app's own account system to the Umeng community Loginable interface. login either
 * opens the app's login screen or, when none is opened, reports the cached user to the listener as
 * a CommUser. logout reports success and forgets the stored Umeng user id. isLogined treats the
 * app's own session as authoritative: when the user names disagree, it resyncs the user cache and
 * logs the Umeng SDK out.
 */
package com.os.soft.osssq.business;

import android.content.Context;
import android.text.TextUtils;

import com.os.soft.osauth.pojo.User;
import app.account.ActivityNavigator;
import app.account.OSAuthManager;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Source;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.comm.core.login.Loginable;
import com.umeng.comm.core.sdkmanager.LoginSDKManager;

/**
 * 验证用户是否登陆
 */
public class OSLoginImpl implements Loginable {
    public static final int LoginRequestCode = 65500;// 登陆意图请求代码

    /**
     * Overwritten on every login call. Being static, it is shared by all instances.
     */
    public static LoginListener loginListener;


    @Override
    public void login(final Context context, final LoginListener loginListener) {
        OSLoginImpl.loginListener = loginListener;
        // 重要： 调用登陆界面，返回为true即代表启动了登陆界面。
        if (!ActivityNavigator.openLoginJustFinish(context, LoginRequestCode)) {// 如果没有启动登录页面
            // 已经登录的用户再次登录后，直接会回调
            final User user = UserCache.getCurrentUser();
            // With no cached user, the listener is not called here at all.
            if (user != null) {
                CommUser commUser = new CommUser(user.getUserName());
                commUser.source = Source.SELF_ACCOUNT;
                commUser.name = user.getNickname();
                if (!TextUtils.isEmpty(user.getImage())) {
                    commUser.iconUrl = user.getImage();
                }
                // Gender code 1 maps to male; every other value maps to female.
                commUser.gender = user.getGender() == 1 ? CommUser.Gender.MALE : CommUser.Gender.FEMALE;
                OSLoginImpl.loginListener.onComplete(200, commUser);//登录成功
                // Stores the user name as the Umeng id, which isLogined later compares with the
                // OSAuthManager user.
                UserCache.setUmengUserId(user.getUserName());
            }
        }
    }

    @Override
    public void logout(Context context, LoginListener listener) {
        listener.onComplete(200, null);
        UserCache.clearUmengUserId();
    }

    @Override
    public boolean isLogined(Context context) {
        if (OSAuthManager.isLoggedIn()) {
            // A mismatch means the stored Umeng id is absent or belongs to another account.
            if (!OSAuthManager.getCurrentUser().getUserName().equals(UserCache.getUmengUserId())) {
                if ((null != UserCache.getCurrentUser()) &&
                        !OSAuthManager.getCurrentUser().getUserName()
                                .equals(UserCache.getCurrentUser().getUserName())) {
                    UserCache.setCurrentUser(OSAuthManager.getCurrentUser());
                    UserCache.fetchPreference(null, context);
                }
                umengLogout(context);// 以本地登陆的为准，清除所有登陆信息
            }
            // Returns true whenever OSAuthManager reports a login, whether or not a resync was
            // needed.
            return true;
        }
        return false;
    }

    /**
     * 注销umeng登陆
     */
    private void umengLogout(Context context) {
        LoginSDKManager.getInstance().getCurrentSDK().logout(context, new LoginCompleteListener(this));
    }
}
