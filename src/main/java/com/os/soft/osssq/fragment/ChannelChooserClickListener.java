/*
 * Opens the channel chooser dialog on click and hands it a ChannelChosenListener, which reaches
 * back to the fragment through this object. Clicks that come within 800 ms of the last accepted
 * one are dropped.
 */
package com.os.soft.osssq.fragment;

import android.os.Bundle;
import android.view.View;

import com.os.soft.osssq.dialogs.ChannelChooserDialog;

final class ChannelChooserClickListener implements View.OnClickListener {

    private long lastClickTime;
    /**
     * This field is package-visible so that ChannelChosenListener can reach the fragment through
     * its parent.
     */
    final ContentMyLotteryFragment fragment;

    ChannelChooserClickListener(ContentMyLotteryFragment f) {
        this.fragment = f;
        lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime >= 800) {
            lastClickTime = System.currentTimeMillis();
            Bundle arg = new Bundle();
            arg.putSerializable("onChannelChooseListener", new ChannelChosenListener(this));
            // Tells the dialog to hide its check boxes.
            arg.putBoolean("show_check_box", false);
            new ChannelChooserDialog(fragment.getActivity(), arg).show();
        }
    }

}
