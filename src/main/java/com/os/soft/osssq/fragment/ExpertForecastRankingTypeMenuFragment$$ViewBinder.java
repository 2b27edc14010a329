/*
 * Wires the ranking type menu fragment's fields and handlers to its layout. bind assigns four
 * views and routes clicks on both the title text and its container to onTitleClick. It also
 * forwards the toggle's checked state to showPublishChanged. unbind clears the four fields but
 * leaves the listeners set on the views.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelrimex.lottery.R;

public class ExpertForecastRankingTypeMenuFragment$$ViewBinder<T extends com.os.soft.osssq.fragment.ExpertForecastRankingTypeMenuFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws, naming the quoted field or method, if the id is missing from source.
        view = finder.findRequiredView(source, R.id.expert_forecast_ranking_type_menu_baseContainer, "field 'baseContainer'");
        target.baseContainer = finder.castView(view, R.id.expert_forecast_ranking_type_menu_baseContainer, "field 'baseContainer'");
        view = finder.findRequiredView(source, R.id.expertForecast_title, "field 'titleView' and method 'onTitleClick'");
        target.titleView = finder.castView(view, R.id.expertForecast_title, "field 'titleView'");
        // The debouncing listener suppresses clicks arriving in quick succession, so a double tap
        // does not open and immediately close the popup that onTitleClick toggles.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTitleClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.expertForecast_title_container, "field 'titleContainer' and method 'onTitleClick'");
        target.titleContainer = finder.castView(view, R.id.expertForecast_title_container, "field 'titleContainer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTitleClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.expertForecast_showPublish, "field 'showPublish' and method 'showPublishChanged'");
        target.showPublish = finder.castView(view, R.id.expertForecast_showPublish, "field 'showPublish'");
        ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
                new android.widget.CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(android.widget.CompoundButton p0, boolean p1) {
                        target.showPublishChanged(p1);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.baseContainer = null;
        target.titleView = null;
        target.titleContainer = null;
        target.showPublish = null;
    }
}
