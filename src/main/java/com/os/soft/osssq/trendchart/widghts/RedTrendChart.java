/*
 * Grid chart with one column and one row per draw in the history. Cells are the grid width by the
 * cell height. It has two ball colours, cream and white, and black axes; RedTrendChartAdapter
 * supplies the row labels. Column lines go to DividerPainter first.
 */
package com.os.soft.osssq.trendchart.widghts;

import android.content.Context;
import android.graphics.Canvas;

import com.os.soft.osssq.trendchart.core.ChartConfig;
import com.os.soft.osssq.trendchart.core.GridChart;
import lottery.history.DrawHistory;
import lottery.stats.DividerPainter;

import java.util.Arrays;

public class RedTrendChart extends GridChart {
	private DividerPainter issueCountList = new DividerPainter(Arrays.asList(1));

	public RedTrendChart(Context context, DrawHistory history) {
		super(context);
		configure(history);
	}

	private void configure(DrawHistory history) {
		// Starts from TrendChartDimens.chartConfig, so TrendChartDimens.init must run first. Row
		// count follows the history: a history of 3 draws gives 3 rows.
		setConfiguration(new ChartConfig.ChartConfigBuilder(TrendChartDimens.chartConfig)
				.setCellSize(TrendChartDimens.gridWidth, TrendChartDimens.cellHeight)
				.setColCount(1)
				.setRowCount(history.count())
				.clearBalls()
				.addBall(TrendChartDimens.COLOR_CREAM)
				.addBall(TrendChartDimens.COLOR_WHITE)
				.setAxisColor(TrendChartDimens.COLOR_BLACK).build());
		setAdapter(new RedTrendChartAdapter(this, history));
	}

	@Override
	protected void drawColumnLine(Canvas canvas, int height, int x, int col) {
		// When the painter reports that it drew no divider for this column, the grid's normal
		// column line is drawn instead.
		if (!issueCountList.drawDivider(canvas, height, x, col)) {
			super.drawColumnLine(canvas, height, x, col);
		}
	}
}
