/*
 * One-cell grid chart used as the issue-number header. It copies the shared chart config and sizes
 * the cell to the grid width by twice the ball spacing. It uses an ivory ball colour and black
 * axes, and IssueTrendChartAdapter supplies the label. Column lines go to DividerPainter first.
 */
package com.os.soft.osssq.trendchart.widghts;

import android.content.Context;
import android.graphics.Canvas;

import com.os.soft.osssq.trendchart.core.ChartConfig;
import com.os.soft.osssq.trendchart.core.GridChart;
import lottery.stats.DividerPainter;

import java.util.Arrays;

public class IssueTrendChart extends GridChart {
	private DividerPainter issueCountList = new DividerPainter(Arrays.asList(1));

	public IssueTrendChart(Context context) {
		super(context);
		configure();
	}

	private void configure() {
		// The builder starts from TrendChartDimens.chartConfig, so TrendChartDimens.init must run
		// before this chart is made; otherwise the sizes are still 0.
		setConfiguration(new ChartConfig.ChartConfigBuilder(TrendChartDimens.chartConfig)
				.setCellSize(TrendChartDimens.gridWidth, TrendChartDimens.ballSpacing * 2)
				.setRowCount(1)
				.setColCount(1)
				.clearBalls()
				.addBall(TrendChartDimens.COLOR_IVORY)
				.setAxisColor(TrendChartDimens.COLOR_BLACK).build());
		setAdapter(new IssueTrendChartAdapter(this));
	}

	@Override
	protected void drawColumnLine(Canvas canvas, int height, int x, int col) {
		// When the painter reports that it drew no divider for this column, the grid's normal
		// column line is drawn instead.
		if (!issueCountList.drawDivider(canvas, height, x, col))
			super.drawColumnLine(canvas, height, x, col);
	}
}
