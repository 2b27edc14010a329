/*
 * Mirrors page loading into the activity: progress drives the rocket progress bar, and at 100 a
 * message tagged with the channel code is sent 300 ms later to reveal the page.
 */
package com.os.soft.osssq.activity;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewChromeClient extends WebChromeClient {

    final ContentChannelWebViewActivity activity;

    WebViewChromeClient(ContentChannelWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        activity.rocketProgressBar.setProgress(newProgress);
        if (newProgress == 100) {
            Message msg = new Message();
            msg.arg1 = activity.channelCode;
            activity.messageHandler.sendMessageDelayed(msg, 300);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Titles are stored per URL and shown only while hasEmptyTitle is set.
        if (activity.hasEmptyTitle) {
            activity.pageTitles.put(view.getUrl(), title);
            activity.titleFragment.setTitle(title);
        }
    }
}
