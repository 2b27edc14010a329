package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.ManualChoicePanel;

class CustomNumberSecondSelectionListener
        extends ManualChoicePanel.OnStatusChangeListener {

    final ContentCustomNumberActivity activity;
    long lastClickTime = 0;

    CustomNumberSecondSelectionListener(final ContentCustomNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatusChanged(int status) {
        // Status changes within 500 ms of the last handled one are dropped, label updates
        // included.
        if (System.currentTimeMillis() - lastClickTime < 500L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        // 更新已选界面信息
        activity.updateCountLabels();

        // With no blue fixed balls left, the blue fixation toggle is turned off.
        if (activity.bluePanel.getSelectedFixationSize() == 0) {
            activity.blueFixationToggle.setChecked(false);
        }
    }
}
