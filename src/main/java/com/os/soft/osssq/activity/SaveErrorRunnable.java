/*
 * Runnable that reports a failed save: through the callback's holder it reaches the config
 * activity, hides its progress overlay and shows the error toast. Because it touches views, it
 * must run on the main thread.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.common2.CommonUtils2;
import com.pelrimex.lottery.R;

class SaveErrorRunnable implements Runnable {
    final ForecastErrorCallback callback;

    SaveErrorRunnable(final ForecastErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.outer.activityHolder.activity.progressBarContainer.setVisibility(View.GONE);
        CommonUtils2.showToast(this.callback.outer.activityHolder.activity.getString(R.string.algoconfig_msg_save_error));
    }
}
