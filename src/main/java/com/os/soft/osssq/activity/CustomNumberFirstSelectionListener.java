/*
 * After any status change, refreshes the selected-count labels and unchecks the red fixation
 * toggle once the red panel reports zero selected fixations, keeping the toggle and the panel in
 * step.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.ManualChoicePanel;

class CustomNumberFirstSelectionListener
        extends ManualChoicePanel.OnStatusChangeListener {

    final ContentCustomNumberActivity activity;

    CustomNumberFirstSelectionListener(final ContentCustomNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatusChanged(int status) {
        // 更新已选界面信息
        activity.updateCountLabels();

        if (activity.redPanel.getSelectedFixationSize() == 0) {
            activity.redFixationToggle.setChecked(false);
        }
    }
}
