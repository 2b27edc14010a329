package com.os.soft.osssq.trendchart.widghts;

import android.graphics.drawable.Drawable;

import com.os.soft.osssq.trendchart.core.CellAdapter;
import lottery.history.DrawHistory;

class RedTrendChartAdapter extends CellAdapter {
	final RedTrendChart chart2;
	final DrawHistory chart;

	RedTrendChartAdapter(RedTrendChart chart2, DrawHistory chart) {
		this.chart2 = chart2;
		this.chart = chart;
	}

	@Override
	public String getLabel(int row, int col) {
		// The label depends only on the column index. The row is not used.
		return chart.formattedIssue(col);
	}

	@Override
	public Drawable getIcon(int row, int col) {
		return null;
	}
}
