/*
 * Handles the delayed load-complete messages: when a message carries the activity's channel code,
 * hides the progress container and shows the web view, skipping either one if it is null.
 */
package com.os.soft.osssq.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class WebViewMessageHandler implements Handler.Callback {

    final ContentChannelWebViewActivity activity;

    WebViewMessageHandler(ContentChannelWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.arg1 == activity.channelCode) {
            if (activity.progressContainer != null) {
                activity.progressContainer.setVisibility(View.GONE);
            }

            if (activity.webView != null) {
                activity.webView.setVisibility(View.VISIBLE);
            }
        }
        // Returns true for every message, mismatched codes included, which marks each one as
        // handled.
        return true;
    }
}
