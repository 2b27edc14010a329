/*
 * Shows member wallet lines as rows, using the same cash-record row layout and sizing as
 * BestowRecordAdapter. replaceAll swaps the backing list and addAll appends to it, and each one
 * notifies the list view. getLastId reports the wallet line number of the last entry. getView
 * takes a recycled row's holder from its tag or builds a new one, and the holder then binds the
 * line at that position: the remark, a date chosen by status, and a two-decimal amount that gets a
 * minus sign for consumption.
 */
package com.os.soft.osssq.adapters;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.MemberWalletLine;
import com.os.soft.rad.activity.AbstractBaseActivity;

import app.config2.ConfigIds;
import app.config2.LotteryEnums.FlowType;
import app.common2.FormatUtil;
import app.common2.ScreenAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MemberWalletLineAdapter extends BaseAdapter {

    /**
     * The list starts empty, not null, so getCount and getLastId work before any data arrives.
     */
    private List<MemberWalletLine> lines = new ArrayList<MemberWalletLine>();
    private AbstractBaseActivity activity;

    public MemberWalletLineAdapter(AbstractBaseActivity activity) {
        this.activity = activity;
    }

    public void replaceAll(List<MemberWalletLine> lines) {
        // A null argument becomes an empty list. A non-null list is stored as is, so later addAll
        // calls grow the caller's list.
        this.lines = lines == null ? new ArrayList<MemberWalletLine>() : lines;
        notifyDataSetChanged();
    }

    public void addAll(List<MemberWalletLine> lines) {
        // Null or empty input is ignored, so no needless redraw is triggered.
        if (lines != null && lines.size() > 0) {
            this.lines.addAll(lines);
            notifyDataSetChanged();
        }
    }

    public String getLastId() {
        // Returns "-1" when there are no lines. Otherwise it returns the number of the last line
        // in list order as a string, so a last line numbered 57 gives "57".
        return lines.size() == 0 ? "-1" : String.valueOf(lines.get(lines.size() - 1).getWalletLineNo());
    }

    @Override
    public int getCount() {
        return lines.size();
    }

    @Override
    public Object getItem(int position) {
        return lines.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, not wallet line numbers.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        WalletLineViewHolder holder;

        // Only a fresh row is inflated and sized. A recycled row already holds its holder in the
        // tag.
        if (convertView == null) {
            holder = new WalletLineViewHolder();
            convertView = holder.createRowView();
            convertView.setTag(holder);
        } else {
            holder = (WalletLineViewHolder) convertView.getTag();
        }

        if (lines != null && lines.size() > 0) {
            holder.bindLine(position);
        }

        return convertView;
    }

    private class WalletLineViewHolder {

        private LinearLayout rowLayout;
        private TextView memoText ;
        private TextView dateText ;
        private TextView amountText;
        private TextView statusText ;

        private View createRowView() {
            rowLayout = (LinearLayout) activity.inflateView(R.layout.lt_page_cash_record_item);

            int padding = ConfigIds.getPadding24();
            rowLayout.setPadding(padding, ConfigIds.getPadding16(), padding, ConfigIds.getPadding16());

            memoText = (TextView) rowLayout.findViewById(R.id.cashRecord_item_txtType);
            dateText = (TextView) rowLayout.findViewById(R.id.cashRecord_item_txtDate);
            amountText = (TextView) rowLayout.findViewById(R.id.cashRecord_item_txtAmount);
            statusText = (TextView) rowLayout.findViewById(R.id.cashRecord_item_txtStatus);

            // The remark and amount use a size scaled from 32, and the date and status use the
            // configured size-28 value, all as pixels.
            int textSizeInSp = ScreenAdapter.getInstanceCached().scaleInt(32);
            int statusTextSizeInSp = ConfigIds.getTextSize28();

            memoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInSp);
            dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, statusTextSizeInSp);
            amountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInSp);
            statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, statusTextSizeInSp);

            return rowLayout;
        }

        private void bindLine(int position) {
            MemberWalletLine line = lines.get(position);

            memoText.setText(line.getRemark());

            // 根据状态判断显示时间，取开始时间或者结束时间
            if (line.getStatus().intValue() == 0) {
                dateText.setText(FormatUtil.formatDate(line.getCreateDateTime(), new String[] { "yyyy-MM-dd" }));
            } else {
                dateText.setText(FormatUtil.formatDate(line.getEndDateTime(), new String[] { "yyyy-MM-dd" }));
            }

            String value = new DecimalFormat("0.00").format(line.getAmount());
            // 交易类型为消费，则显示符号“-”
            if (line.getTransType().intValue() == FlowType.Consumption.getCode()) {
                value = "-" + value;
            }
            amountText.setText(activity.getString(R.string.cashRecord_item_txt_amount, value));

        }

    }

}
