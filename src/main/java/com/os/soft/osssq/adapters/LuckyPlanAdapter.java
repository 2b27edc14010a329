/*
 * Lists saved lucky plans with checkboxes: each row shows the plan name, its draw result, its
 * numbers against that issue's drawn data, and whether it is selected. Selection lives in
 * selectedPlans, which CheckBoxClickListener3 edits and removeSelectedPlans clears after dropping
 * those plans from the list. After each change the selection listener learns whether anything is
 * still selected. A tap elsewhere on the row opens a dialog showing the plan.
 */
package com.os.soft.osssq.adapters;

import android.app.Activity;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.LuckyPlanCache;
import com.os.soft.osssq.components.SimpleBallPanel;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.pojo.LuckyPlan;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.utils.LotteryPlanUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.rad.activity.AbstractBaseActivity;

import java.util.ArrayList;
import java.util.List;
import app.config2.LotteryEnums;

public class LuckyPlanAdapter extends BaseAdapter {
    /**
     * Starts empty; setPlans swaps in the caller's list, which removeSelectedPlans then changes in
     * place.
     */
    private List<LuckyPlan> plans = new ArrayList<LuckyPlan>();
    Activity activity;
    /**
     * Shared with CheckBoxClickListener3, which adds and removes entries directly.
     */
    ArrayList<LuckyPlan> selectedPlans;
    SelectionListener selectionListener;

    public LuckyPlanAdapter(Activity activity) {
        this.activity = activity;
        this.selectedPlans = new ArrayList<LuckyPlan>();
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Returns the live list, not a copy, so callers see and can change the selection.
     */
    public List<LuckyPlan> getSelectedPlans() {
        return selectedPlans;
    }

    /**
     * The list is kept by reference and the view is refreshed at once.
     */
    public void setPlans(List<LuckyPlan> thePlans) {
        this.plans = thePlans;

        notifyDataSetChanged();
    }

    /**
     * 删除已选中的方案
     */
    public void removeSelectedPlans() {
        // Plans must be removed before the selection is cleared; in the other order nothing would
        // be removed.
        plans.removeAll(selectedPlans);
        selectedPlans.clear();

        notifyDataSetChanged();

        // Always reports false here, because the selection was just cleared.
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(!selectedPlans.isEmpty());
        }
    }

    @Override
    public int getCount() {
        return plans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null rather than the plan, so callers must use the plan list or getItemId.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The plan id serves as the row id; -1 is returned only when there are no plans.
        return plans.isEmpty() ? -1 : plans.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LuckyPlanItemHolder holder;
        if (convertView == null) {
            // The activity is cast to AbstractBaseActivity for inflateView, so the adapter must be
            // given one.
            convertView = ((AbstractBaseActivity)activity).inflateView(R.layout.lt_page_luckyfavorite_lucky_list_item);
            holder = new LuckyPlanItemHolder(convertView);
            holder.setupViews();

            convertView.setTag(holder);
        } else {
            holder = (LuckyPlanItemHolder) convertView.getTag();
        }

        holder.bindData(position);

        return convertView;
    }

    /**
     * Removes one matching plan: the object itself if contains finds it by equals, otherwise the
     * first plan whose numbers isSameNumbers judges equal. A null or empty list does nothing.
     */
    void removePlan(List<? extends Plan> plans, Plan plan) {
        if (plans == null || plans.isEmpty()) {
             return;
        }

        if (plans.contains(plan)) {
            plans.remove(plan);
        } else {
            for(Plan tmpPlan : plans) {
                boolean same = LotteryPlanUtils.isSameNumbers(tmpPlan.getPlanNumbers(), plan.getPlanNumbers());
                if (same) {
                    plans.remove(tmpPlan);
                    // Stopping right after the removal matters, since carrying on with the
                    // for-each after changing the list can throw ConcurrentModificationException.
                    break;
                }
            }
        }
    }

    /**
     * 判断列表中是否包含指定的方案
     * @param plans - 数据列表
     * @param planToCheck - 待检查的方案
     */
    private boolean containsPlan(List<LuckyPlan> plans, LuckyPlan planToCheck) {
        // A match needs both the same numbers and the same id, which is stricter than removePlan's
        // test.
        if (plans == null || plans.isEmpty()) {
            return false;
        }

        for(Plan tmpPlan : plans) {
            if (LotteryPlanUtils.isSameNumbers(tmpPlan.getPlanNumbers(), planToCheck.getPlanNumbers())
                    && planToCheck.getId() == tmpPlan.getId()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Called after each selection change with whether at least one plan is still selected.
     */
    public interface SelectionListener {
        void onSelectionChanged(boolean hasSelection);
    }

    /**
     * Row holder whose adapter field gives the click listeners access to the selection and the
     * activity.
     */
    class LuckyPlanItemHolder  {
        // 供点击监听器访问所属的适配器
        final LuckyPlanAdapter adapter = LuckyPlanAdapter.this;
        private LinearLayout container;
        private CheckBox checkBox;
        private SimpleBallPanel ballPanel;
        private TextView nameText;
        private TextView awardText;

        private LuckyPlanItemHolder(View view) {
            bindViews(view);
        }

        private void bindViews(View convertView) {
            container = (LinearLayout) convertView.findViewById(R.id.luckylist_item_container);
            checkBox = (CheckBox) convertView.findViewById(R.id.luckylist_item_checkbox);
            ballPanel = (SimpleBallPanel) convertView.findViewById(R.id.luckylist_item_numbers);
            nameText = (TextView) convertView.findViewById(R.id.luckylist_item_name);
            awardText = (TextView) convertView.findViewById(R.id.luckylist_item_award);
        }

        /**
         * Runs once per inflated view from getView, not on each rebind.
         */
        private void setupViews() {
            int itemPadding = DimensionUtils.getItemPadding();
            container.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
            nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.getItemTextSize());
            awardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.getItemTextSize());
            nameText.setPadding(0, 0, 0, itemPadding);
            awardText.setPadding(0, itemPadding, 0, 0);

            LotteryViewStyler.styleCheckBox(activity, checkBox);
        }

        private void bindData(int position) {
            final LuckyPlan plan = plans.get(position);
            // A null plan is logged and the row keeps whatever it showed before.
            if (plan == null) {
                Log.w(this.getClass().getName() + "::populateViewData", "无法取得当前行数据。 行号：" + position);
                return;
            }

            nameText.setText(activity.getString(R.string.fragment_luckylist_name, plan.getName()));

            // Uncashed plans hide the result text but keep its space, because INVISIBLE still
            // takes up layout.
            if (plan.getStatus() == LotteryEnums.CashStatus.UnCashed) {
                // 方案未兑奖
                awardText.setVisibility(View.INVISIBLE);
            } else {
                awardText.setVisibility(View.VISIBLE);

                // Award levels outside 1 to 6 count as no win.
                if (plan.getAwardLevel() <= 0 || plan.getAwardLevel() >= 7) {
                    // 方案未中奖
                    awardText.setText(activity.getString(R.string.drawinfo_list_issue, plan.getIssue())
                            + activity.getString(R.string.lottery_noaward));
                } else {
                    // 方案中奖
                    if (plan.getAwardLevel() > 0 && plan.getAwardLevel() <= 2) {
                        awardText.setText(activity.getString(R.string.drawinfo_list_issue, plan.getIssue())
                                + " 命中"
                                + LotteryPlanUtils.getAwardName(activity, plan.getAwardLevel())
                                );
                    } else if (2 < plan.getAwardLevel() && plan.getAwardLevel() < 7) {
                        awardText.setText(activity.getString(R.string.drawinfo_list_issue, plan.getIssue())
                                + " 命中"
                                + LotteryPlanUtils.getAwardName(activity, plan.getAwardLevel())
                                + " " + LotteryPlanUtils.getFixedAmount(plan.getAwardLevel()) + "元");
                    }
                }
            }

            // 获取该期的开奖数据
            DrawnData drawnData = LuckyPlanCache.getDrawnData(plan.getIssue());
            ballPanel.setHitData(drawnData);
            ballPanel.fillPlan(plan);

            // The check state is rebuilt from selectedPlans on every bind, so a recycled row does
            // not keep another plan's check.
            if (containsPlan(selectedPlans, plan)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            // New listeners bound to this plan replace the ones from the row's previous plan.
            checkBox.setOnClickListener(new CheckBoxClickListener3(this, plan));
            container.setOnClickListener(new PlanDetailClickListener(this, plan));
        }
    }
}
