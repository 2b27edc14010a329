/*
 * Handler built with the no-arg constructor, so it runs on the Looper of the thread that created
 * it. Each message ticks the owner's countdown by reading and writing the owner's button and
 * remaining fields directly.
 */
package com.os.soft.osssq.utils;

import android.os.Handler;
import android.os.Message;

class CountDownHandler extends Handler {

    CountDownHandler(ResendCodeTimer owner) {
        super();
        this.owner = owner;
    }

    private final ResendCodeTimer owner;
    @Override
    public void handleMessage(Message msg) {
        // 更新按键文字(文字仍由ResendCodeTimer控制)
        owner.button.setText(owner.remaining / 1000 + owner.getCountdownText());
        // The button text uses the value from before this decrement. When a tick starts with
        // remaining at 0, remaining drops to -1000, so that same tick overwrites the countdown
        // text with the retry text, re-enables the button and stops the timer.
        owner.remaining -= 1000;
        // 到时间了，恢复文字
        if (owner.remaining < 0) {
            owner.button.setEnabled(true);
            owner.button.setText(owner.getRetryText());
            // 销毁定时器
            owner.stop();
        }
    }

}
