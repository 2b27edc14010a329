/*
 * Passes status changes of the blue ball panel to the activity and clears randomMode, so a plan
 * built after a hand edit is tagged Manual rather than Random.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.ManualChoicePanel;

class ManualChoiceBluePanelListener extends ManualChoicePanel.OnStatusChangeListener {

    final ContentManualChoiceActivity activity;

    ManualChoiceBluePanelListener(ContentManualChoiceActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onStatusChanged(int status) {
        activity.onPanelChanged(status, activity.bluePanel);
        activity.randomMode = false;
    }
}
