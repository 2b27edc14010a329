package com.os.soft.osssq.utils;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import app.common2.ActivityUtils;
import com.os.soft.osssq.activity.ContentOmissionHotCoolActivity;

/**
 * The omission hot/cool entry of the title menu popup: closes the popup and opens the screen unless it is showing.
 */
class BalanceSuccessListener implements View.OnClickListener {

    final Activity activity;
    final PopupWindow popupWindow;

    BalanceSuccessListener(Activity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
        if (!(activity instanceof ContentOmissionHotCoolActivity)) {
            ActivityUtils.startActivity(activity, ContentOmissionHotCoolActivity.class);
        }
    }
}
