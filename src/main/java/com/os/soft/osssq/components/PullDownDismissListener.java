/*
 * When the pull-down popup is dismissed, for whatever reason, turns the owning PullDownView's
 * arrow back by calling setArrowDown(false).
 */
package com.os.soft.osssq.components;

import android.widget.PopupWindow;

class PullDownDismissListener implements PopupWindow.OnDismissListener {
    final PullDownView pullDownView;

    PullDownDismissListener(PullDownView pullDownView) {
        this.pullDownView = pullDownView;
    }

    @Override
    public void onDismiss() {
        pullDownView.setArrowDown(false);
    }
}
