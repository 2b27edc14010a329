/*
 * Clears the custom number screen's selections on click by delegating to the activity's
 * resetSelections, and holds no state of its own.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class CustomNumberResetClickListener implements View.OnClickListener {

    final ContentCustomNumberActivity activity;

    CustomNumberResetClickListener(ContentCustomNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetSelections();
    }
}
