/*
 * Handles the reply to the set-password request. On success it stores a resource placeholder
 * string as the cached user's password, reports RESULT_OK and closes the screen; any other code
 * shows the network error toast.
 */
package com.os.soft.osssq.activity;

import android.app.Activity;
import android.view.View;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osauth.pojo.User;
import com.os.soft.osssq.business.UserCache;

import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

class ChangePasswordSuccessListener implements Response.Listener {
    final ChangePasswordSubmitListener parent;

    ChangePasswordSuccessListener(ChangePasswordSubmitListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Object response) {
        this.handleSetPasswordResponse((ApiResponse<String>) response);
    }

    public void handleSetPasswordResponse(ApiResponse<String> response) {
        parent.activity.progressBar.setVisibility(View.GONE);
        if (response.getCode() == ApiTypes.ResultCode.Success) {
            User user = UserCache.getCurrentUser();
            // The cached user gets the placeholder text from resources, not the typed password,
            // and is written back so later readers of UserCache see it.
            user.setPassword(parent.activity.getResources().getString(R.string.page_mine_password_placeholder));
            UserCache.setCurrentUser(user);

            CommonUtils2.showToast(R.string.msg_result_successSetPassword);
            parent.activity.setResult(Activity.RESULT_OK);
            parent.activity.finish();
        } else {
            CommonUtils2.showToast(R.string.common_msg_netwrong);
        }
    }
}
