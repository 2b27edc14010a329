/*
 * Wires ExpertForecastDetailFragment to its layout. bind resolves fourteen required views by id,
 * casts each to its field's type and assigns it. It also gives the unlock and reward buttons click
 * listeners whose descriptions name unLock and reward as the handlers. unbind sets the same fields
 * back to null so the fragment stops referencing the views. bind must run after the layout is
 * inflated and before any of these fields is read.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class ExpertForecastDetailFragment$$ViewBinder<T extends ExpertForecastDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each result is cast and stored before the next lookup
    // overwrites it.
    View view;
    // findRequiredView throws when the id is missing from source, and the quoted text names the
    // field in that error, so a layout lacking any of these ids fails here at bind time.
    view = finder.findRequiredView(source, R.id.expert_forecast_detail_lock_container, "field 'lockContainer'");
    target.lockContainer = finder.castView(view, R.id.expert_forecast_detail_lock_container, "field 'lockContainer'");
    view = finder.findRequiredView(source, R.id.expert_detail_lock, "field 'imgLock'");
    target.imgLock = finder.castView(view, R.id.expert_detail_lock, "field 'imgLock'");
    view = finder.findRequiredView(source, R.id.expert_detail_local_lab, "field 'txtLockLab'");
    target.txtLockLab = finder.castView(view, R.id.expert_detail_local_lab, "field 'txtLockLab'");
    // This description also names the unLock method because the same view receives a click
    // listener right after it is stored.
    view = finder.findRequiredView(source, R.id.expert_forecast_detail_unlock_btn, "field 'btnUnLock' and method 'unLock'");
    // castView checks the found view against the field's type, Button here, and reports the field
    // name if it does not match.
    target.btnUnLock = finder.castView(view, R.id.expert_forecast_detail_unlock_btn, "field 'btnUnLock'");
    ((View) view).setOnClickListener(new ExpertUnlockClickListener(this, target));
    // Like the unlock button, the reward button is stored first and then given its click listener.
    view = finder.findRequiredView(source, R.id.expert_btn_reward, "field 'btnReward' and method 'reward'");
    target.btnReward = finder.castView(view, R.id.expert_btn_reward, "field 'btnReward'");
    ((View) view).setOnClickListener(new ExpertRewardClickListener(this, target));
    view = finder.findRequiredView(source, R.id.expert_detail_locak_amount, "field 'txtLockAmount'");
    target.txtLockAmount = finder.castView(view, R.id.expert_detail_locak_amount, "field 'txtLockAmount'");
    view = finder.findRequiredView(source, R.id.expert_forecast_detail_plan_explain_lock_free_content, "field 'lockFreePlanExplainContent'");
    target.lockFreePlanExplainContent = finder.castView(view, R.id.expert_forecast_detail_plan_explain_lock_free_content, "field 'lockFreePlanExplainContent'");
    view = finder.findRequiredView(source, R.id.expert_forecast_detail_plan_explain_lock_free_indicator, "field 'lockFreePlanExplainIndicator'");
    target.lockFreePlanExplainIndicator = finder.castView(view, R.id.expert_forecast_detail_plan_explain_lock_free_indicator, "field 'lockFreePlanExplainIndicator'");
    view = finder.findRequiredView(source, R.id.expert_forecast_detail_plan_explain_locked_content, "field 'lockedPlanExplainContent'");
    target.lockedPlanExplainContent = finder.castView(view, R.id.expert_forecast_detail_plan_explain_locked_content, "field 'lockedPlanExplainContent'");
    view = finder.findRequiredView(source, R.id.expert_forecast_detail_plan_explain_locked_indicator, "field 'lockedPlanExplainIndicator'");
    target.lockedPlanExplainIndicator = finder.castView(view, R.id.expert_forecast_detail_plan_explain_locked_indicator, "field 'lockedPlanExplainIndicator'");
    view = finder.findRequiredView(source, R.id.expert_forecast_detail_plan_explain_lock_free_container, "field 'lockFreePlanExplainContainer'");
    target.lockFreePlanExplainContainer = finder.castView(view, R.id.expert_forecast_detail_plan_explain_lock_free_container, "field 'lockFreePlanExplainContainer'");
    view = finder.findRequiredView(source, R.id.expert_forecast_detail_plan_explain_locked_container, "field 'lockedPlanExplainContainer'");
    target.lockedPlanExplainContainer = finder.castView(view, R.id.expert_forecast_detail_plan_explain_locked_container, "field 'lockedPlanExplainContainer'");
    view = finder.findRequiredView(source, R.id.expert_forecast_detail_special_expert, "field 'mSpecialExpert'");
    target.mSpecialExpert = finder.castView(view, R.id.expert_forecast_detail_special_expert, "field 'mSpecialExpert'");
    // mBaseContainer is the RelativeLayout that the fragment later passes to
    // DraggableTouchListener together with the badge's click listener.
    view = finder.findRequiredView(source, R.id.expert_forecast_detail_base_container, "field 'mBaseContainer'");
    target.mBaseContainer = finder.castView(view, R.id.expert_forecast_detail_base_container, "field 'mBaseContainer'");
  }

  @Override
  public void unbind(T target) {
    // Each field bind set is cleared here; a field added to bind needs a matching line here.
    target.lockContainer = null;
    target.imgLock = null;
    target.txtLockLab = null;
    target.btnUnLock = null;
    target.btnReward = null;
    target.txtLockAmount = null;
    target.lockFreePlanExplainContent = null;
    target.lockFreePlanExplainIndicator = null;
    target.lockedPlanExplainContent = null;
    target.lockedPlanExplainIndicator = null;
    target.lockFreePlanExplainContainer = null;
    target.lockedPlanExplainContainer = null;
    target.mSpecialExpert = null;
    target.mBaseContainer = null;
  }
}
