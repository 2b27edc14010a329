package com.os.soft.osssq.activity;

import com.os.soft.osssq.dialogs.ChannelChooserDialog;

import java.io.Serializable;

import config2.Constants2;

class CartChannelSelectedListener implements ChannelChooserDialog.OnChannelChooseListener, Serializable {

    private static final long serialVersionUID = 1L;
    final ContentCartActivity activity;

    CartChannelSelectedListener(ContentCartActivity contentcartactivity) {
        activity = contentcartactivity;
    }

    @Override
    public void onChannelChosen(Constants2.LotteryChannel lotterychannel) {
        activity.buy(lotterychannel);
    }
}
