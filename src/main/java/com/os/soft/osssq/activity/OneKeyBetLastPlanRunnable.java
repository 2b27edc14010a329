/*
 * Applies the last-plan query result on the handler thread. An empty list shows a toast, sets
 * lastForecastReady and re-enables touch. A non-empty list sets both ready flags, adds the plans
 * and calls onSourceReady.
 */
package com.os.soft.osssq.activity;

import com.pelrimex.lottery.R;

import java.util.List;

import app.common2.CommonUtils2;

class OneKeyBetLastPlanRunnable implements Runnable {
    final OneKeyBetLastPlanHandler handler;
    final List plans;

    OneKeyBetLastPlanRunnable(OneKeyBetLastPlanHandler handler, List plans) {
        this.handler = handler;
        this.plans = plans;
    }

    @Override
    public void run() {
        // An empty result ends the run here with touch re-enabled, and onSourceReady is not
        // called.
        if (plans.isEmpty()) {
            CommonUtils2.showToast(R.string.oneKeyBet_toast_nolastplan);
            handler.activity.lastForecastReady = true;
            handler.activity.unblockTouch();
        } else {
            handler.activity.lastForecastReady = true;
            handler.activity.newForecastReady = true;
            handler.activity.addPlans(plans);
            handler.activity.onSourceReady();
        }
    }
}
