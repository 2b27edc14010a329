// Stand-in for the Umeng community SDK core (not on Maven Central): the login the app plugs into the community.
package com.umeng.comm.core.login;

import android.content.Context;

public interface Loginable {

    void login(Context context, LoginListener listener);

    void logout(Context context, LoginListener listener);

    boolean isLogined(Context context);
}
