package com.os.soft.osssq.trendchart.widghts;

import android.graphics.drawable.Drawable;

import com.os.soft.osssq.trendchart.core.CellAdapter;
import lottery.history.DrawHistory;

class RedTrendChartAdapter extends CellAdapter {
	final RedTrendChart chart;
	final DrawHistory history;

	RedTrendChartAdapter(RedTrendChart chart, DrawHistory history) {
		this.chart = chart;
		this.history = history;
	}

	@Override
	public String getLabel(int col, int row) {
		// The label depends only on the row index. The column is not used.
		return history.formattedIssue(row);
	}

	@Override
	public Drawable getIcon(int col, int row) {
		return null;
	}
}
