/*
 * Routes the title fragment's action to the web view activity's onBackPressed, so the title button
 * runs the same path as the system back key.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.fragment.TitleFragment;

class WebViewBackListener implements TitleFragment.TitleCallback {

    final ContentChannelWebViewActivity activity;

    WebViewBackListener(ContentChannelWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.onBackPressed();
    }
}
