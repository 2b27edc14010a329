// Stand-in for the Umeng community SDK core (not on Maven Central): the community login follows the login the app plugs
// in through LoginSDKManager; the logged-in user is kept in memory in CommConfig.
package com.umeng.comm.core.utils;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.comm.core.nets.responses.LoginResponse;
import com.umeng.comm.core.sdkmanager.LoginSDKManager;

public class CommonUtils {

    static final int NOT_LOGGED_IN = -1;

    public static boolean isLogin(Context context) {
        CommUser user = CommConfig.getConfig().loginedUser;
        return user != null && !TextUtils.isEmpty(user.id);
    }

    public static CommUser getLoginUser(Context context) {
        return CommConfig.getConfig().loginedUser;
    }

    public static void saveLoginUserInfo(Context context, CommUser user) {
        CommConfig.getConfig().loginedUser = user;
    }

    public static void logout() {
        CommConfig.getConfig().loginedUser = new CommUser();
    }

    /**
     * Answers errCode 0 at once when a community user is logged in; otherwise asks the plugged-in
     * login and answers when it reports back: 0 with a user, else NOT_LOGGED_IN.
     */
    public static void checkLoginAndFireCallback(final Context context,
            final Listeners.FetchListener<LoginResponse> listener) {
        listener.onStart();
        if (isLogin(context)) {
            listener.onComplete(new LoginResponse());
            return;
        }
        LoginSDKManager.getInstance().getCurrentSDK().login(context, new LoginListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(int code, CommUser user) {
                LoginResponse response = new LoginResponse();
                if (user != null) {
                    saveLoginUserInfo(context, user);
                } else {
                    response.errCode = NOT_LOGGED_IN;
                }
                listener.onComplete(response);
            }
        });
    }
}
