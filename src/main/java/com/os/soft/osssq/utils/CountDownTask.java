/*
 * Timer task whose only job is to post message 1 to the owner's handler on each run, which moves
 * the button update off the Timer thread onto the handler's thread.
 */
package com.os.soft.osssq.utils;

import java.util.TimerTask;

class CountDownTask extends TimerTask {

    CountDownTask(ResendCodeTimer owner) {
        super();
        this.owner = owner;
    }

    private final ResendCodeTimer owner;
    @Override
    public void run() {
        // handler可以修改Ui
        owner.handler.sendEmptyMessage(1);
    };
}
