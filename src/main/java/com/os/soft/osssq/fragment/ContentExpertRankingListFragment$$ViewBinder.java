/*
 * ButterKnife binder for ContentExpertRankingListFragment. bind finds the pull-to-refresh
 * container, the list, the progress bar, the empty-state placeholder and the progress bar's
 * container by their ids, casts each to its field's type and stores it in the package-private
 * field, raising an error that names the field if a view is missing. unbind sets all five fields
 * to null so the fragment no longer holds the released views. Field names and ids must match the
 * @Bind annotations in the fragment.
 */
package com.os.soft.osssq.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.JudgeListView;
import com.os.soft.osssq.components.PullToRefreshView;

public class ContentExpertRankingListFragment$$ViewBinder<T extends ContentExpertRankingListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.refreshView = finder.castView((View) finder.findRequiredView(source, R.id.expert_ranking_refreshView, "field 'refreshView'"), R.id.expert_ranking_refreshView, "field 'refreshView'");
    target.listView = finder.castView((View) finder.findRequiredView(source, R.id.expert_ranking_container_list, "field 'listView'"), R.id.expert_ranking_container_list, "field 'listView'");
    target.progressBar = finder.castView((View) finder.findRequiredView(source, R.id.expert_ranking_progressBar, "field 'progressBar'"), R.id.expert_ranking_progressBar, "field 'progressBar'");
    target.emptyPlaceholder = finder.castView((View) finder.findRequiredView(source, R.id.expert_ranking_empty_placeholder, "field 'emptyPlaceholder'"), R.id.expert_ranking_empty_placeholder, "field 'emptyPlaceholder'");
    target.progressBarContainer = finder.castView((View) finder.findRequiredView(source, R.id.expert_ranking_progressBar_container, "field 'progressBarContainer'"), R.id.expert_ranking_progressBar_container, "field 'progressBarContainer'");
  }

  @Override public void unbind(T target) {
    target.refreshView = null;
    target.listView = null;
    target.progressBar = null;
    target.emptyPlaceholder = null;
    target.progressBarContainer = null;
  }
}
