/*
 * Destroys the web view screen's WebView and clears the field. A second run finds null and does
 * nothing.
 */
package com.os.soft.osssq.activity;

class WebViewDestroyRunnable implements Runnable {
    final ContentWebViewActivity activity;

    WebViewDestroyRunnable(ContentWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.webView != null) {
            this.activity.webView.destroy();
            // The field is cleared so later code sees no WebView rather than a destroyed one.
            this.activity.webView = null;
        }
    }
}
