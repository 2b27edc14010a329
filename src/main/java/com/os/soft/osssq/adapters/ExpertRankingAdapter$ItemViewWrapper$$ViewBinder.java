/*
 * Looks up each of the ten child views of an expert ranking row by resource id and stores it in
 * the matching field of an ExpertRankingAdapter.ItemViewWrapper, and clears those fields again on
 * unbind. ButterKnife.bind in the wrapper's constructor runs bind, so the fields are filled before
 * that constructor goes on to style them.
 */
package com.os.soft.osssq.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class ExpertRankingAdapter$ItemViewWrapper$$ViewBinder<T extends com.os.soft.osssq.adapters.ExpertRankingAdapter.ItemViewWrapper> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required: findRequiredView fails with an error naming the quoted field if the id
   * is absent from source, and castView fails if the view is not of the field's declared type. The
   * row layout must therefore hold all ten ids with matching widget types.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expert_ranking, "field 'expertRanking'");
    target.expertRanking = finder.castView(view, R.id.expert_ranking, "field 'expertRanking'");
    view = finder.findRequiredView(source, R.id.expert_ava, "field 'imgExpertAva'");
    target.imgExpertAva = finder.castView(view, R.id.expert_ava, "field 'imgExpertAva'");
    view = finder.findRequiredView(source, R.id.expert_name, "field 'txtExpertName'");
    target.txtExpertName = finder.castView(view, R.id.expert_name, "field 'txtExpertName'");
    view = finder.findRequiredView(source, R.id.expert_lv, "field 'txtExpertLV'");
    target.txtExpertLV = finder.castView(view, R.id.expert_lv, "field 'txtExpertLV'");
    view = finder.findRequiredView(source, R.id.expert_charge_lab, "field 'chargeLab'");
    target.chargeLab = finder.castView(view, R.id.expert_charge_lab, "field 'chargeLab'");
    view = finder.findRequiredView(source, R.id.expert_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.expert_indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.expert_clickCount, "field 'txtClickCount'");
    target.txtClickCount = finder.castView(view, R.id.expert_clickCount, "field 'txtClickCount'");
    view = finder.findRequiredView(source, R.id.expert_consumeCount, "field 'txtConsumeCount'");
    target.txtConsumeCount = finder.castView(view, R.id.expert_consumeCount, "field 'txtConsumeCount'");
    view = finder.findRequiredView(source, R.id.expert_hitCount, "field 'txtHitCount'");
    target.txtHitCount = finder.castView(view, R.id.expert_hitCount, "field 'txtHitCount'");
    view = finder.findRequiredView(source, R.id.expert_publish_lab, "field 'txtPublished'");
    target.txtPublished = finder.castView(view, R.id.expert_publish_lab, "field 'txtPublished'");
  }

  /**
   * Sets exactly the ten fields that bind filled back to null, dropping the wrapper's references
   * to the row views.
   */
  @Override public void unbind(T target) {
    target.expertRanking = null;
    target.imgExpertAva = null;
    target.txtExpertName = null;
    target.txtExpertLV = null;
    target.chargeLab = null;
    target.indicator = null;
    target.txtClickCount = null;
    target.txtConsumeCount = null;
    target.txtHitCount = null;
    target.txtPublished = null;
  }
}
