/*
 * Handles the login button: after an 800 ms tap guard it reads the account and password, validates
 * them, builds a User, and sends it to the server, with LoginResponseListener taking over the
 * reply.
 */
package com.os.soft.osssq.activity;

import android.text.TextUtils;
import android.view.View;

import app.common2.CommonUtils2;
import app.common2.Prefs;
import app.config.AuthTypes;
import app.config2.AppContext;
import com.pelrimex.lottery.R;
import com.os.soft.osauth.pojo.User;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;

class LoginClickListener implements View.OnClickListener {
    //所属Activity
    final ContentLoginActivity activity;
    //最后点击的时间，用于限定短时间内重复点击的问题
    long lastClickTime;

    LoginClickListener(final ContentLoginActivity activity) {
        this.activity = activity;
        this.lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - this.lastClickTime >= 800) {
            // The time is recorded before validation, so a rejected attempt also blocks taps for
            // the next 800 ms.
            this.lastClickTime = System.currentTimeMillis();

            String account = this.activity.accountEdit.getText().toString();
            String password = this.activity.passwordEdit.getText().toString();

            String errorMessage = this.activity.validatePassword(account, password);
            // A non-empty message from validation aborts with a toast; an empty or null result
            // means the input is accepted.
            if (!TextUtils.isEmpty(errorMessage)) {
                CommonUtils2.showToast(errorMessage);
                return;
            }

            User user = new User();
            user.setLoginId(account);
            // An account that passes the phone-number check logs in as a cellphone identifier, and
            // anything else as a nickname.
            user.setLoginType(String.valueOf(LotteryViewStyler.isValidPhoneNumber(account) ?
                    AuthTypes.IdentifierType.Cellphone.getValue() : AuthTypes.IdentifierType.NickName.getValue()));
            user.setPassword(password);
            String clientId = Prefs.getString("baidu_push_User_id", "");
            // With the empty-string default, a missing saved id still passes this check and is set
            // as empty.
            if (clientId != null) {
                user.setClientId(clientId);
            }

            // The network check comes after validation, so form errors show even offline, and the
            // progress bar appears only once the request is sent.
            if (!AppContext.isNetworkAvailable()) {
                CommonUtils2.showToast(this.activity.getString(R.string.common_msg_netwrong));
                return;
            } else {
                this.activity.progressBar.setVisibility(View.VISIBLE);
                // The typed account goes along so it can be saved as the last user name on
                // success.
                SsqApi.registerUser(user, new LoginResponseListener(this, account));
            }
        }
    }
}
