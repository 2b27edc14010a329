package com.os.soft.osssq.activity;

import android.view.View;

class MallBackClickListener implements View.OnClickListener {

    final ContentMallActivity activity;

    private long lastClickTime = 0;

    MallBackClickListener(ContentMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        activity.onBackPressed();
    }
}
