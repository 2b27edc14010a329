package com.os.soft.osssq.dialogs;

import android.view.View;
import android.widget.AdapterView;

import com.os.soft.osssq.business.SavedChannelPrefs;

import app.config2.LotteryEnums;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {
    final ChannelChooserDialog channelDialog;

    ChannelItemClickListener(final ChannelChooserDialog dialog) {
        channelDialog = dialog;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int index, final long id) {
        // The list position indexes the static ChannelChooserDialog.getChannels() list, so the
        // lookup is only correct while the list shows those channels in the same order.
        final LotteryEnums.LotteryChannel vo = (LotteryEnums.LotteryChannel) ChannelChooserDialog.getChannels().get(index);
        if (channelDialog.mCheckBox.isChecked()) {
            SavedChannelPrefs.saveChannel(vo);
        }
        if (channelDialog.listener != null) {
            channelDialog.listener.onChannelChosen(vo);
        }
        channelDialog.dismissNow();
    }
}
