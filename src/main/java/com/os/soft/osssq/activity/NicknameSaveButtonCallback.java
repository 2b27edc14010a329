/*
 * Styles the nickname page's right title button with the save label and attaches a
 * NicknameSaveClickListener. That listener starts the save chain and reads the nickname field
 * through this callback's activity field.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

/**
 * 标题栏保存按钮样式
 */
class NicknameSaveButtonCallback implements TitleFragment.RightButtonListener {

    final ContentNickNameActivity activity;

    NicknameSaveButtonCallback(ContentNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightButtonReady(Button btn) {
        LotteryViewStyler.styleTitleButton(activity, R.string.common_btn_save, btn);
        // 设置保存按钮监听器
        btn.setOnClickListener(new NicknameSaveClickListener(this));
    }

}
