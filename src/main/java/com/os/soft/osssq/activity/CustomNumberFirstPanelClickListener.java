/*
 * Opens the red count picker popup anchored to the red container, sized to the full screen width
 * and to a height of 220 scaled through ScreenAdapter for the current screen.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.common2.ScreenAdapter;

class CustomNumberFirstPanelClickListener implements View.OnClickListener {

    final ContentCustomNumberActivity activity;

    CustomNumberFirstPanelClickListener(ContentCustomNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int pickerWidth =
                ScreenAdapter.getInstanceCached().getScreenWidth();
        int pickerHeight = ScreenAdapter.getInstanceCached().scaleInt(220);

        activity.redCountView.showPopup(activity.redContainer,
                pickerWidth,
                pickerHeight);
    }

}
