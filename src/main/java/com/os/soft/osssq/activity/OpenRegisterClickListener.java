package com.os.soft.osssq.activity;

import android.view.View;

import common.ActivityNavigator;

class OpenRegisterClickListener implements View.OnClickListener {

    final ContentLoginActivity activity;

    long lastClickTime = 0;

    OpenRegisterClickListener(ContentLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime < 800) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        ActivityNavigator.startActivity(activity, ContentRegisterActivity.class, new int[]{});
    }
}
