/*
 * Binds the expert info fragment's views for ButterKnife. bind looks up each required view by id
 * in the source, casts it to the field's type and stores it on the target. It also attaches click
 * listeners to the avatar, the ranking button and the level title button. unbind clears the same
 * twelve fields, so the fragment must call bind before it uses these views and unbind after they
 * are gone.
 */
package com.os.soft.osssq.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.ExpertExperienceProgress;
import com.os.soft.osssq.components.RoundImageView;

public class ExpertInfoFragment$$ViewBinder<T extends ExpertInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes ButterKnife throw with
   * the description string naming the field, rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expert_history_experience_progress, "field 'expertExperience'");
    target.expertExperience = finder.castView(view, R.id.expert_history_experience_progress, "field 'expertExperience'");
    view = finder.findRequiredView(source, R.id.expert_ava, "field 'expertAva' and method 'imageBrower'");
    target.expertAva = finder.castView(view, R.id.expert_ava, "field 'expertAva'");
    // The listener is built with this binder and the target. The uncast view from the lookup is
    // kept in the local so the listener can be attached after the field is assigned.
    view.setOnClickListener(new ExpertInfoImageClickListener(this, target));
    // Views without click handlers are looked up and cast in one expression, without using the
    // shared local.
    target.expertName = finder.castView(finder.findRequiredView(source, R.id.expert_name, "field 'expertName'"), R.id.expert_name, "field 'expertName'");
    target.lvModel = finder.castView(finder.findRequiredView(source, R.id.expert_history_lv_model, "field 'lvModel'"), R.id.expert_history_lv_model, "field 'lvModel'");
    view = finder.findRequiredView(source, R.id.expert_history_ranking_model, "field 'btnRanking' and method 'ranking'");
    target.btnRanking = finder.castView(view, R.id.expert_history_ranking_model, "field 'btnRanking'");
    view.setOnClickListener(new ExpertInfoRankingClickListener(this, target));
    view = finder.findRequiredView(source, R.id.expert_history_lv_title, "field 'btnLvTitle' and method 'lvExplains'");
    target.btnLvTitle = finder.castView(view, R.id.expert_history_lv_title, "field 'btnLvTitle'");
    view.setOnClickListener(new ExpertInfoExplainClickListener(this, target));
    target.txtExperies = finder.castView(finder.findRequiredView(source, R.id.expert_history_experies, "field 'txtExperies'"), R.id.expert_history_experies, "field 'txtExperies'");
    target.txtLv = finder.castView(finder.findRequiredView(source, R.id.expert_history_lv_txt, "field 'txtLv'"), R.id.expert_history_lv_txt, "field 'txtLv'");
    target.clickCount = finder.castView(finder.findRequiredView(source, R.id.expert_history_clickCount, "field 'clickCount'"), R.id.expert_history_clickCount, "field 'clickCount'");
    target.consumeCount = finder.castView(finder.findRequiredView(source, R.id.expert_history_consumeCount, "field 'consumeCount'"), R.id.expert_history_consumeCount, "field 'consumeCount'");
    target.hitCount = finder.castView(finder.findRequiredView(source, R.id.expert_history_hitCount, "field 'hitCount'"), R.id.expert_history_hitCount, "field 'hitCount'");
    target.countInfo = finder.castView(finder.findRequiredView(source, R.id.expert_history_count_info_container, "field 'countInfo'"), R.id.expert_history_count_info_container, "field 'countInfo'");
  }

  /**
   * Nulls every field that bind set, so the target keeps no references to the released views.
   */
  @Override public void unbind(T target) {
    target.expertExperience = null;
    target.expertAva = null;
    target.expertName = null;
    target.lvModel = null;
    target.btnRanking = null;
    target.btnLvTitle = null;
    target.txtExperies = null;
    target.txtLv = null;
    target.clickCount = null;
    target.consumeCount = null;
    target.hitCount = null;
    target.countInfo = null;
  }
}
