/*
 * Supplies list rows for BestowRecord entries. setRecords replaces the backing list and
 * appendRecords adds to it, and each one notifies the list view so it asks for rows again. getView
 * reuses a recycled row by reading its view holder from the view tag; for a new row, the holder
 * inflates the cash-record row layout, sets its padding and text sizes, and caches its four text
 * views. The holder then fills those views from the record at the row's position: the memo, a
 * timestamp, a two-decimal amount and a string built from the nickname.
 */
package com.os.soft.osssq.adapters;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.BestowRecord;
import com.os.soft.rad.activity.AbstractBaseActivity;

import app.config2.ConfigIds;
import app.common2.FormatUtil;
import app.common2.ScreenAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BestowRecordAdapter extends BaseAdapter {

    /**
     * The list starts empty, not null, so getCount works before any data arrives. appendRecords
     * adds into whatever list setRecords last stored, so the caller's list itself grows.
     */
    private List<BestowRecord> records = new ArrayList<BestowRecord>();
    private AbstractBaseActivity activity;

    public BestowRecordAdapter(AbstractBaseActivity activity) {
        this.activity = activity;
    }

    public void setRecords(List<BestowRecord> records) {
        // A null argument becomes an empty list, so getCount and appendRecords never see null.
        this.records = records == null ? new ArrayList<BestowRecord>() : records;
        notifyDataSetChanged();
    }

    public void appendRecords(List<BestowRecord> records) {
        // Null or empty input is ignored, so no needless redraw is triggered.
        if (records != null && records.size() > 0) {
            this.records.addAll(records);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an id names a slot in the list, not a particular record.
        return position;
    } 

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BestowRecordViewHolder holder;

        // Only a fresh row is inflated and given a holder. A recycled row already carries its
        // holder in the tag, and its sizes and padding are already set.
        if (convertView == null) {
            holder = new BestowRecordViewHolder();
            convertView = holder.createRowView();
            convertView.setTag(holder);
        } else {
            holder = (BestowRecordViewHolder) convertView.getTag();
        }

        if (records != null && records.size() > 0) {
            holder.bindRecord(position);
        }

        return convertView;
    }

    private class BestowRecordViewHolder {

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

            // The memo and amount use a size scaled from 32 by the screen adapter, and the date
            // and status use the configured size-28 value. All sizes are applied as raw pixels.
            int textSizeInSp = ScreenAdapter.getInstanceCached().scaleInt(32);
            int statusTextSizeInSp = ConfigIds.getTextSize28();

            memoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInSp);
            dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, statusTextSizeInSp);
            amountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInSp);
            statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, statusTextSizeInSp);

            return rowLayout;
        }

        private void bindRecord(int position) {
            BestowRecord record = records.get(position);

            memoText.setText(record.getMemo());
            dateText.setText(FormatUtil.formatDate(record.getCreatedDate(), new String[] { "yyyy-MM-dd HH:mm:ss" }));
            // The "0.00" pattern always shows two decimals: 5 becomes "5.00" and 0.5 becomes
            // "0.50".
            String value = new DecimalFormat("0.00").format(record.getAmount());
            amountText.setText(activity.getString(R.string.cashRecord_item_txt_amount, value));

            // The status view shows the record's nickname inside a formatted string resource, not
            // a status value.
            statusText.setText(activity.getString(R.string.my_expert_forecast_detail_bestow_name, record.getNickName()));
        }

    }

}
