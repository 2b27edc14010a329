/*
 * Shows one forecast plan: a lock panel with a price when the expert's numbers are absent,
 * explanation text, a reward button, an invited-expert badge, and a child
 * ExpertForecastDataPanelFragment holding the number balls. newInstance packs isExpert, the
 * ranking type and the ExpertInfo into arguments. onCreateView unpacks them, then setupViews
 * styles the views and installs the child panel, and populateData fills in text and visibility
 * from expertInfo. updateExpertInfo reruns populateData with new data and appends details to the
 * child panel.
 */
package com.os.soft.osssq.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.activity.ContentExpertRewardActivity;
import com.os.soft.osssq.activity.ContentUnlockActivity;
import com.os.soft.osssq.pojo.ExpertForecast;
import com.os.soft.osssq.pojo.MarsorbotForecastDetail;
import com.os.soft.osssq.pojo.ExpertInfo;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.ViewFinders;
import app.account.OSAuthManager;
import app.common2.ActivityUtils;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import app.config2.LotteryEnums;
import touch.DraggableTouchListener;

import java.util.ArrayList;
import java.util.List;

public class ExpertForecastDetailFragment extends OSSsqBaseFragment {
    public static final String TAG = ExpertForecastDetailFragment.class.getName();
    public static final int DEFAULT_VALUE = 0;

    /**
     * 是否是专家方案
     */
    private boolean isExpert;
    /**
     * 显示哪个排名分类的方案
     */
    private LotteryEnums.RankingType rankingType = LotteryEnums.RankingType.Expert;

    @Bind(R.id.expert_forecast_detail_lock_container)
    LinearLayout lockContainer;
    @Bind(R.id.expert_detail_lock)
    ImageView imgLock;
    @Bind(R.id.expert_detail_local_lab)
    TextView txtLockLab;
    @Bind(R.id.expert_forecast_detail_unlock_btn)
    Button btnUnLock;
    @Bind(R.id.expert_btn_reward)
    Button btnReward;
    @Bind(R.id.expert_detail_locak_amount)
    TextView txtLockAmount;
    @Bind(R.id.expert_forecast_detail_plan_explain_lock_free_content)
    TextView lockFreePlanExplainContent;
    @Bind(R.id.expert_forecast_detail_plan_explain_locked_content)
    TextView lockedPlanExplainContent;
    @Bind(R.id.expert_forecast_detail_plan_explain_lock_free_indicator)
    TextView lockFreePlanExplainIndicator;
    @Bind(R.id.expert_forecast_detail_plan_explain_locked_indicator)
    TextView lockedPlanExplainIndicator;
    @Bind(R.id.expert_forecast_detail_plan_explain_lock_free_container)
    LinearLayout lockFreePlanExplainContainer;
    @Bind(R.id.expert_forecast_detail_plan_explain_locked_container)
    LinearLayout lockedPlanExplainContainer;
    @Bind(R.id.expert_forecast_detail_special_expert)
    ImageView mSpecialExpert;
    @Bind(R.id.expert_forecast_detail_base_container)
    RelativeLayout mBaseContainer;

    /**
     * Created in setupViews; updateExpertInfo sends new details to it, so the view must have been
     * created before that call.
     */
    private ExpertForecastDataPanelFragment dataPanelFragment;
    /**
     * Read from the arguments in onCreateView and replaced by updateExpertInfo; setupViews,
     * populateData, unLock and reward all dereference it, so it must be non-null by then.
     */
    ExpertInfo expertInfo;

    /**
     * Argument keys shared by newInstance and onCreateView; they are instance fields, so the
     * static newInstance reads them through the new fragment.
     */
    private final String isExpertKeyName = "isExpertKey";
    private final String rankingTypeKeyName = "rankingTypeKey";
    private final String expertInfoKeyName = "expertInfoKey";

    public ExpertForecastDetailFragment() {
    }

    @OnClick(R.id.expert_forecast_detail_unlock_btn)
    public void unLock(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("unlockForecast", expertInfo);
        bundle.putSerializable("consumptionRankingType", rankingType);
        // The pay goal is passed as an ordinal int, so its meaning depends on the declaration
        // order of PayGoal.
        bundle.putInt("payGoalKey", ContentUnlockActivity.PayGoal.UnLockExpertForecastNumber.ordinal());
        // The request starts from the host activity with request code 0, so its result goes to
        // that activity's onActivityResult, not to this fragment.
        getActivity().startActivityForResult(new android.content.Intent(getActivity(), ContentUnlockActivity.class).putExtras(bundle), 0);
    }

    @OnClick(R.id.expert_btn_reward)
    public void reward(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("expertInfoKey", expertInfo);
        // isBestowPkKey is the inverse of isExpert, so it is true for non-expert plans.
        bundle.putBoolean("isBestowPkKey", !isExpert);
        // The issue is taken from the first forecast, so this handler needs at least one forecast
        // in expertInfo.
        bundle.putString("issueKey", expertInfo.getForecasts().get(0).getIssue());
        ActivityUtils.startActivity(getActivity(), ContentExpertRewardActivity.class, bundle);
    }

    public static ExpertForecastDetailFragment newInstance(boolean isExpert, LotteryEnums.RankingType rankingType, ExpertInfo expertInfo) {
        ExpertForecastDetailFragment fragment = new ExpertForecastDetailFragment();
        Bundle args = new Bundle();
        args.putBoolean(fragment.isExpertKeyName, isExpert);
        // The ranking type is stored as its ordinal and turned back with values() in onCreateView:
        // ordinal 2 gives the third declared constant, so reordering RankingType changes what
        // stored arguments mean.
        args.putInt(fragment.rankingTypeKeyName, rankingType.ordinal());
        args.putSerializable(fragment.expertInfoKeyName, expertInfo);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lt_fragment_expert_forecast_detail, container, false);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // Each key is read only when present, so a missing isExpert stays false and a missing
        // ranking type stays Expert.
        if (bundle != null) {
            if (bundle.containsKey(isExpertKeyName)) {
                isExpert = bundle.getBoolean(isExpertKeyName);
            }
            if (bundle.containsKey(rankingTypeKeyName)) {
                rankingType = LotteryEnums.RankingType.values()[bundle.getInt(rankingTypeKeyName)];
            }
            if (bundle.containsKey(expertInfoKeyName)) {
                expertInfo = (ExpertInfo) bundle.getSerializable(expertInfoKeyName);
            }
        }

        // setupViews runs first, so the GONE calls in populateData override the explanation
        // visibility setupViews gives by isExpert.
        setupViews();
        populateData();

        //处理可拖动邀请按钮
        mSpecialExpert.setOnTouchListener(new DraggableTouchListener(mBaseContainer, new OpenExpertDetailClickListener(this)));

        return view;
    }

    /**
     * Replaces the stored info and redraws text and lock state; when forecasts exist, the first
     * forecast's getForecastDetails list is appended to the child panel without clearing the rows
     * already there.
     */
    public void updateExpertInfo(ExpertInfo expertInfo) {
        this.expertInfo = expertInfo;
        populateData();
        if (!StringUtils.isEmpty(expertInfo.getForecasts())) {
            this.dataPanelFragment.showDetails(expertInfo.getForecasts().get(0).getForecastDetails());
        }
    }

    private void populateData() {
        Log.d(TAG, "populateData: expertInfo：" + expertInfo);

        List<ExpertForecast> forecasts = expertInfo.getForecasts();
        // The explanation block is hidden when there is no forecast or the first forecast's
        // explanation is empty; the else branch only sets text and never makes these views visible
        // again, so once hidden they stay hidden on later calls.
        if (forecasts == null || forecasts.isEmpty() || TextUtils.isEmpty(forecasts.get(0).getExplain())) {
            lockedPlanExplainContent.setVisibility(View.GONE);
            lockedPlanExplainIndicator.setVisibility(View.GONE);
            lockFreePlanExplainContent.setVisibility(View.GONE);
            lockFreePlanExplainIndicator.setVisibility(View.GONE);
        } else {
            String planExplainText = forecasts.get(0).getExplain();
            lockFreePlanExplainContent.setText(planExplainText);
            // Both copies get the same text; setupViews shows the lock-free indicator and content
            // only for expert plans.
            lockedPlanExplainContent.setText(planExplainText);
        }

        // The lock panel appears only for expert plans that have no forecast, or whose first
        // forecast has no details.
        if (isExpert && (StringUtils.isEmpty(expertInfo.getForecasts()) || StringUtils.isEmpty(expertInfo.getForecasts().get(0).getForecastDetails()))) {
            lockContainer.setVisibility(View.VISIBLE);

            // With a forecast present the price is built as styled text; with none, the amount
            // view is hidden.
            if (!StringUtils.isEmpty(expertInfo.getForecasts())) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                String priceString = String.valueOf(expertInfo.getForecasts().get(0).getPrice());
                SpannableString spannableString = new SpannableString(priceString + "");
                // The price is coloured red across its whole length and sized with ScreenAdapter's
                // scaleInt(40).
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_red)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // For integral-charged plans, the expert's integral is appended straight after the
                // price in the same red colour and size; otherwise only the price is shown.
                if (!expertInfo.isIntegralCharge()) {
                    spannableString.setSpan(new AbsoluteSizeSpan(ScreenAdapter.getInstanceCached().scaleInt(40)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(spannableString);
                } else {
                    spannableString.setSpan(new AbsoluteSizeSpan(ScreenAdapter.getInstanceCached().scaleInt(40)), 0, priceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(spannableString);
                    String integralString = String.valueOf(expertInfo.getIntegral());
                    SpannableString integralSpannableString = new SpannableString(integralString + "");
                    integralSpannableString.setSpan(new AbsoluteSizeSpan(ScreenAdapter.getInstanceCached().scaleInt(40)), 0, integralString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    integralSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_red)), 0, integralSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append("");
                    builder.append(integralSpannableString);
                }
                txtLockAmount.setText(builder);
            } else {
                txtLockAmount.setVisibility(View.GONE);
            }
        } else {
            // Non-expert plans, and expert plans whose first forecast has details, hide the lock
            // panel.
            lockContainer.setVisibility(View.GONE);
        }
    }

    private void setupViews() {
        // With no forecast, the panel starts empty, as populateData allows.
        if (StringUtils.isEmpty(expertInfo.getForecasts())) {
            dataPanelFragment = ExpertForecastDataPanelFragment.newInstance(new ArrayList<MarsorbotForecastDetail>());
        } else if (isExpert) {
            // Expert plans show the first forecast's getForecastDetails, others its
            // getMarsorbotForecastDetails.
            dataPanelFragment = ExpertForecastDataPanelFragment.newInstance(expertInfo.getForecasts().get(0).getForecastDetails());
        } else {
            dataPanelFragment = ExpertForecastDataPanelFragment.newInstance(expertInfo.getForecasts().get(0).getMarsorbotForecastDetails());
        }

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // replace removes any panel already in expert_forecast_data; commit runs later, so the
        // child's view and its baseContainer exist only once the transaction has executed.
        fragmentTransaction.replace(R.id.expert_forecast_data, dataPanelFragment);
        fragmentTransaction.commit();

        ViewFinders.view()
                .width(124)
                .height(116)
                .marginBottom(20)
                .apply(imgLock);

        ViewFinders.textView().textSize(26).apply(txtLockLab);

        LotteryViewStyler.styleHighlightButton(getActivity(), btnUnLock);
        ViewFinders.view()
                .marginLeft(20)
                .marginRight(20)
                .marginTop(60)
                .apply(btnUnLock);

        // The reward button is hidden when the current user's name equals the expert's username;
        // for non-expert plans it is always shown.
        boolean isMyExpert = isExpert && OSAuthManager.getCurrentUser().getUserName().equals(expertInfo.getUsername());
        ViewFinders.textView()
                .textSize(28)
                .width(150)
                .height(150)
                .marginTop(80)
                .visibility(isMyExpert ? View.GONE : View.VISIBLE)
                .apply(btnReward);

        ViewFinders.textView()
                .textSize(28)
                .marginTop(24)
                .apply(txtLockAmount);

        // 预测方案说明
        ViewFinders.linearLayout()
                .paddingAll(20)
                .apply(lockedPlanExplainContainer);
        // The lock-free explanation container gets bottom padding of 80 against 20 on its other
        // three sides.
        ViewFinders.linearLayout()
                .padding(20, 20, 20, 80)
                .apply(lockFreePlanExplainContainer);

        // 预测方案说明的序号
        ViewFinders.textView()
                .textSize(34)
                .paddingAll(20)
                .backgroundResource(R.drawable.expert_forecast_detail_plan_explain_indicator_bg)
                .applyToAll(new TextView[]{lockedPlanExplainIndicator, lockFreePlanExplainIndicator});

        // 预测方案说明的序号和内容是否显示
        ViewFinders.view()
                .visibility(isExpert ? View.VISIBLE : View.GONE)
                .applyToAll(new View[]{lockFreePlanExplainIndicator, lockFreePlanExplainContent});

        // 预测方案的说明内容
        ViewFinders.textView()
                .textSize(28)
                .paddingAll(20)
                .backgroundResource(R.drawable.expert_forecast_detail_plan_explain_content_bg)
                .applyToAll(new TextView[]{lockedPlanExplainContent, lockFreePlanExplainContent});

        // 是否显示特邀专家标识
        boolean isInvitedExpert = isExpert && expertInfo.getIsInvited();
        // The badge is visible only for invited experts; its touch listener is attached in
        // onCreateView after populateData runs.
        ViewFinders.view()
                .width(174)
                .height(90)
                .visibility(isInvitedExpert ? View.VISIBLE : View.GONE)
                .apply(mSpecialExpert);
    }
}
