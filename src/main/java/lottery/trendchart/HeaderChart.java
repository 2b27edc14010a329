/*
 * Single-cell header grid showing the sum label from HeaderAdapter. It is built from the shared
 * chart config with one row, one column and only the plain ball drawable. Column 0 gets a divider
 * line instead of the grid's normal column line.
 */
package lottery.trendchart;

import android.content.Context;
import android.graphics.Canvas;

import com.os.soft.osssq.trendchart.core.CellAdapter;
import com.os.soft.osssq.trendchart.core.ChartConfig;
import com.os.soft.osssq.trendchart.core.ChartConfig.ChartConfigBuilder;
import com.os.soft.osssq.trendchart.core.GridChart;
import com.os.soft.osssq.trendchart.widghts.TrendChartDimens;

import lottery.stats.DividerPainter;

import java.util.Arrays;

public class HeaderChart extends GridChart {

	/**
	 * Field initializers run after super(context) returns and before buildChart, so the painter
	 * already exists when the chart is configured.
	 */
	private DividerPainter dividers = new DividerPainter(Arrays.asList(0));

	public HeaderChart(Context context) {
		super(context);
		buildChart();
	}

	private void buildChart() {
		ChartConfig config = new ChartConfigBuilder(TrendChartDimens.chartConfig)
				.setCellSize(TrendChartDimens.ballSize, TrendChartDimens.ballSpacing * 2).setRowCount(1).setColCount( 1 )
				.clearBalls().addBall(TrendChartDimens.BALL_DRAWABLE)
				.setBackgroundColor(TrendChartDimens.BACKGROUND_COLOR)
				.build();
		setConfiguration(config);

		CellAdapter adapter = new HeaderAdapter();
		setAdapter(adapter);
	}

	@Override
	protected void drawColumnLine(Canvas canvas, int height, int x, int col) {
		if( !dividers.drawDivider(canvas, height, x, col) ){
			super.drawColumnLine(canvas, height, x, col);
		}
	}

}
