package com.os.soft.osssq.utils;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.os.soft.osssq.activity.ContentManualChoiceActivity;

/**
 * The manual choice entry of the title menu popup: closes the popup and opens the screen unless it is showing.
 */
class ManualChoiceClickListener implements View.OnClickListener {

    final Activity activity;
    final PopupWindow popupWindow;

    ManualChoiceClickListener(Activity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
        if (!(activity instanceof ContentManualChoiceActivity)) {
            ContentManualChoiceActivity.start(activity, null);
        }
    }
}
