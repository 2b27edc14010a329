/*
 * Chrome client for the integral mall web view that, while the activity is initializing, records
 * each page's title under its URL and shows it in the title view; the JS name and caller go to the
 * base client.
 */
package com.os.soft.osssq.activity;

import android.webkit.WebView;

import com.os.soft.osssq.utils.BaseWebChromeClient;

class MallWebChromeClient extends BaseWebChromeClient {
    final ContentIntegralMallActivity activity;

    MallWebChromeClient(final ContentIntegralMallActivity activity, String jsName, Class caller) {
        super(jsName, caller);
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The base handling runs first, whatever the activity's state.
        super.onReceivedTitle(view, title);
        // Once initialization ends, titles are neither recorded nor shown.
        if (activity.initializing) {
            activity.pageTitles.put(view.getUrl(), title);
            activity.titleView.setTitle(title);
        }
    }
}
