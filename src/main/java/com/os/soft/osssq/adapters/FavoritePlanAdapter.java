/*
 * Backs a list of favorite lottery plans, where each row shows its numbers, latest award info and
 * score, plus a checkbox for multi-selection. ViewHolder builds and styles a row once, and
 * bindPlan refreshes it for each position and attaches the click listeners, which reach the
 * adapter's fields through holder.adapter. The selection lives in selectedPlans:
 * CheckBoxClickListener and deleteSelected change it, and SelectionListener reports it. Tapping a
 * row stores the plan in the static pendingFavoritePlan and opens the manual-choice screen with an
 * AddFavoriteAction, which sends the edited plan to the server under that stored id.
 */
package com.os.soft.osssq.adapters;

import app.account.OSAuthManager;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import touch.ThrottledClickListener;
import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.activity.ContentManualChoiceActivity;
import com.os.soft.osssq.business.FavoritePlanCache;
import com.os.soft.osssq.fragment.OSSsqBaseFragment;
import com.os.soft.osssq.pojo.FavoriteAward;
import com.os.soft.osssq.pojo.FavoritePlan;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.utils.LotteryPlanUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;
import com.os.soft.rad.activity.AbstractBaseActivity;
import app.common.AppEnvironment;
import com.os.soft.osssq.adapters.DimensionUtils;
import config.AppConfig;
import app.config2.LotteryEnums.SourceType;
import app.config2.LotteryEnums.CashStatus;
import app.net.ApiResponse;
import app.common2.CommonUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 收藏号码ListAdapter
 */
public class FavoritePlanAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, format strings and style checkboxes. getView casts it to
     * AbstractBaseActivity, so it must be one.
     */
    Activity activity;
    /**
     * Passed to ContentManualChoiceActivity.startForResult when a row is tapped.
     */
    OSSsqBaseFragment fragment;
    /**
     * The constructor replaces null with an empty list, but setPlans stores its argument
     * unchanged.
     */
    private List<FavoritePlan> plans;
    /**
     * Plans the user has checked. bindPlan reads it to restore each checkbox, and
     * CheckBoxClickListener changes it.
     */
    ArrayList<FavoritePlan> selectedPlans;

    SelectionListener selectionListener;

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Returns the live list rather than a copy, so changes a caller makes alter the adapter's
     * selection.
     */
    public List<FavoritePlan> getSelectedPlans() {
        return selectedPlans;
    }

    /**
     * Removes every selected plan from the rows using equals, then clears the selection and
     * reports false to the listener.
     */
    public void deleteSelected() {
        plans.removeAll(selectedPlans);
        selectedPlans.clear();
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(!selectedPlans.isEmpty());
        }
    }

    public FavoritePlanAdapter(Activity _activity, OSSsqBaseFragment _fragment, List<FavoritePlan> plans) {
        this.activity = _activity;
        this.fragment = _fragment;
        this.plans = (plans == null) ? new ArrayList<FavoritePlan>() : plans;
        this.selectedPlans = new ArrayList<FavoritePlan>();

    }

    public void setPlans(List<FavoritePlan> plans) {
        this.plans = plans;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return plans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Returns -1 only for an empty list; otherwise position must be within plans.
        return plans.isEmpty() ? -1 : plans.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are recycled, so applyStyle runs only when a view is first inflated. A reused view
        // carries its ViewHolder in its tag, and bindPlan runs on every call.
        if (convertView == null) {
            convertView = ((AbstractBaseActivity) activity).inflateView(R.layout.lt_page_favoritelist_item);
            holder = new ViewHolder(convertView);
            holder.applyStyle();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.bindPlan(position);

        return convertView;
    }

    /**
     * 移除选中的号码
     */
    final void removePlan(List<? extends Plan> selectedPlans, Plan plan) {
        // Removes the exact object when the list contains it by equals. Otherwise it removes the
        // first plan with the same numbers, since the list may hold a different instance. Breaking
        // right after remove keeps the for-each iterator from throwing
        // ConcurrentModificationException.
        if (selectedPlans == null || selectedPlans.isEmpty()) {
            // 什么也不做
        } else if (selectedPlans.contains(plan)) {
            selectedPlans.remove(plan);
        } else {
            for (Plan _plan : selectedPlans) {
                if (LotteryPlanUtils.isSameNumbers(_plan.getPlanNumbers(), plan.getPlanNumbers())) {
                    selectedPlans.remove(_plan);
                    break;
                }
            }
        }
    }

    /**
     * Holds one row's child views. getView creates it and stores it in the row's tag.
     */
    class ViewHolder {

        // Outer adapter, used by the item listeners.
        final FavoritePlanAdapter adapter = FavoritePlanAdapter.this;

        private LinearLayout container;
        private LinearLayout contentContainer;
        private TextView numbersView;
        private TextView awardView;
        private TextView scoreView;
        private ImageView indicatorView;
        private CheckBox checkBox;

        private ViewHolder(View view) {
            bindViews(view);
        }

        private void bindViews(View view) {
            container = (LinearLayout) view.findViewById(R.id.favoritelist_item_container);
            contentContainer = (LinearLayout) view.findViewById(R.id.favoritelist_item_contentContainer);
            numbersView = (TextView) view.findViewById(R.id.favoritelist_item_numbers);
            awardView = (TextView) view.findViewById(R.id.favoritelist_item_award);
            scoreView = (TextView) view.findViewById(R.id.favoritelist_item_score);
            indicatorView = (ImageView) view.findViewById(R.id.favoritelist_item_indicator);
            checkBox = (CheckBox) view.findViewById(R.id.favoritelist_item_checkbox);
        }

        private void applyStyle() {
            int horizontalPadding = DimensionUtils.getHorizontalPadding();
            int verticalPadding = DimensionUtils.getVerticalPadding();

            // The container gets no bottom padding; that space is given to the score view as a
            // bottom margin below.
            container.setPadding(horizontalPadding, verticalPadding, horizontalPadding, 0);
            contentContainer.setPadding(0, 0, horizontalPadding, 0);

            ViewGroup.MarginLayoutParams sssLp = (ViewGroup.MarginLayoutParams) scoreView.getLayoutParams();
            sssLp.bottomMargin = verticalPadding;

            numbersView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppConfig.getTextSize());
            numbersView.setSingleLine();
            numbersView.setEllipsize(TextUtils.TruncateAt.END);

            ViewGroup.MarginLayoutParams nLp = (ViewGroup.MarginLayoutParams) awardView.getLayoutParams();
            nLp.rightMargin = horizontalPadding;
            awardView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppConfig.getTextSize());
            scoreView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppConfig.getTextSize());

            awardView.setPadding(0, verticalPadding, DimensionUtils.getRightPadding(), verticalPadding);

            LotteryViewStyler.setSmallImageSize(indicatorView);
            ViewGroup.MarginLayoutParams iLp = (ViewGroup.MarginLayoutParams) indicatorView.getLayoutParams();
            iLp.leftMargin = horizontalPadding;
            LotteryViewStyler.styleCheckBox(activity, checkBox);

        }

        /**
         * Resets every row field from plans.get(position), including visibility and checkbox
         * state, because a recycled row still shows the previous plan's values.
         */
        private void bindPlan(int position) {

            FavoritePlan plan = plans.get(position);
            // 绑定号码
            numbersView.setText(LotteryViewStyler.formatLotteryNumbers(plan.getPlanNumbers()));
            // 绑定开奖信息

            if (plan.getStatus() == CashStatus.UnCashed) {
                // UnCashed means no draw result yet. INVISIBLE hides the award view but keeps its
                // space in the layout.
                awardView.setVisibility(View.INVISIBLE);
            } else {
                awardView.setVisibility(View.VISIBLE);

                List<FavoriteAward> list = plan.getFavoritePlanAwards();

                if (list != null && list.size() > 0) {

                    // Sorts the plan's award list in place, highest level first. Index 0 then
                    // gives the issue, and a level of 0 there means no entry is above level 0.
                    Collections.sort(list, new AwardLevelComparator(this));

                    int issue = list.get(0).getIssue();

                    if (list.get(0).getLevel() == 0) {
                        awardView.setText(activity.getString(R.string.drawinfo_list_issue, issue) + activity.getString(R.string.lottery_noaward));

                    } else {
                        // Joins the plan's awards as "name count" pairs separated by commas, with
                        // no trailing comma. For two awards, i = 0 appends a comma and i = 1, the
                        // last index, does not.
                        String str = "";
                        for (int i = 0; i < plan.getFavoritePlanAwards().size(); i++) {
                            str += (LotteryPlanUtils.getAwardName(activity, plan.getFavoritePlanAwards().get(i).getLevel()) + " "
                                    + activity.getString(R.string.lottery_count, plan.getFavoritePlanAwards().get(i).getCount()));
                            if (i != plan.getFavoritePlanAwards().size() - 1) {
                                str += ",";
                            }
                        }
                        awardView.setText(activity.getString(R.string.drawinfo_list_issue, issue) + " 命中" + str);
                    }
                } else {
                    awardView.setVisibility(View.INVISIBLE);
                }

            }

            // The score is formatted with two decimals, so 85.5 becomes "85.50" inside the
            // lt_char_fen string.
            scoreView.setText(activity.getString(R.string.lt_char_fen, String.format("%.2f", plan.getScore())));
            // 绑定复选框
            if (LotteryPlanUtils.containsPlan(selectedPlans, plan)) {
                checkBox.setChecked(true);
            } else
                checkBox.setChecked(false);

            // Listeners are recreated on each bind so they point at this position's plan, not the
            // one the recycled row showed before.
            checkBox.setOnClickListener(new CheckBoxClickListener(this, plan));
            awardView.setOnClickListener(new ShowDetailClickListener(this, plan));

            // Row taps are wrapped with an 800 ms throttle, so a quick second tap does not open
            // the manual-choice screen twice.
            container.setOnClickListener(ThrottledClickListener.create(800L, new ManualChoiceClickListener(this, plan)));
        }

    }

    /**
     * ManualChoiceClickListener sets this before opening the manual-choice screen, and onSure uses
     * its id so the update targets that favorite. Being static, it is shared by all adapters and
     * holds only the last tapped plan.
     */
    static FavoritePlan pendingFavoritePlan;

    /**
     * Callback handed to ContentManualChoiceActivity. It has no instance fields and reads the
     * static pendingFavoritePlan only when onSure runs.
     */
    static class AddFavoriteAction implements ContentManualChoiceActivity.SureBtnClickListener, Serializable {

        private static final long serialVersionUID = 1L;

        @Override
        public void onSure(Plan plan, final Context context) {
            // Rejects the plan if any cached favorite has the same numbers. This check runs before
            // the network check and before any request is sent.
            for (FavoritePlan plan_ : FavoritePlanCache.getFavorites()) {
                if (LotteryPlanUtils.isSameNumbers(plan_.getPlanNumbers(), plan.getPlanNumbers())) {
                    CommonUtils2.showToast(context.getString(R.string.fragment_favorite_message_hasData));
                    return;
                }
            }
            if (!AppEnvironment.isNetworkAvailable()) {
                CommonUtils2.showToast(R.string.common_msg_netwrong);
                return;
            } else {
                // Without a pending favorite there is no id to update, so the method returns
                // without a toast.
                if (pendingFavoritePlan == null) {
                    return;
                }
                // The cast requires context to be a ContentManualChoiceActivity. The bar may be
                // null and is passed on to both listeners.
                final ProgressBar progressBar = ((ContentManualChoiceActivity) context).getProgressBar();
                if (progressBar != null)
                    progressBar.setVisibility(View.VISIBLE);

                // Builds a new plan with the pending favorite's id, the current user's name and
                // the edited plan's fields.
                final FavoritePlan fplan = new FavoritePlan();
                fplan.setId(pendingFavoritePlan.getId());
                fplan.setUserName(String.valueOf(OSAuthManager.getCurrentUser().getUserName()));
                // Set on the incoming plan before copying, so that fplan's source type becomes
                // Favorite.
                plan.setSourceType(SourceType.Favorite);
                fplan.setCount(plan.getCount());
                fplan.setCreatedDate(plan.getCreatedDate());
                fplan.setLastUpdate(plan.getLastUpdate());
                fplan.setScore(plan.getScore());
                fplan.setSourceType(plan.getSourceType());
                fplan.setPlayCode(plan.getPlayCode());
                fplan.setPlanNumbers(plan.getPlanNumbers());

                // On success, AddFavoriteResponseListener replaces the cache entry and finishes
                // the activity. AddFavoriteErrorListener handles request failures.
                Response.Listener<ApiResponse<FavoritePlan>> listener = new AddFavoriteResponseListener(this, fplan, context, progressBar);
                Response.ErrorListener errorListener = new AddFavoriteErrorListener(this, progressBar);

                SsqApi.modifyFavoritePlan(fplan, listener, errorListener);
            }
        }

    }

    /**
     * Receives true when at least one plan is selected and false when none is, after each checkbox
     * click and after deleteSelected.
     */
    public interface SelectionListener {
        void onSelectionChanged(boolean hasSelect);
    }

}
