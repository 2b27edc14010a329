/*
 * Channel chooser callback that passes the chosen lottery channel directly to the one-key-bet
 * activity's launchBuy.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.dialogs.ChannelChooserDialog;

import java.io.Serializable;

import app.config2.LotteryEnums;

class OneKeyBetChannelSelectListener implements ChannelChooserDialog.OnChannelChooseListener, Serializable {
    private static final long serialVersionUID = 1L;

    final ContentOneKeyBetActivity activity;

    OneKeyBetChannelSelectListener(ContentOneKeyBetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChannelChosen(LotteryEnums.LotteryChannel chosenChannel) {
        activity.launchBuy(chosenChannel);
    }
}
