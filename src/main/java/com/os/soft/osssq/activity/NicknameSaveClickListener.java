/*
 * First step of saving a nickname. It reads the edited text and rejects it with a toast when it is
 * empty, all digits, or breaks the naming rule. It closes the page when the text equals the
 * current user's nickname. Otherwise it shows the progress bar and asks the community SDK to check
 * login with a NicknameUpdateFetchListener that carries the new nickname onward.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;
import com.umeng.comm.core.utils.CommonUtils;
import app.common2.CommonUtils2;
import app.common2.StringUtils;
import com.os.soft.osssq.business.UserCache;
import com.os.soft.osssq.utils.LoginInit;
import com.os.soft.osssq.utils.LotteryViewStyler;

/**
 * 保存按钮点击监听器
 */
class NicknameSaveClickListener implements View.OnClickListener {

    final NicknameSaveButtonCallback callback;

    NicknameSaveClickListener(NicknameSaveButtonCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // 从EditText中取出输入的昵称
        String nickname = callback.activity.nicknameEdit.getText().toString();
        // 检测输入的昵称是否为空，或者是有违法字符，或者全部为数字等情况
        if (StringUtils.isEmpty(nickname)) {
            CommonUtils2.showToast(callback.activity.getString(R.string.page_nickname_empty));
        } else {
            // Any result other than PureNumberError or RuleError is treated as valid and falls
            // through to default.
            switch (LotteryViewStyler.validateName(nickname)) {
                case PureNumberError:                     // 全数字错误
                    CommonUtils2.showToast(callback.activity.getString(R.string.page_nickname_purenumber));
                    break;
                case RuleError:                           // 违法字符
                    CommonUtils2.showToast(callback.activity.getString(R.string.page_nickname_ruleError));
                    break;
                default:
                    // An unchanged name, such as "abc" saved over "abc", just closes the page with
                    // no request and no result set.
                    if (nickname.equals(UserCache.getCurrentUser().getNickname())) {
                        callback.activity.finish();
                    } else {
                        // 初始化登录操作
                        LoginInit.initLogin();
                        // Hidden again by whichever later step ends the chain: a community error
                        // branch, or the server save's success or error listener.
                        callback.activity.progressBar.setVisibility(View.VISIBLE);  // 进度条界面
                        // 检测登录，并更新用户名
                        CommonUtils.checkLoginAndFireCallback(callback.activity, new NicknameUpdateFetchListener(this, nickname));
                    }
                    break;
            }
        }
    }

}
