/*
 * Checks the forecast parameter fields before a plan is saved, then sends the save to the database
 * manager. Clicks are ignored for 800 ms after an accepted one. The listed edit texts are then
 * validated in order. If all pass, the type-0 parameters are gathered, a progress container is
 * shown, and the work goes to the "osssq" database together with success and error callbacks that
 * point back to this listener.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.database.DatabaseManager;

import com.os.soft.osssq.pojo.ForecastParams;

/**
 * 提交保存方案之前的验证
 *
 */
class ForecastSubmitClickListener2 implements View.OnClickListener{

    final AlgoSaveButtonCallback activityHolder;
    /**
     * This starts at 0, so the first click always passes the 800 ms check.
     */
    private long lastClickTime;

    ForecastSubmitClickListener2(AlgoSaveButtonCallback activityHolder) {
        this.activityHolder = activityHolder;
        this.lastClickTime = 0L;
    }

    @Override
    public void onClick(View v) {
        //限制在800毫秒以内不能连续点击
        if (System.currentTimeMillis() - this.lastClickTime < 800L) {
            return;
        }
        // The time is only stored for accepted clicks. With taps at 0, 500 and 1000 ms, the first
        // and the last are handled.
        this.lastClickTime = System.currentTimeMillis();

        View currentFocusView =  activityHolder.activity.getCurrentFocus();
        if(currentFocusView != null) {
            // Focus is cleared before the fields are read, so the field being edited is no longer
            // focused while it is validated.
            currentFocusView.clearFocus();
        }

        // The && chain stops at the first field that fails, so fields after it are not validated
        // on that click.
        if (activityHolder.activity.validateInput(activityHolder.activity.associationEditText)
                && activityHolder.activity.validateInput(activityHolder.activity.crossRateEditText)
                && activityHolder.activity.validateInput(activityHolder.activity.fixRateEditText)
                && activityHolder.activity.validateInput(activityHolder.activity.generationEditText)
                && activityHolder.activity.validateInput(activityHolder.activity.mutateRateEditText)) {
            ForecastParams params = activityHolder.activity.getParamsByType(0);
            activityHolder.activity.progressBarContainer.setVisibility(View.VISIBLE);
            // The progress container stays visible here. Hiding it is left to
            // ForecastSubmitCallback or ForecastErrorCallback.
            DatabaseManager.getInstance("osssq").submitAction(new ForecastSubmitCallback(this, params), new ForecastErrorCallback(this));

        }

    }

}
