/*
 * Collapses the owning ForecastRecordSelectView whenever the view this listener is attached to is
 * clicked.
 */
package com.os.soft.osssq.components;

import android.view.View;

class ForecastRecordDismissListener implements View.OnClickListener {
    final ForecastRecordSelectView view;

    ForecastRecordDismissListener(ForecastRecordSelectView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.collapse();
    }
}
