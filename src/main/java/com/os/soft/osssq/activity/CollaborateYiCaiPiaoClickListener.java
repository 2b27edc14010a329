/*
 * On click, asks ContentCollaborateShopActivity to open a channel web view with this item's title
 * and user URL; of the three collaborate listeners, it is the only one that passes true as the
 * last flag.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;
import app.config2.AppContext;
import app.config2.LotteryEnums;

class CollaborateYiCaiPiaoClickListener implements View.OnClickListener {

    final ContentCollaborateShopActivity activity;

    CollaborateYiCaiPiaoClickListener(final ContentCollaborateShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.openChannelWebView(activity.getString(R.string.collaborate_item_yicaipiao),
                AppContext.ServerConfig.getYiCaiUserUrl(),
                LotteryEnums.LotteryChannel.YiCaiPiao,
                true);
    }
}
