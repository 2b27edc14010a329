/*
 * Shows the enabled lottery channels as a list of names with icons, inside a dialog with an
 * optional remember check box. The constructor reads a listener and a check-box flag from the
 * extras Bundle, then inflates the layout, binds the two views, fills the list through
 * ChannelAdapter and attaches the item-click handler. ChannelAdapter takes its rows from
 * getChannels and recycles row views through a ChannelViewHolder stored as each row's tag.
 */
package com.os.soft.osssq.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.LotteryViewStyler;

import app.config2.ConfigIds;
import app.config2.LotteryEnums;
import app.common2.ScreenAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChannelChooserDialog extends BaseDialog {

    public static final String KEY_CHANNEL_CHOOSE_LISTENER = "onChannelChooseListener";
    public static final String KEY_SHOW_CHECK_BOX = "show_check_box";
    private boolean showCheckBox = true;

    // Icons are picked by the channel's declaration order in LotteryChannel
    private static final int[] CHANNEL_ICONS = new int[]{
            R.drawable.cai88_icon,
            R.drawable.yicaipiao_icon,
            R.drawable.ailetou_icon
    };

    @Bind(R.id.lotteryChannel_remeberWhatISeleted)
    CheckBox mCheckBox;
    @Bind(R.id.lotteryChannel_list)
    ListView mListView;

    /**
     * Needs a non-null Bundle; returns null when the key is absent, and the cast fails when the
     * stored value is not an OnChannelChooseListener.
     */
    private OnChannelChooseListener getListener(Bundle extras) {
        if (!extras.containsKey(KEY_CHANNEL_CHOOSE_LISTENER))
            return null;
        return (OnChannelChooseListener) extras.get(KEY_CHANNEL_CHOOSE_LISTENER);
    }

    /**
     * A missing key yields true, so the check box shows unless the caller passes false.
     */
    public boolean isShowCheckBox(Bundle extra) {
        return extra.getBoolean(KEY_SHOW_CHECK_BOX, true);
    }

    OnChannelChooseListener listener = null;

    /**
     * The extras are read first because initViews depends on showCheckBox. The layout must be
     * applied before binding, and binding must come before initViews and setupListeners, which use
     * mCheckBox and mListView.
     */
    public ChannelChooserDialog(Activity act, Bundle extras) {
        super(act);
        listener = getListener(extras);
        showCheckBox = isShowCheckBox(extras);
        applyLayout(R.layout.lt_dialog_lotterychannel);
        ButterKnife.bind(this, getDialogContainer());
        initViews();
        setupListeners();
    }

    private void initViews() {
        LotteryViewStyler.styleCheckBoxNoDisabled(activity, mCheckBox);
        // Hides the whole check-box container, so anything else inside it is hidden too.
        if (!showCheckBox) {
            getDialogContainer().findViewById(R.id.lotteryChannel_cb_container).setVisibility(View.GONE);
        }
        mListView.setAdapter(new ChannelAdapter(activity));
    }

    private void setupListeners() {
        // The click listener is given the dialog itself.
        mListView.setOnItemClickListener(new ChannelItemClickListener(this));
    }

    public interface OnChannelChooseListener {
        void onChannelChosen(LotteryEnums.LotteryChannel channel);
    }

    /**
     * Caches the row's name view so that recycled rows skip the lookup. It is an inner class so
     * that bindChannel can reach the dialog's activity.
     */
    private class ChannelViewHolder {
        TextView channelNameView;

        public ChannelViewHolder(View view) {
            findViews(view);
            setupStyle();
        }

        private void findViews(View parent) {
            channelNameView = (TextView) parent.findViewById(R.id.channelChooser_channelName);
        }

        private void setupStyle() {
            channelNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize36());
            channelNameView.setGravity(Gravity.CENTER);
        }

        /**
         * setCompoundDrawables draws with the drawable's own bounds, so the bounds of 153 by 80,
         * before screen scaling, must be set first to get the icon at that size.
         */
        private void bindChannel(LotteryEnums.LotteryChannel channel, int resId) {
            channelNameView.setText(channel.getDescription());
            Drawable drawable = activity.getResources().getDrawable(resId);
            drawable.setBounds(0, 0, ScreenAdapter.getInstanceCached().scaleInt(153),
                    ScreenAdapter.getInstanceCached().scaleInt(80));
            channelNameView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    private class ChannelAdapter extends BaseAdapter {
        private Context context;

        public ChannelAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Each call rebuilds the filtered list. Count and positions agree only while the set
            // of enabled channels stays the same between calls.
            return getChannels().size();
        }

        @Override
        public Object getItem(int position) {
            return getChannels().get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChannelViewHolder holder;
            // A new row is inflated and given a holder only when no recycled view is offered; a
            // recycled view already carries its holder in the tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.lt_dialog_lotterychannel_gridview_item,
                        null);
                holder = new ChannelViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ChannelViewHolder) convertView.getTag();
            }
            // The icon is picked by the channel's ordinal, so the ordinal of every enabled channel
            // must stay within the length of CHANNEL_ICONS.
            LotteryEnums.LotteryChannel channel = (LotteryEnums.LotteryChannel) getItem(position);
            holder.bindChannel(channel, CHANNEL_ICONS[channel.ordinal()]);
            return convertView;
        }
    }

    /**
     * Keeps declaration order and drops disabled channels, so a list position and an ordinal can
     * differ. For example, with three channels and the second disabled, positions 0 and 1 hold
     * ordinals 0 and 2, and getView picks icons 0 and 2. If no channel is enabled, the list is
     * empty and shows no rows.
     */
    static List<LotteryEnums.LotteryChannel> getChannels() {
        List<LotteryEnums.LotteryChannel> channels = new ArrayList<>();
        for (LotteryEnums.LotteryChannel channel : LotteryEnums.LotteryChannel.values()) {
            if (channel.isEnabled())
                channels.add(channel);
        }
        return channels;
    }

}
