/*
 * Connects the history list fragment's annotated fields to views in an inflated layout and clears
 * them again. bind looks up each of five ids in source, casts the found view to the field's type
 * and assigns it to target. unbind sets the same five fields back to null.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class ExpertForecastHistoryListFragment$$ViewBinder<T extends com.os.soft.osssq.fragment.ExpertForecastHistoryListFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field if the id is absent from
        // source, so the layout must contain every one of these ids.
        view = finder.findRequiredView(source, R.id.expert_ranking_refreshView, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.expert_ranking_refreshView, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.expert_ranking_container_list, "field 'listView'");
        target.listView = finder.castView(view, R.id.expert_ranking_container_list, "field 'listView'");
        view = finder.findRequiredView(source, R.id.expert_ranking_progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.expert_ranking_progressBar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.expert_ranking_empty_placeholder, "field 'emptyPlaceHolder'");
        target.emptyPlaceHolder = finder.castView(view, R.id.expert_ranking_empty_placeholder, "field 'emptyPlaceHolder'");
        view = finder.findRequiredView(source, R.id.expert_ranking_progressBar_container, "field 'progressBarContainer'");
        target.progressBarContainer = finder.castView(view, R.id.expert_ranking_progressBar_container, "field 'progressBarContainer'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the references lets the fragment drop its views once they are destroyed; any
        // later use of these fields sees null.
        target.refreshView = null;
        target.listView = null;
        target.progressBar = null;
        target.emptyPlaceHolder = null;
        target.progressBarContainer = null;
    }
}
