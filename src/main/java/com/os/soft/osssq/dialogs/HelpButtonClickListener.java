/*
 * Click listener that closes the forecast help dialog at once by calling its dismissNow.
 */
package com.os.soft.osssq.dialogs;

import android.view.View;

class HelpButtonClickListener implements View.OnClickListener {
    final ForecastHelpDialog dialog;
    HelpButtonClickListener(ForecastHelpDialog forecasthelpdialog) {
        dialog = forecasthelpdialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismissNow();
    }
}
