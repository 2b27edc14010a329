/*
 * Lists an expert's consumption records as rows and tracks which of them are selected for
 * deletion. getView inflates a row once, keeps an ItemViewWrapper in its tag and calls bindData,
 * which reads the adapter's shared records, selectedRecords and editMode fields. setRecords,
 * addRecords and removeSelectedRecords change the list and refresh the rows, and setEditMode shows
 * or hides every row's checkbox. Listeners registered through addSelectionListener are told by
 * notifyListeners whether any record is selected.
 */
package com.os.soft.osssq.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.RoundImageView;
import com.os.soft.osssq.pojo.ConsumptionRecord;
import com.os.soft.osssq.utils.ImageLoaderUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.ViewFinders;
import com.os.soft.rad.activity.AbstractBaseActivity;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import config.AppConfig;
import app.config2.AppContext.ServerConfig;
import app.account.OSAuthManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 专家消费记录的适配器.
 * 
 */
public class ExpertConsumeRecordAdapter extends BaseAdapter {

    /**
     * 选择监听.
     * 
     * 
     */
    public interface SelectionListener {
        /**
         * 选择发生变化.
         * 
         * @param hasSelectedItems 是否有选择的子节点
         */
        void onSelectionChanged(boolean hasSelectedItems);
    }

    // 消费记录
    private List<ConsumptionRecord> records = new ArrayList<ConsumptionRecord>();

    // 已经选中的
    List<ConsumptionRecord> selectedRecords = new ArrayList<ConsumptionRecord>();

    // 已选中的复选框列表
    List<CompoundButton> checkBoxes = new ArrayList<CompoundButton>();

    // 上下文
    Context context;

    /**
     * When true, each row shows its delete checkbox, ticked according to selectedRecords; when
     * false the boxes are unchecked and gone. Change it through setEditMode so that the rows are
     * rebound.
     */
    boolean editMode;

    public ExpertConsumeRecordAdapter(Context context) {
        this.context = context;
        // A HashSet, so a listener added twice is called only once per notification, and the calls
        // follow no fixed order.
        this.listeners = new java.util.HashSet<ExpertConsumeRecordAdapter.SelectionListener>();
    }

    /**
     * 删除选择的记录.
     */
    public void removeSelectedRecords() {
        // Removes every record equal to one in selectedRecords, using the records' equals, and the
        // refresh then rebinds the rows against the shorter list.
        this.records.removeAll(this.selectedRecords);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.records.size();
    }

    @Override
    public Object getItem(int position) {
        return this.records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so after removeSelectedRecords the same id can name a different
        // record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewWrapper viewWrapper = null;
        if (convertView == null) {
            // The context must be an AbstractBaseActivity or this cast throws; it only runs when
            // no recycled view is available.
            convertView = ((AbstractBaseActivity) this.context)
                    .inflateView(R.layout.lt_page_expert_consume_item);
            viewWrapper = new ItemViewWrapper(convertView);
            convertView.setTag(viewWrapper);
        } else {
            // A recycled row already carries the wrapper set above, so its bound views are reused
            // and only the data is refreshed.
            viewWrapper = (ItemViewWrapper) convertView.getTag();
        }

        // 根据索引绑定数据
        viewWrapper.bindData(position);
        return convertView;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinds the visible rows so that their checkboxes appear or disappear at once.
        this.notifyDataSetChanged();
    }

    /******************************* Record Processing Method **************************************/
    /**
     * 设置消费记录.
     * 
     * @param records 消费记录
     */
    public void setRecords(List<ConsumptionRecord> records) {
        if (records != null) {
            // The list is kept by reference, not copied, so addRecords and removeSelectedRecords
            // later change the caller's list. A null argument keeps the current records and makes
            // no refresh.
            this.records = records;
            this.notifyDataSetChanged();
        }
    }

    /**
     * 累加消费记录.
     * 
     * @param records 消费记录
     */
    public void addRecords(List<ConsumptionRecord> records) {
        // Appends only when StringUtils.isEmpty does not report the list empty, so an empty page
        // of results causes no refresh.
        if (!StringUtils.isEmpty(records)) {
            this.records.addAll(records);
            this.notifyDataSetChanged();
        }
    }

    /**
     * 获得选中的消费记录.
     */
    public List<ConsumptionRecord> getSelectedRecords() {
        // Returns the live list, so changes made through it change which rows show as checked on
        // their next bind.
        return this.selectedRecords;
    }

    /**
     * 获得选中的消费记录的ID列表.
     */
    public List<String> getSelectedIds() {
        List<String> ids = new ArrayList<String>();
        for (ConsumptionRecord record : this.selectedRecords) {
            // Gives one id per selected record, in the order of the selection list; ids 7 and 12
            // give the strings "7" and "12".
            ids.add(String.valueOf(record.getId()));
        }
        return ids;
    }

    /******************************* Listener for Selection **************************************/
    private Set<SelectionListener> listeners;

    public void addSelectionListener(SelectionListener listener) {
        this.listeners.add(listener);
    }

    /**
     * 派发监听器.
     */
    protected void notifyListeners() {
        // Every listener receives the same value, computed when this runs. None of setRecords,
        // addRecords or removeSelectedRecords calls this method.
        for (SelectionListener listener : this.listeners) {
            // Reports true whenever any record is selected.
            listener.onSelectionChanged(!this.selectedRecords.isEmpty());
        }
    }

    /**
     * ItemView的包装类.
     * 
     * 
     */
    class ItemViewWrapper {
        /**
         * Exposes the enclosing adapter to code that is handed the wrapper, as the listeners built
         * in bindData are.
         */
        final ExpertConsumeRecordAdapter adapter = ExpertConsumeRecordAdapter.this;

        @Bind(R.id.expert_consume_item_checkbox)
        CheckBox deleteCheckBox;

        @Bind(R.id.expert_consume_item_img)
        RoundImageView imgView;

        @Bind(R.id.expert_consume_item_name)
        TextView nameTextView;

        @Bind(R.id.expert_consume_item_issue)
        TextView issueTextView;

        @Bind(R.id.expert_consume_item_money)
        TextView moneyTextView;

        @Bind(R.id.expert_consume_item_type)
        TextView typeTextView;

        private View itemView;

        /**
         * 构造函数.
         * 
         * @param itemView ItemView
         */
        private ItemViewWrapper(View itemView) {
            // Binding must come before styleViews, which reads the bound fields and would
            // otherwise meet null views.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
            styleViews(itemView);
        }

        /**
         * 填充数据.
         * 
         * @param itemIndex 节点索引
         */
        private void bindData(int itemIndex) {

            // In edit mode the box shows whether this record is selected, set with no listener so
            // that a recycled view leaves the previous record's selection alone. Outside edit mode
            // it is unchecked before the listener is replaced further down.
            if (ExpertConsumeRecordAdapter.this.editMode) {
                this.deleteCheckBox.setVisibility(View.VISIBLE);
                this.deleteCheckBox.setOnCheckedChangeListener(null);
                this.deleteCheckBox.setChecked(ExpertConsumeRecordAdapter.this.selectedRecords
                        .contains(ExpertConsumeRecordAdapter.this.records.get(itemIndex)));
            } else {
                this.deleteCheckBox.setChecked(false);
                this.deleteCheckBox.setVisibility(View.GONE);
            }

            // 根据索引获得记录
            final ConsumptionRecord record = ExpertConsumeRecordAdapter.this.records.get(itemIndex);
            // 如果图标不为空
            if (!StringUtils.isEmpty(record.getImage())) {
                // 判断是否为登录账户，选择对应的图片加载器
                if (record.getUsername().equals(
                        OSAuthManager.getCurrentUser().getUserName())) {
                    // The image path is appended to the SSO server URL. The current user's own
                    // records use the loader keyed "imageLoaderKey_Mine", and all other records
                    // use "imageLoaderKey_Expert".
                    this.imgView.setImageUrl(ServerConfig.getSsoServerUrl() +
                            record.getImage(), ImageLoaderUtils
                                    .getLoaderByKey(AppConfig.appContext,
                                            "imageLoaderKey_Mine"));
                } else {
                    this.imgView.setImageUrl(ServerConfig.getSsoServerUrl() +
                            record.getImage(), ImageLoaderUtils
                                    .getLoaderByKey(AppConfig.appContext,
                                            "imageLoaderKey_Expert"));
                }
            }
            this.nameTextView.setText(record.getNickname());
            // Issue 123 is shown as 第123期.
            this.issueTextView.setText("第" + record.getIssue() + "期");
            // The price fills the lt_common_yuan string resource, and a minus sign in front shows
            // the amount as spent.
            this.moneyTextView.setText("-"
                    + ExpertConsumeRecordAdapter.this.context
                            .getResources()
                            .getString(R.string.lt_common_yuan,
                                    record.getPrice()));
            // The pay type must be non-null, since its description is read directly.
            this.typeTextView.setText(record.getPayType().getDescription());
            // Attached after the checked state is set above, so setting the box from
            // selectedRecords does not reach this record's listener. A new listener on each bind
            // ties the box to the current record and not to the one a recycled row showed before.
            this.deleteCheckBox
                    .setOnCheckedChangeListener(new ExpertConsumeCheckListener(
                            this, record));

            this.imgView.setOnClickListener(new ExpertConsumeHistoryClickListener(
                    this, record));

            // Taps on the whole row and taps on the image go to separate listeners, and each is
            // given the current record.
            this.itemView.setOnClickListener(new ExpertConsumeItemClickListener(
                    this, record));
        }

        /**
         * 风格化页面.
         */
        private void styleViews(View itemView) {
            // ScreenAdapter scales the layout value 26 once, and the result pads all four sides of
            // the row.
            int padding = ScreenAdapter.getInstanceCached().scaleInt(26);
            itemView.setPadding(padding, padding, padding, padding);

            // The image gets size 95 by 97 with margins of 10. Name and amount get text size 30;
            // issue and pay type get 25.
            ViewFinders.view().width(95).height(97).margins(10, 10, 10, 10)
                    .apply(this.imgView);
            ViewFinders.textView().textSize(30)
                    .applyToAll(this.nameTextView, this.moneyTextView);
            ViewFinders.textView().textSize(25)
                    .applyToAll(this.issueTextView, this.typeTextView);
            LotteryViewStyler
                    .styleCheckBoxWithSize(ExpertConsumeRecordAdapter.this.context,
                            this.deleteCheckBox, 32);

            // One placeholder serves both before an image arrives and when loading fails.
            this.imgView.setDefaultImageResId(R.drawable.lt_user_img);
            this.imgView.setErrorImageResId(R.drawable.lt_user_img);
        }

    }

}
