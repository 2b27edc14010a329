/*
 * Turns the server's login reply into screen updates: success caches the user, remembers the typed
 * login id, and completes login through the activity, while each known error code shows its own
 * toast.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osauth.pojo.User;
import com.os.soft.osssq.business.UserCache;
import com.umeng.socialize.bean.SHARE_MEDIA;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

class LoginResponseListener implements Response.Listener<ApiResponse<User>> {
    final LoginClickListener parent;
    final String loginId;

    LoginResponseListener(final LoginClickListener parent, String loginId) {
        this.parent = parent;
        this.loginId = loginId;
    }

    @Override
    public void onResponse(ApiResponse<User> response) {
        handleLoginResponse(response);
    }

    public void handleLoginResponse(ApiResponse<User> response) {
        // A null response does nothing at all and leaves the progress bar visible.
        if (response != null) {
            switch (response.getCode()) {
                case Success:
                    UserCache.setCurrentUser(response.getData());
                    this.parent.activity.saveLastUserName(this.loginId);
                    // An empty array passes no share platforms to the login-success handling.
                    this.parent.activity.onLoginSuccess(new SHARE_MEDIA[0]);
                    break;
                // Wrong and badly formatted passwords share one message.
                case PasswordError:
                case PasswordFormatError:
                    CommonUtils2.showToast(this.parent.activity.getString(R.string.page_login_msg_password_wrong));
                    break;
                case PasswordEmpty:
                    CommonUtils2.showToast(this.parent.activity.getString(R.string.page_login_msg_password_empty));
                    break;
                case NoPassword:
                    CommonUtils2.showToast(this.parent.activity.getString(R.string.page_login_msg_no_password_wrong));
                    break;
                case NoRegist:
                    CommonUtils2.showToast(this.parent.activity.getString(R.string.page_login_msg_noregist));
                    break;
                // Any unlisted code, including network-level failures, falls back to the
                // network-error message.
                default:
                    CommonUtils2.showToast(this.parent.activity.getString(R.string.common_msg_netwrong));
                    break;
            }
            // Hidden after every non-null response, success included.
            this.parent.activity.progressBar.setVisibility(View.GONE);
        }
    }
}
