/*
 * On click, clears the current selection through the activity and sets the shown score back to 0.
 */
package com.os.soft.osssq.activity;

import android.view.View;

class ManualChoiceResetClickListener implements View.OnClickListener {

    final ContentManualChoiceActivity activity;

    ManualChoiceResetClickListener(ContentManualChoiceActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(View v) {
        activity.clearSelection();
        activity.updateScore(0);
    }
}
