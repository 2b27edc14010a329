/*
 * Header grid with one row and one column per StatType, with a cell size derived from three times
 * ballSize. StatLabelAdapter labels each cell with its stat type's label. Columns 0, 1 and 2 get a
 * divider line, and other columns use the grid's normal line.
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
import lottery.trendchart.StatChart.StatType;

import java.util.Arrays;

/**头部的统计项标签
 */
public class StatGridChart extends GridChart {

	public StatGridChart(Context context) {
		super(context);
		buildChart();
	}
	
	private void buildChart(){
		ChartConfig statChartConfig = new ChartConfigBuilder(TrendChartDimens.chartConfig)
			.setCellSize(TrendChartDimens.ballSize * 3, TrendChartDimens.ballSpacing * 2)
			.setRowCount(1)
			.setColCount(StatType.values().length)
			.addBall(TrendChartDimens.BALL_DRAWABLE)
			.setBackgroundColor(TrendChartDimens.BACKGROUND_COLOR)
			.build();
		setConfiguration(statChartConfig);
		
		 CellAdapter headerAdapter = new StatLabelAdapter();
		 setAdapter(headerAdapter);
	}
	
	/**
	 * Declared below buildChart but, as a field initializer, assigned after super(context) and
	 * before the constructor body calls buildChart.
	 */
	private DividerPainter dividers = new DividerPainter(Arrays.asList(0, 1, 2));
	@Override
	protected void drawColumnLine(Canvas canvas, int height, int x, int col) {
		if( !dividers.drawDivider(canvas, height, x, col) ){
			super.drawColumnLine(canvas, height, x, col);
		}
	}
	
}
