/*
 * Destroys the activity's web view and clears the reference; the null check makes a second run do
 * nothing.
 */
package com.os.soft.osssq.activity;

class WebViewDestroyTask implements Runnable {

    final ContentChannelWebViewActivity activity;

    WebViewDestroyTask(ContentChannelWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.webView != null) {
            activity.webView.destroy();
            activity.webView = null;
        }
    }
}
