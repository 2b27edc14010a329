/*
 * On a database error during the forecast submit, posts a SaveErrorRunnable to the activity so the
 * follow-up work runs on the main thread.
 */
package com.os.soft.osssq.activity;

import app.database.DbErrorCallback;

class ForecastErrorCallback implements DbErrorCallback {
    final ForecastSubmitClickListener2 outer;

    ForecastErrorCallback(ForecastSubmitClickListener2 outer) {
        this.outer = outer;
    }

    @Override
    public void onError(Exception e) {
        outer.activityHolder.activity.runOnUiThread(new SaveErrorRunnable(this));
    }
}
