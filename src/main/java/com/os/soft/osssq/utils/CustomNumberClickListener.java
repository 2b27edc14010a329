package com.os.soft.osssq.utils;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import app.common2.ActivityUtils;
import com.os.soft.osssq.activity.ContentCustomNumberActivity;

/**
 * The custom number entry of the title menu popup: closes the popup and opens the screen unless it is showing.
 */
class CustomNumberClickListener implements View.OnClickListener {

    final Activity activity;
    final PopupWindow popupWindow;

    CustomNumberClickListener(Activity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
        if (!(activity instanceof ContentCustomNumberActivity)) {
            ActivityUtils.startActivity(activity, ContentCustomNumberActivity.class);
        }
    }
}
