/*
 * Mirrors the web view's loading progress on the activity's rocket progress bar. At 100 it posts a
 * message to the activity's handler after 300 ms, carrying the requestCode in arg1.
 * ThirdPartyBuyHandlerCallback acts on messages whose arg1 matches that requestCode.
 */
package com.os.soft.osssq.activity;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressWebChromeClient extends WebChromeClient {

    final ContentThirdPartyBuyActivity activity;
    ProgressWebChromeClient(ContentThirdPartyBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        activity.rocketProgressBar.setProgress(newProgress);
        if(newProgress == 100){
            Message message = new Message();
            message.arg1 = activity.requestCode;
            activity.handler.sendMessageDelayed(message, 300);
        }
    }
}
