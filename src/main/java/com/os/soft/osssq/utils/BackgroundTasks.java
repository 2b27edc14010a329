package com.os.soft.osssq.utils;

import android.view.View;
import android.widget.PopupWindow;

/**
 * A touch on the empty area below the title menu closes the popup.
 */
class BackgroundTasks implements View.OnClickListener {

    final PopupWindow popupWindow;

    BackgroundTasks(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
    }
}
