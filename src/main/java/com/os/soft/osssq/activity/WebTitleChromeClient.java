/*
 * Shows web page titles on the web base screen. Each title is also stored under the page's URL in
 * pageTitles. This only happens while the activity's firstLoad flag is set, so titles received
 * later change neither the map nor the title bar.
 */
package com.os.soft.osssq.activity;

import android.webkit.WebView;

import com.os.soft.osssq.utils.BaseWebChromeClient;

class WebTitleChromeClient extends BaseWebChromeClient {
    final ContentWebBaseActivity activity;

    WebTitleChromeClient(ContentWebBaseActivity activity, String interfaceName, Class interfaceClass) {
        super(interfaceName, interfaceClass);
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The base client's handling runs first, so it is kept whatever firstLoad says.
        super.onReceivedTitle(view, title);
        if (activity.firstLoad) {
            // A title for an already stored URL overwrites the old entry.
            activity.pageTitles.put(view.getUrl(), title);
            activity.titleView.setTitle(title);
        }
    }
}
