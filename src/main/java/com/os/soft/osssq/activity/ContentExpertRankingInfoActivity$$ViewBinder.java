/*
 * Binds the six view fields of ContentExpertRankingInfoActivity to views found by resource id, and
 * clears them in unbind. Each view is looked up as required, cast to its field's type and then
 * stored on target.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.RoundImageView;

public class ContentExpertRankingInfoActivity$$ViewBinder<T extends ContentExpertRankingInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, and the field name in quotes appears in the
    // error.
    view = (View) finder.findRequiredView(source, R.id.expert_ranking_table_container, "field 'tableContainer'");
    target.tableContainer = finder.castView(view, R.id.expert_ranking_table_container, "field 'tableContainer'");
    view = (View) finder.findRequiredView(source, R.id.expert_ranking_info_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.expert_ranking_info_progress, "field 'progressBar'");
    view = (View) finder.findRequiredView(source, R.id.expert_ava, "field 'expertAva'");
    // The layout must hold a RoundImageView under expert_ava, or the cast fails here.
    target.expertAva = finder.castView(view, R.id.expert_ava, "field 'expertAva'");
    view = (View) finder.findRequiredView(source, R.id.expert_name, "field 'expertName'");
    target.expertName = finder.castView(view, R.id.expert_name, "field 'expertName'");
    view = (View) finder.findRequiredView(source, R.id.expert_issue, "field 'expertIssue'");
    target.expertIssue = finder.castView(view, R.id.expert_issue, "field 'expertIssue'");
    view = (View) finder.findRequiredView(source, R.id.expert_info_container, "field 'expertInfoContainer'");
    target.expertInfoContainer = finder.castView(view, R.id.expert_info_container, "field 'expertInfoContainer'");
  }

  @Override
  public void unbind(T target) {
    // After unbind all six fields are null, so the activity must not touch them again.
    target.tableContainer = null;
    target.progressBar = null;
    target.expertAva = null;
    target.expertName = null;
    target.expertIssue = null;
    target.expertInfoContainer = null;
  }
}
