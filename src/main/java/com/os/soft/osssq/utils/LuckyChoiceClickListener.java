package com.os.soft.osssq.utils;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import app.account.ActivityNavigator;
import com.os.soft.osssq.activity.ContentLuckyChoiceActivity;

/**
 * The lucky choice entry of the title menu popup: closes the popup and opens the screen unless it is showing.
 */
class LuckyChoiceClickListener implements View.OnClickListener {

    final Activity activity;
    final PopupWindow popupWindow;

    LuckyChoiceClickListener(Activity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
        if (!(activity instanceof ContentLuckyChoiceActivity)) {
            ActivityNavigator.startActivityIfLoggedIn(activity, ContentLuckyChoiceActivity.class, null);
        }
    }
}
