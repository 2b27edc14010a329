/*
 * Hides the view it is attached to when that view is clicked; ScreenForecastRunnable attaches it
 * to the intro image so that a tap dismisses the image.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class ScreenForecastHideClickListener implements View.OnClickListener {

    final ScreenForecastRunnable owner;

    ScreenForecastHideClickListener(ScreenForecastRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        v.setVisibility(View.GONE);
    }

}
