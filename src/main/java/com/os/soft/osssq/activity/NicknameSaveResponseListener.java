/*
 * Volley success handler for the server nickname request, which closes the save chain. It hides
 * the progress bar. On success it writes the new nickname into the cached current user, returns
 * RESULT_OK and finishes the page; a duplicate-nickname code or any other failure shows a toast
 * and leaves the page open.
 */
package com.os.soft.osssq.activity;

import android.app.Activity;
import android.view.View;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;
import com.os.soft.osssq.business.UserCache;

/**
 * 服务器昵称修改请求成功接受类
 */
class NicknameSaveResponseListener implements Response.Listener<ApiResponse<String>> {

    final NicknameCommListener callback;

    NicknameSaveResponseListener(NicknameCommListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(ApiResponse<String> response) {
        handleSaveResponse(response);
    }

    public void handleSaveResponse(ApiResponse<String> response) {
        // The four callback hops end at NicknameSaveButtonCallback's activity, the nickname page.
        callback.callback.callback.callback.activity.progressBar.setVisibility(View.GONE);
        if (response.getCode() == ApiTypes.ResultCode.Success) {   //修改成功
            com.os.soft.osauth.pojo.User user = UserCache.getCurrentUser();
            // The nickname comes from NicknameUpdateFetchListener, two links up, which captured it
            // when save was clicked.
            user.setNickname(callback.callback.nickname);
            UserCache.setCurrentUser(user);
            callback.callback.callback.callback.activity.setResult(Activity.RESULT_OK);
            callback.callback.callback.callback.activity.finish();
        } else if (response.getCode() == ApiTypes.ResultCode.NicknameExist) { // 昵称重复
            CommonUtils2.showToast(R.string.page_nickname_exist);
        } else {
            CommonUtils2.showToast(R.string.common_msg_netwrong);
        }
    }
}
