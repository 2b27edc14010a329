/*
 * Handles delayed messages on the buy screen. A message whose arg1 equals the activity's
 * requestCode hides the progress container and shows the web view; null views are skipped.
 */
package com.os.soft.osssq.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ThirdPartyBuyHandlerCallback implements Handler.Callback {

    final ContentThirdPartyBuyActivity activity;

    ThirdPartyBuyHandlerCallback(ContentThirdPartyBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if(msg.arg1 == activity.requestCode){
            if(activity.progressContainer != null){ activity.progressContainer.setVisibility(View.GONE);}
            if(activity.webView != null){ activity.webView.setVisibility(View.VISIBLE);}
        }
        // Returns true for every message, matched or not, so the Handler's own handleMessage never
        // runs after this callback.
        return true;
    }
}
