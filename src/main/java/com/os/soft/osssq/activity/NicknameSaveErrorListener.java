/*
 * Volley failure handler for the server nickname request, the last step in the save chain: it
 * hides the page's progress bar and shows a network-error toast, leaving the page open for another
 * try.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;
import app.common2.CommonUtils2;

/**
 * 服务器昵称修改请求失败接受类
 */
class NicknameSaveErrorListener implements Response.ErrorListener {

    final NicknameCommListener callback;

    NicknameSaveErrorListener(NicknameCommListener callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Four links (comm, fetch, click, button callback) lead to the nickname activity.
        callback.callback.callback.callback.activity.progressBar.setVisibility(View.GONE);
        CommonUtils2.showToast(R.string.common_msg_netwrong);
    }

}
