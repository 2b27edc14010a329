/*
 * On click, asks ContentCollaborateShopActivity to open a channel web view with this item's
 * localized title, the URL from getCai88UserUrlWithTid read at click time, the matching
 * LotteryChannel constant and a false flag.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;
import app.config2.AppContext;
import app.config2.LotteryEnums;

class CollaborateCai88ClickListener implements View.OnClickListener {

    final ContentCollaborateShopActivity activity;

    CollaborateCai88ClickListener(final ContentCollaborateShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.openChannelWebView(activity.getString(R.string.collaborate_item_cai88),
                AppContext.ServerConfig.getCai88UserUrlWithTid(),
                LotteryEnums.LotteryChannel.Cai88,
                false);
    }
}
