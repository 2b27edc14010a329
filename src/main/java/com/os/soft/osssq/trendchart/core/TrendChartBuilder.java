/*
 * Assembles a TrendChart2: components are collected per Region until build() attaches each one to
 * the chart made in the constructor, sets the chart type and returns the chart as a plain View.
 */
package com.os.soft.osssq.trendchart.core;

import android.content.Context;
import android.view.View;

import com.os.soft.osssq.activity.ContentTrendChartActivity.ChartType;
import com.os.soft.osssq.trendchart.core.TrendChart2.Region;

import java.util.HashMap;
import java.util.Map;

public class TrendChartBuilder {
    private TrendChart2 chart;

    private Map<Region, View> views;
    private ChartType type;

    public TrendChartBuilder(Context context) {
        // Capacity equals the number of regions, the most distinct keys addComponent can store.
        this.views = new HashMap<Region, View>(Region.values().length);

        this.chart = new TrendChart2(context);
    }

    public TrendChartBuilder addComponent(View view, Region slot) {
        if (view == null) {
            throw new NullPointerException();
        }
        // Each region takes one view; a second view for the same region is rejected.
        if (views.containsKey(slot)) {
            throw new IllegalArgumentException("组件: " + slot.toString() + " 已经存在.");
        }
        views.put(slot, view);
        return this;
    }

    public TrendChartBuilder setType(ChartType chartType) {
        this.type = chartType;
        return this;
    }

    public View build() {
        // add all views
        for (Region slot : views.keySet()) {
            chart.addViewTo(views.get(slot), slot);
        }

        // The views are already attached when this check runs, so a missing type throws only after
        // the chart has been filled.
        if (type == null) {
            throw new IllegalStateException("TrendChartBuilder没有设置 type");
        }

        chart.setType(type);

        return chart;
    }
}
