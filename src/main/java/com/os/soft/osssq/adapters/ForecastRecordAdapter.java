/*
 * Drives an expandable list of forecast plans grouped by algorithm type, scoring them against the
 * drawn results of each issue. The constructor and setData store the plans and draw data, then
 * rebuildGroups splits the plans into one list per algorithm code; every group, child, id and view
 * query reads those group lists by index. Each group's child 0 is a summary row counting winning
 * plans and prize money, and children 1 onward are plan rows with a check box and a tap target.
 * Selection is one shared list that the check box listener and the removal and reset methods all
 * edit, with OnSelectionChangedListener told whether anything stays selected.
 */
package com.os.soft.osssq.adapters;

import app.common.Constants2;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.SimpleBallPanel;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.pojo.DrawnDetail;
import com.os.soft.osssq.pojo.ForecastPlan;
import com.os.soft.osssq.utils.LotteryPlanUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.rad.activity.AbstractBaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import app.common2.ScreenAdapter;
import app.config2.ConfigIds;
import app.config2.LotteryEnums;

public class ForecastRecordAdapter extends BaseExpandableListAdapter {
    /**
     * Package-visible so the row click listeners can start activities through it.
     */
    AbstractBaseActivity activity;
    private List<ForecastPlan> allPlans;
    /**
     * Shared with CheckBoxClickListener2, which edits it directly; membership goes through the
     * list's contains and remove, so it depends on ForecastPlan equality.
     */
    List<ForecastPlan> selectedPlans;
    OnSelectionChangedListener selectionListener;
    private boolean showIssue = false;

    /**
     * Keyed by issue number; a plan whose issue has no entry adds nothing to the award totals.
     */
    private SparseArray<DrawnData> drawnDataByIssue;
    /**
     * Keyed by algorithm code; because SparseArray keeps keys in ascending order, group positions
     * follow the codes, not the enum declaration order.
     */
    private SparseArray<List<ForecastPlan>> plansByAlgo;

    public ForecastRecordAdapter(AbstractBaseActivity activity, SparseArray<DrawnData> drawnData, List<ForecastPlan> plans) {
        this.activity = activity;
        this.allPlans = plans == null ? new ArrayList<ForecastPlan>() : plans;
        this.selectedPlans = new ArrayList<ForecastPlan>();
        this.drawnDataByIssue = drawnData == null ? new SparseArray<DrawnData>() : drawnData;
        this.plansByAlgo = new SparseArray<>();
        // Grouping must run before the list is shown, since every count and view method reads
        // plansByAlgo only.
        rebuildGroups();
    }

    public List<ForecastPlan> getPlans() {
        // Returns the live list, so outside changes alter what later rebuilds group.
        return allPlans;
    }

    public void setData(SparseArray<DrawnData> drawnData, List<ForecastPlan> plans) {
        this.allPlans = plans == null ? new ArrayList<ForecastPlan>() : plans;
        // The old selection is dropped by replacing the list, and the selection listener is not
        // called here.
        this.selectedPlans = new ArrayList<ForecastPlan>();
        this.drawnDataByIssue = drawnData == null ? new SparseArray<DrawnData>() : drawnData;
        this.plansByAlgo = new SparseArray<>();
        rebuildGroups();
    }

    /**
     * Rebuilds the groups from allPlans with one pass over all plans per algorithm type, keeping
     * only types that have plans. Example: plans A (Nature), B (Composite), C (Nature) give a
     * Nature group [C, A] and a Composite group [B].
     */
    private void rebuildGroups() {

        this.plansByAlgo.clear();
        if (this.allPlans != null && !this.allPlans.isEmpty()) {
            for (LotteryEnums.AlgoType algoType : LotteryEnums.AlgoType.values()) {
                List<ForecastPlan> algoPlans = new ArrayList<>();
                for (ForecastPlan plan : allPlans) {
                    if (algoType == plan.getAlgo()) {
                        algoPlans.add(plan);
                    }
                }
                if (!algoPlans.isEmpty()) {
                    // Reversal puts the plan that comes last in allPlans first in its group.
                    Collections.reverse(algoPlans);
                    plansByAlgo.put(algoType.getCode(), algoPlans);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setSelectionListener(OnSelectionChangedListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public List<ForecastPlan> getSelectedPlans() {
        return this.selectedPlans;
    }

    public void setSelectedPlans(List<ForecastPlan> selectedPlans) {
        // The passed list becomes the shared selection and is edited in place by later clicks and
        // removals.
        this.selectedPlans = selectedPlans;
        notifyDataSetChanged();
        if (this.selectionListener != null) {
            this.selectionListener.onSelectionChanged(!this.selectedPlans.isEmpty());
        }
    }

    public SparseArray<List<ForecastPlan>> getPlansByAlgo() {
        return this.plansByAlgo;
    }

    public void clearPlans() {
        // Only the flat list is cleared; the group lists are separate copies, so the groups stay
        // visible until the next rebuild.
        this.allPlans.clear();
    }

    public void setShowIssue(boolean show) {
        this.showIssue = show;
        notifyDataSetChanged();
    }

    public void clearAll() {
        // Unlike clearPlans, this empties the groups and the selection too, and reports an empty
        // selection.
        this.allPlans.clear();
        this.plansByAlgo.clear();
        this.selectedPlans.clear();
        notifyDataSetChanged();
        if (this.selectionListener != null) {
            this.selectionListener.onSelectionChanged(!this.selectedPlans.isEmpty());
        }
    }

    /**
     * Removes every selected plan from its group and from allPlans, drops groups left empty, then
     * clears the selection and reports it.
     */
    public void removeSelectedPlans() {
        //删除后变为空的分组
        ArrayList<Integer> keysToRemove = new ArrayList<>();
        for (int i = 0; i < this.plansByAlgo.size(); i++) {
            List<ForecastPlan> plans = this.plansByAlgo.valueAt(i);
            // removeAll matches by ForecastPlan equality and returns true only when the group lost
            // at least one plan.
            if (plans.removeAll(selectedPlans)) {
                //若为空，则要删除该分组。
                if (plans.isEmpty()) {
                    // Keys are gathered and deleted only after the loop, because deleting from the
                    // SparseArray while walking it by index would shift later entries and skip
                    // one.
                    keysToRemove.add(this.plansByAlgo.keyAt(i));
                }
            }
        }
        //移除空分组
        for (Integer key : keysToRemove) {
            this.plansByAlgo.delete(key);
        }
        this.allPlans.removeAll(selectedPlans);
        this.selectedPlans.clear();
        notifyDataSetChanged();
        if (this.selectionListener != null) {
            this.selectionListener.onSelectionChanged(!this.selectedPlans.isEmpty());
        }
    }

    public void resetSelection() {
        // Rebuilding from allPlans restores group contents and order, then the selection is
        // emptied; the selection listener is not called.
        this.rebuildGroups();
        this.selectedPlans.clear();
        notifyDataSetChanged();
    }

    // // ** 1. 查询 **//
    @Override
    public int getGroupCount() {
        return this.plansByAlgo.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (groupPosition >= 0 && groupPosition < this.plansByAlgo.size()) {
            List<ForecastPlan> plansForOneAlgoType = this.plansByAlgo.valueAt(groupPosition);
            // One extra child for the summary row at position 0. Example: a group of 3 plans has 4
            // children, and child 2 shows plan index 1.
            return plansForOneAlgoType.size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    // // ** 2. Ids **//
    @Override
    public long getGroupId(int groupPosition) {
        // The algorithm code serves as the group id, which stays the same across rebuilds as
        // hasStableIds promises.
        return this.plansByAlgo.keyAt(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The summary row and out-of-range groups get -1; plan rows use the plan id, with the same
        // one-row offset as getChildrenCount.
        if (childPosition == 0 || groupPosition < 0 || groupPosition >= this.plansByAlgo.size()) {
            return -1;
        } else {
            return this.plansByAlgo.valueAt(groupPosition).get(childPosition - 1).getId();
        }
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return childPosition > 0;
    }

    // // ** 3. 绑定视图 **//
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            // Inflating and sizing happen once per new view; recycled views only rebind.
            convertView = this.activity.inflateView(R.layout.lt_page_forecast_record_item_group);
            holder = new GroupViewHolder(convertView);
            holder.styleViews();
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.bindGroup(groupPosition, isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            // The position is passed only to seed the holder's view-type flag, so the first bind
            // builds the right content.
            holder = new ChildViewHolder(childPosition);
            convertView = holder.getWrapper();
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.bindChild(groupPosition, childPosition);
        return convertView;
    }

    /**
     * Holds one child row. The outer wrapper is fixed, and its content is swapped between a
     * summary view and a plan record view as recycling moves the row between child 0 and plan
     * rows.
     */
    class ChildViewHolder {
        final ForecastRecordAdapter adapter = ForecastRecordAdapter.this;
        /**
         * After the first bind, true means the wrapper holds the summary view and false the record
         * view; the constructor seeds it opposite to the needed content so that the first bind
         * always builds it. Example: a holder made for child 3 starts true, builds a record view
         * and flips to false.
         */
        private boolean useRecordView;
        private ViewGroup wrapper;

        private TextView awardCountView;
        private TextView awardMoneyView;
        private RelativeLayout container;
        private TextView dateView;
        private TextView issueView;
        private SimpleBallPanel numbersPanel;
        private TextView scoreView;
        private CheckBox selectCheckBox;

        private ViewGroup getWrapper() {
            return this.wrapper;
        }

        private ChildViewHolder(int childPosition) {
            this.useRecordView = childPosition > 0;
            // The wrapper stays the convertView for its whole life; only its single child changes.
            this.wrapper = new LinearLayout(activity);
        }

        private void bindViews(View view) {
            this.container = (RelativeLayout) view.findViewById(R.id.forecastRecord_item_container);
            this.scoreView = (TextView) view.findViewById(R.id.forecastRecord_item_score);
            this.dateView = (TextView) view.findViewById(R.id.forecastRecord_item_txtDate);
            this.numbersPanel = (SimpleBallPanel) view.findViewById(R.id.forecastRecord_item_numbers);
            this.selectCheckBox = (CheckBox) view.findViewById(R.id.forecastRecord_item_checkBox);
            this.issueView = (TextView) view.findViewById(R.id.forecastRecord_item_txtIssue);
        }

        private void bindChild(int groupPosition, int childPosition) {

            //汇总行与记录行使用不同的视图，标志切换时才重新创建视图。
            if (childPosition == 0) {
                if (!useRecordView) {
                    // Each content's view fields are valid only while that content is in the
                    // wrapper; the other set keeps pointing at views removed from it.
                    View summaryView = createSummaryView();
                    useRecordView = !useRecordView;
                    this.wrapper.removeAllViews();
                    this.wrapper.addView(summaryView);
                }
                populateAwardData(groupPosition);
            } else {
                if (useRecordView) {
                    View recordView = createRecordView();
                    useRecordView = !useRecordView;
                    this.wrapper.removeAllViews();
                    this.wrapper.addView(recordView);
                }
                bindPlanData(groupPosition, childPosition);
            }
        }

        //***** 以下方法为视图相关方法 ****///
        private View createSummaryView() {
            int pad = ConfigIds.getPadding24();
            int padVer = ScreenAdapter.getInstanceCached().scaleInt(18);
            RelativeLayout container = new RelativeLayout(activity);
            container.setBackgroundResource(R.drawable.lt_common_list_item_selector);
            container.setPadding(pad, padVer, pad, padVer);
            this.awardCountView = new TextView(activity);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.awardCountView.setLayoutParams(layoutParams);
            this.awardCountView.setTextSize(0, ConfigIds.getTextSize28());
            this.awardCountView.setTextColor(activity.getResources().getColor(R.color.text_dark));
            container.addView(this.awardCountView);
            this.awardMoneyView = new TextView(activity);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The money text sits at the right edge while the count stays at the top-left.
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            this.awardMoneyView.setLayoutParams(layoutParams2);
            this.awardMoneyView.setTextSize(0, ConfigIds.getTextSize28());
            this.awardMoneyView.setGravity(Gravity.CENTER);
            this.awardMoneyView.setTextColor(activity.getResources().getColor(R.color.text_red));
            container.addView(this.awardMoneyView);
            return container;
        }

        private View createRecordView() {
            View recordView = activity.inflateView(R.layout.lt_page_forecast_record_item);
            // bindViews must run before the sizing below, which reads the fields it fills.
            bindViews(recordView);
            int padding = ConfigIds.getPadding24();

            this.scoreView.setTextSize(0, ConfigIds.getTextSize28());
            this.issueView.setTextSize(0, ConfigIds.getTextSize28());
            ((ViewGroup.MarginLayoutParams) this.scoreView.getLayoutParams()).topMargin = padding;
            ((ViewGroup.MarginLayoutParams) this.dateView.getLayoutParams()).topMargin = padding;
            this.container.setBackgroundResource(R.drawable.lt_common_list_item_selector);
            this.container.setPadding(padding, padding, padding, padding);
            LotteryViewStyler.styleCheckBox(activity, this.selectCheckBox);
            return recordView;
        }

        //***** 以下方法为数据相关方法 ****///
        private void populateAwardData(int group) {
            // Recomputes each plan's award level from its issue's drawn numbers and stores it on
            // the plan, so this summary bind also changes the plans. Levels 1 to 6 count as a win,
            // and each win adds the amount of every drawn detail with the same level. Example: 5
            // plans where two reach level 6 and the issue's level-6 detail has amount 5 show 5
            // plans, 2 wins and 10 in money.
            List<ForecastPlan> plans = plansByAlgo.valueAt(group);
            if (plans == null || plans.isEmpty()) {
                Log.w(getClass().getName() + "::populateViewData", "无法取得当前行数据。 行号：" + group);
            } else {
                int planTotal = plans.size();
                int award = 0;
                int issue;
                int awardTotal = 0;
                for (ForecastPlan plan : plans) {
                    issue = plan.getIssue();
                    DrawnData issueData = drawnDataByIssue.get(issue);
                    // Plans whose issue has no draw data keep their previous award level and add
                    // nothing.
                    if (issueData != null) {
                        plan.setAwardLevel(
                                //开出号码
                                LotteryPlanUtils.calculateAwardLevel(issueData.getNumbers(), plan));
                        if (plan.getAwardLevel() > 0 && plan.getAwardLevel() < 7) {
                            award += 1;
                            if (issueData.getDetails() != null) {
                                for (DrawnDetail detail : issueData.getDetails()) {
                                    if (plan.getAwardLevel() == detail.getLevel()) {
                                        awardTotal += detail.getAmount();
                                    }
                                }
                            }
                        }
                    }
                }

                this.awardCountView.setText(activity.getString(R.string.forecastRecord_txt_awardCount, planTotal, award));
                this.awardMoneyView.setText(activity.getString(R.string.forecastRecord_txt_awardmoney, awardTotal));
            }
        }

        private void bindPlanData(int group, int child) {
            // Converts the list position to a plan index, skipping the summary row.
            child = child - 1;
            ForecastPlan plan = plansByAlgo.valueAt(group).get(child);
            if (plan == null) {
                Log.w(Constants2.StringConstants.LOG_TAG, "无法取得当前行数据。 groupPosition: " + group + ", childPosition: " + child);
            } else {
                // One decimal place with Locale.CHINA, e.g. a score of 85 becomes "85.0"; the
                // width of 3 pads only values shorter than that.
                this.scoreView.setText(activity.getString(R.string.lt_char_fen, String.format(Locale.CHINA, "%1$3.1f", plan.getScore())));
                this.dateView.setText(activity.getString(R.string.forecastrecord_txt_date, formatDate(plan.getCreatedDate())));
                this.numbersPanel.fillPlan(plan);
                DrawnData drawnData = drawnDataByIssue.get(plan.getIssue());
                this.numbersPanel.setHitData(drawnData);

                // The issue line is hidden with GONE so it takes no space when showIssue is off.
                if (showIssue) {
                    this.issueView.setText(activity.getString(R.string.forecastrecord_txt_issue, plan.getIssue()));
                    this.issueView.setVisibility(View.VISIBLE);
                } else {
                    this.issueView.setVisibility(View.GONE);
                }
                // Listeners are recreated per bind so a recycled row acts on the plan it now
                // shows.
                this.selectCheckBox.setOnClickListener(new CheckBoxClickListener2(this, plan));
                this.container.setOnClickListener(new DetailClickListener(this, plan));
                // The check state is reset on every bind from the shared selection, since a
                // recycled box could still show the previous plan's state.
                if (selectedPlans.contains(plan)) {
                    selectCheckBox.setChecked(true);
                } else {
                    selectCheckBox.setChecked(false);
                }
            }
        }

        private String formatDate(String date) {
            // Expects source text shaped like yyyy-MM-dd HH:mm:ss and outputs a two-digit year
            // with unpadded month, day, hour, minute and second, joined by Chinese unit
            // characters.
            SimpleDateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat destDateFormat = new SimpleDateFormat("yy年M月d日 H:m:s");
            String formatedDate;
            try {
                formatedDate = destDateFormat.format(sourceDateFormat.parse(date));
            } catch (ParseException e) {
                // Unparseable input is shown as given.
                formatedDate = date;
                System.out.print(e.getMessage());
            }

            return formatedDate;
        }
    }

    /**
     * Holds the views of one group header; styleViews sizes them once per new view and bindGroup
     * recolors and relabels them on every bind.
     */
    private class GroupViewHolder {
        private TextView algoLabel;
        private ImageView indicator;
        private View line;
        private View textLine;
        private RelativeLayout container;

        private GroupViewHolder(View itemGroupView) {
            bindViews(itemGroupView);
        }

        private void bindViews(View parent) {
            this.container = (RelativeLayout) parent.findViewById(R.id.forecastRecord_itemGroup_container);
            this.algoLabel = (TextView) parent.findViewById(R.id.forecastRecord_itemGroup_algo);
            this.indicator = (ImageView) parent.findViewById(R.id.forecastRecord_itemGroup_indicator);
            this.line = parent.findViewById(R.id.forecastRecord_itemGroup_line);
            this.textLine = parent.findViewById(R.id.forecastRecord_itemGroup_txtline);
        }

        private void styleViews() {
            ViewGroup.MarginLayoutParams indicatorLayoutParams = (ViewGroup.MarginLayoutParams) this.indicator.getLayoutParams();
            this.algoLabel.setTextSize(0, ConfigIds.getTextSize36());
            indicatorLayoutParams.width = ScreenAdapter.getInstanceCached().scaleInt(39);
            indicatorLayoutParams.height = ScreenAdapter.getInstanceCached().scaleInt(21);
            indicatorLayoutParams.rightMargin = ConfigIds.getMargin32();
            ((ViewGroup.MarginLayoutParams) this.algoLabel.getLayoutParams()).bottomMargin = ConfigIds.getLineWidth();
            ((ViewGroup.MarginLayoutParams) this.indicator.getLayoutParams()).bottomMargin = ConfigIds.getLineWidth();
        }

        private void bindGroup(int groupPosition, boolean isExpanded) {
            int color, bedge, circleBedge;
            LotteryEnums.AlgoType algo = LotteryEnums.AlgoType.fromCode(plansByAlgo.keyAt(groupPosition));
            // A code without a matching type leaves the header as it was last bound, apart from
            // the warning.
            if (algo == null) {
                Log.w(getClass().getName() + "::populateViewData", "无法取得当前行数据。 行号：" + groupPosition);
            } else {
                //按算法类型选择图标与边框颜色。
                switch (algo) {
                    case Nature:
                        color = R.drawable.forecast_nature;
                        bedge = R.color.forecast_nature_border;
                        break;
                    case Conclude:
                        color = R.drawable.forecast_conclude;
                        bedge = R.color.forecast_conclude_border;
                        break;
                    case Composite:
                        color = R.drawable.forecast_composite;
                        bedge = R.color.forecast_composite_border;
                        break;
                    // Unlisted types fall back to the Nature icon and border color.
                    default:
                        color = R.drawable.forecast_nature;
                        bedge = R.color.forecast_nature_border;
                }
                //圆圈边框使用透明色。
                circleBedge = R.color.bg_translucent;
                LotteryViewStyler.styleIconTextView(this.algoLabel, color, circleBedge, circleBedge);


                this.textLine.setBackgroundColor(activity.getResources().getColor(bedge));
                ((ViewGroup.MarginLayoutParams) this.textLine.getLayoutParams()).height = ScreenAdapter.getInstanceCached().scaleInt(5);
                ((ViewGroup.MarginLayoutParams) this.textLine.getLayoutParams()).width = ScreenAdapter.getInstanceCached().scaleInt(230);
                ((ViewGroup.MarginLayoutParams) this.line.getLayoutParams()).height = ConfigIds.getLineWidth();
                this.algoLabel.setText(algo.getDescription());

                this.line.setBackgroundColor(activity.getResources().getColor(bedge));

                // The arrow follows the expansion state, so it has to be set on every bind,
                // including on recycled headers.
                if (isExpanded) {
                    this.indicator.setImageResource(R.drawable.arrow_up);
                } else {
                    this.indicator.setImageResource(R.drawable.arrow_down);
                }

            }
        }
    }

    /**
     * Receives true when at least one plan remains selected after a selection change, and false
     * when none does.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged(boolean isSelected);
    }
}
