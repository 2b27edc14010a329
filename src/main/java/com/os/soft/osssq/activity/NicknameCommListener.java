/*
 * Third step of the nickname save chain, handling the community SDK's profile-update result. On
 * success it records the updated community user as the logged-in user in the SDK config, its
 * database and its saved login info. It then sends the nickname to the app server through SsqApi
 * with NicknameSaveResponseListener and NicknameSaveErrorListener. Every error code hides the
 * progress bar and shows a toast.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.db.ctrl.impl.DatabaseAPI;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.utils.CommonUtils;
import app.common2.CommonUtils2;
import com.os.soft.osssq.utils.SsqApi;

/**
 * 社区资料更新结果处理，成功后同步昵称到服务器
 */
class NicknameCommListener implements Listeners.CommListener {

    /**
     * The fetch listener that created this one; its nickname and its link chain up to the page's
     * activity are read below.
     */
    final NicknameUpdateFetchListener callback;
    final CommUser user;

    NicknameCommListener(NicknameUpdateFetchListener callback, CommUser commUser) {
        this.callback = callback;
        this.user = commUser;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(Object response) {
        handleCommResponse((com.umeng.comm.core.nets.Response) response);
    }

    /**
     * callback.callback.callback.activity walks NicknameUpdateFetchListener,
     * NicknameSaveClickListener and NicknameSaveButtonCallback to reach the nickname page.
     */
    public void handleCommResponse(com.umeng.comm.core.nets.Response response) {
        switch (response.errCode) {
            case 0:  // 没有错误,执行UI的回调
                CommConfig.getConfig().loginedUser = user;
                DatabaseAPI.getInstance().getUserDBAPI().saveUserInfoToDB(user);
                CommonUtils.saveLoginUserInfo(callback.callback.callback.activity, user);
                // The progress bar stays visible on this path; the server request's listeners hide
                // it when the request ends.
                SsqApi.requestSetNickName(callback.nickname, new NicknameSaveResponseListener(this),
                        new NicknameSaveErrorListener(this));
                break;
            case 10012:  // 昵称存在敏感字符或不合法
                CommonUtils2.showToast(R.string.page_nickname_forbidden);
                callback.callback.callback.activity.progressBar.setVisibility(View.GONE);
                break;
            // Shows the same nickname-exists message that NicknameSaveResponseListener uses for a
            // duplicate nickname.
            case 10013:
                CommonUtils2.showToast(R.string.page_nickname_exist);
                callback.callback.callback.activity.progressBar.setVisibility(View.GONE);
                break;
            default:
                callback.callback.callback.activity.progressBar.setVisibility(View.GONE);
                CommonUtils2.showToast(R.string.common_msg_netwrong);
                break;
        }
    }
}
