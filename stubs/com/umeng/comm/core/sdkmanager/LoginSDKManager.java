// Stand-in for the Umeng community SDK core (not on Maven Central): until the app plugs in its login, nobody is logged
// in and a login attempt is answered as not logged in.
package com.umeng.comm.core.sdkmanager;

import android.content.Context;

import com.umeng.comm.core.login.LoginListener;
import com.umeng.comm.core.login.Loginable;

public class LoginSDKManager extends SDKManager<Loginable> {

    static final int NOT_LOGGED_IN = -1;

    private static final LoginSDKManager INSTANCE = new LoginSDKManager();

    private LoginSDKManager() {
        super(new Loginable() {
            @Override
            public void login(Context context, LoginListener listener) {
                listener.onComplete(NOT_LOGGED_IN, null);
            }

            @Override
            public void logout(Context context, LoginListener listener) {
                listener.onComplete(0, null);
            }

            @Override
            public boolean isLogined(Context context) {
                return false;
            }
        });
    }

    public static LoginSDKManager getInstance() {
        return INSTANCE;
    }
}
