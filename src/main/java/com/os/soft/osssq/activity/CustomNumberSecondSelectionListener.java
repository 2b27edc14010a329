/*
 * After any status change, refreshes the selected-count labels and unchecks the blue fixation
 * toggle once the blue panel reports zero selected fixations.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.ManualChoicePanel;

class CustomNumberSecondSelectionListener
        extends ManualChoicePanel.OnStatusChangeListener {

    final ContentCustomNumberActivity activity;

    CustomNumberSecondSelectionListener(final ContentCustomNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatusChanged(int status) {
        // 更新已选界面信息
        activity.updateCountLabels();

        if (activity.bluePanel.getSelectedFixationSize() == 0) {
            activity.blueFixationToggle.setChecked(false);
        }
    }
}
