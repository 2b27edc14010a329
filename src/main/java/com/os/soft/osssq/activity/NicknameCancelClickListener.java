/*
 * Closes the nickname page when cancel is tapped; no result is set here, unlike a successful save,
 * which sets RESULT_OK before finishing.
 */
package com.os.soft.osssq.activity;

import android.view.View;

/**
 * 取消按钮点击监听器
 */
class NicknameCancelClickListener implements View.OnClickListener {

    final NicknameCancelButtonCallback callback;

    NicknameCancelClickListener(NicknameCancelButtonCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.finish();
    }

}
