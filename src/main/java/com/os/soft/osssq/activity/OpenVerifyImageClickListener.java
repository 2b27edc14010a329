/*
 * Opens an in-app web view on the SSO server's verifyImage.jsp page from the login screen. It uses
 * the find-password string as the title and accepts at most one tap per 800 ms.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrimex.lottery.R;

import app.common2.ActivityUtils;
import app.config2.AppContext;

class OpenVerifyImageClickListener implements View.OnClickListener {

    final ContentLoginActivity activity;

    long lastClickTime = 0;

    OpenVerifyImageClickListener(ContentLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime < 800) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        Bundle bundle = new Bundle();
        bundle.putBoolean("displayTitle", false);
        bundle.putBoolean("displayCloseButton", false);
        bundle.putString("title", activity.getString(R.string.findpassword));
        // The page name is joined to the configured SSO base URL with no separator added, so the
        // base must end with its own slash.
        bundle.putString("url", AppContext.ServerConfig.getSsoServerUrl() + "verifyImage.jsp");
        ActivityUtils.startActivity(activity, ContentWebViewActivity.class, bundle, new int[0]);
    }
}
