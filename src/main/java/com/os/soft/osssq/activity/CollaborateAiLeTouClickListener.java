/*
 * On click, asks ContentCollaborateShopActivity to open a channel web view with this item's
 * localized title, a user URL read from AppContext.ServerConfig at click time, the matching
 * LotteryChannel constant and a false flag.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;
import app.config2.AppContext;
import app.config2.LotteryEnums;

class CollaborateAiLeTouClickListener implements View.OnClickListener {

    final ContentCollaborateShopActivity activity;

    CollaborateAiLeTouClickListener(final ContentCollaborateShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.openChannelWebView(activity.getString(R.string.collaborate_item_ailetou),
                AppContext.ServerConfig.getIletouUserUrl(),
                LotteryEnums.LotteryChannel.ILeTou,
                false);
    }
}
