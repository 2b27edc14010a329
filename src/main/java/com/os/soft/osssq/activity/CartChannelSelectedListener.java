/*
 * Forwards the channel picked in ChannelChooserDialog to the cart activity's startBuy(), the same
 * call the buy button makes when a channel is already saved.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.dialogs.ChannelChooserDialog;

import java.io.Serializable;

import app.config2.LotteryEnums;

class CartChannelSelectedListener implements ChannelChooserDialog.OnChannelChooseListener, Serializable {

    private static final long serialVersionUID = 1L;
    final ContentCartActivity activity;

    CartChannelSelectedListener(ContentCartActivity contentcartactivity) {
        activity = contentcartactivity;
    }

    @Override
    public void onChannelChosen(LotteryEnums.LotteryChannel lotterychannel) {
        activity.startBuy(lotterychannel);
    }
}
