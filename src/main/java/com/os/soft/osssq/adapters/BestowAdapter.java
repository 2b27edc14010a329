/*
 * List adapter that shows bestow records, one row per record. Callers replace the list with
 * setRecords or add to it with addRecords, and each change redraws the list. getView reuses
 * recycled rows by keeping an ItemViewWrapper in the row's tag. The wrapper binds and styles its
 * views once, when a row is first inflated, and bindRecord fills them for the position each time
 * the row is shown.
 */
package com.os.soft.osssq.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.RoundImageView;
import com.os.soft.osssq.pojo.BestowRecord;
import com.os.soft.osssq.utils.ImageLoaderUtils;
import com.os.soft.osssq.utils.ViewFinders;
import com.os.soft.rad.activity.AbstractBaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.common2.FormatUtil;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import app.config2.AppContext;
import config.AppConfig;

public class BestowAdapter extends BaseAdapter {

    /**
     * Starts empty, so the list shows no rows until records are set.
     */
    List<BestowRecord> records = new ArrayList<BestowRecord>();

    /**
     * Must be an AbstractBaseActivity, because getView casts it to inflate rows.
     */
    Context context;

    public BestowAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument is ignored and the current rows stay. Otherwise the given list itself is
     * kept, so later addRecords calls add into it.
     */
    public void setRecords(List<BestowRecord> records) {
        if (records != null) {
            this.records = records;
            notifyDataSetChanged();
        }
    }

    /**
     * Adds to the current list; input that StringUtils.isEmpty rejects leaves the rows as they are
     * and skips the redraw.
     */
    public void addRecords(List<BestowRecord> records) {
        if (!StringUtils.isEmpty(records)) {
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

    /**
     * The id is just the position, so it changes when records shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewWrapper wrapper;
        // Only a fresh row is inflated, bound and styled; a recycled row brings its wrapper back
        // through the tag.
        if (convertView == null) {
            convertView = ((AbstractBaseActivity) context).inflateView(R.layout.lt_page_bestow_record_item);
            wrapper = new ItemViewWrapper(convertView);
            convertView.setTag(wrapper);
        } else {
            wrapper = (ItemViewWrapper) convertView.getTag();
        }

        wrapper.bindRecord(position);

        return convertView;
    }

    class ItemViewWrapper {
        final BestowAdapter adapter = BestowAdapter.this;

        @Bind(R.id.expert_bestow_item_img)
        RoundImageView expertImg;
        @Bind(R.id.expert_bestow_item_name)
        TextView       expertName;
        @Bind(R.id.expert_bestow_item_time)
        TextView       txtTime;
        @Bind(R.id.expert_bestow_item_money)
        TextView       txtMoney;
        @Bind(R.id.expert_bestow_item_type)
        TextView       txtType;
        View itemView;

        /**
         * ButterKnife.bind must run before styleViews, which sizes the bound views. itemView must
         * also be set first, because its padding is applied there.
         */
        ItemViewWrapper(View itemView) {
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            styleViews();
        }

        /**
         * 绑定赠送数据
         *
         * @param position
         */
        private void bindRecord(final int position) {
            BestowRecord item = records.get(position);
            txtTime.setText(FormatUtil.formatDate(item.getCreatedDate(), new String[]{"yyyy-MM-dd HH:mm"}));
            // The amount is shown as a debit in yuan: an amount of 50 becomes "-50元".
            txtMoney.setText("-" + item.getAmount() + "元");
            // A record without a pay type shows an empty type text.
            txtType.setText(item.getPayType() == null ? "" : item.getPayType().getDescription());

            // Rows are recycled, so each branch sets every field it uses. That includes the click
            // listener, which is cleared here so a row that last held an expert record stops
            // opening that expert's history.
            if (item.isBestowPk()) {
                expertImg.setDefaultImageResId(R.drawable.pelrimex_user_log);
                expertImg.setErrorImageResId(R.drawable.pelrimex_user_log);
                expertImg.setImageUrl("", ImageLoaderUtils.getLoaderByKey(AppConfig.appContext, "imageLoaderKey_Expert"));
                expertName.setText("示例平台");
                expertImg.setOnClickListener(null);
            } else {
                expertImg.setDefaultImageResId(R.drawable.lt_user_img);
                expertImg.setErrorImageResId(R.drawable.lt_user_img);
                // The image path is added to the end of the SSO server URL. Without a path, an
                // empty URL replaces the one from the row's previous record.
                if (!StringUtils.isEmpty(item.getImage()))
                    expertImg.setImageUrl(AppContext.ServerConfig.getSsoServerUrl() + item.getImage(), ImageLoaderUtils.getLoaderByKey(AppConfig.appContext, "imageLoaderKey_Expert"));
                else
                    expertImg.setImageUrl("", ImageLoaderUtils.getLoaderByKey(AppConfig.appContext, "imageLoaderKey_Expert"));

                expertName.setText(item.getNickName());
                // A new listener on each bind ties the tap to this row's current record.
                expertImg.setOnClickListener(new ExpertHistoryClickListener(this, item));
            }
        }


        private void styleViews() {
            ViewFinders.textView().textSize(28).applyToAll(new TextView[]{expertName, txtMoney});
            ViewFinders.textView().textSize(24).applyToAll(new TextView[]{txtTime, txtType});
            ViewFinders.view().width(90).height(90).margins(16, 16, 16, 16).apply(expertImg);
            // Padding of 22 is scaled through the cached ScreenAdapter and applied on all four
            // sides.
            int expertPadding = ScreenAdapter.getInstanceCached().scaleInt(22);
            this.itemView.setPadding(expertPadding, expertPadding, expertPadding, expertPadding);
        }

    }
}
