/*
 * Receives the channel picked in the chooser dialog and starts the channel web view activity. The
 * activity gets the account bundle that the fragment builds for that channel.
 */
package com.os.soft.osssq.fragment;

import com.os.soft.osssq.activity.ContentChannelWebViewActivity;
import com.os.soft.osssq.dialogs.ChannelChooserDialog;
import app.config2.LotteryEnums;
import app.common2.ActivityUtils;

import java.io.Serializable;

/**
 * It is Serializable because the chooser click listener passes it to the dialog inside a Bundle
 * with putSerializable.
 */
final class ChannelChosenListener implements ChannelChooserDialog.OnChannelChooseListener, Serializable {

    private final static long serialVersionUID = 1L;

    private final ChannelChooserClickListener parent;

    ChannelChosenListener(ChannelChooserClickListener p) {
        this.parent = p;
    }

    @Override
    public void onChannelChosen(final LotteryEnums.LotteryChannel lc) {
        // The empty int array passes no extra options to startActivity.
        ActivityUtils.startActivity(parent.fragment.getActivity(), ContentChannelWebViewActivity.class,
                parent.fragment.createAccountBundle(lc), new int[0]);
    }
}
