/*
 * Umeng community fetch listener that makes the login activity relaunch the app when a fetch
 * completes, without looking at what the LoginResponse holds.
 */
package com.os.soft.osssq.activity;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.LoginResponse;

class LoginFetchListener extends Listeners.SimpleFetchListener<LoginResponse> {

    final ContentLoginActivity activity;

    LoginFetchListener(ContentLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(LoginResponse response) {
        handleLoginResponse(response);
    }

    public void handleLoginResponse(LoginResponse response) {
        activity.relaunchApp();
    }

}
