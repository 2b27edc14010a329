/*
 * Styles the nickname page's left title button with the cancel label and attaches a
 * NicknameCancelClickListener. That listener closes the activity, reached through this callback's
 * activity field, without saving the edited nickname.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

/**
 * 标题栏取消按钮样式
 */
class NicknameCancelButtonCallback implements TitleFragment.LeftButtonListener {

    final ContentNickNameActivity activity;

    NicknameCancelButtonCallback(ContentNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftButtonReady(Button btn) {
        LotteryViewStyler.styleTitleButton(activity, R.string.common_btn_cancel, btn);
        // 设置取消按钮监听
        btn.setOnClickListener(new NicknameCancelClickListener(this));
    }

}
