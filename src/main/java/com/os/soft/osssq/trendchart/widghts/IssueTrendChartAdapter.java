/*
 * Cell adapter for the issue header chart. Every cell gets the same fixed label and no icon,
 * whatever its column and row.
 */
package com.os.soft.osssq.trendchart.widghts;

import android.graphics.drawable.Drawable;

import com.os.soft.osssq.trendchart.core.CellAdapter;

class IssueTrendChartAdapter extends CellAdapter {
	final IssueTrendChart chart;

	IssueTrendChartAdapter(IssueTrendChart chart) {
		this.chart = chart;
	}

	@Override
	public String getLabel(int col, int row) {
		return "期号";
	}

	@Override
	public Drawable getIcon(int col, int row) {
		return null;
	}
}
