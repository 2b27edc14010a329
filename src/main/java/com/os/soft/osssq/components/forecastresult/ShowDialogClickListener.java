/*
 * On click, shows a ForecastHelpDialog built on the result view's context, which must be an
 * Activity for the cast to succeed.
 */
package com.os.soft.osssq.components.forecastresult;

import android.app.Activity;
import android.view.View;

import com.os.soft.osssq.dialogs.ForecastHelpDialog;

class ShowDialogClickListener implements View.OnClickListener {

    final ForecastResultView resultView;

    ShowDialogClickListener(ForecastResultView view) {
        this.resultView = view;
    }
    @Override
    public void onClick(View v) {
        new ForecastHelpDialog((Activity) resultView.getContext()).show();
    }
}
