/*
 * Body grid with one row per draw and a single column. SumAdapter labels each cell with that
 * draw's sum of non-blue numbers. Its ball drawables are replaced by the two sum drawables, and
 * column 0 gets a divider instead of the normal column line.
 */
package lottery.trendchart;

import android.content.Context;
import android.graphics.Canvas;

import com.os.soft.osssq.trendchart.core.CellAdapter;
import com.os.soft.osssq.trendchart.core.ChartConfig;
import com.os.soft.osssq.trendchart.core.ChartConfig.ChartConfigBuilder;
import com.os.soft.osssq.trendchart.core.GridChart;
import com.os.soft.osssq.trendchart.widghts.TrendChartDimens;

import lottery.history.DrawHistory;
import lottery.stats.DividerPainter;

import java.util.Arrays;

public class SumChart extends GridChart {

	private DividerPainter dividers = new DividerPainter(Arrays.asList(0));

	public SumChart(Context context, DrawHistory draws) {
		super(context);
		buildChart(draws);
	}

	private void buildChart(DrawHistory draws) {
		// Row count follows the history size, so an empty history gives a chart with zero rows.
		ChartConfig config = new ChartConfigBuilder(TrendChartDimens.chartConfig)
				.setRowCount(draws.count()).setColCount( 1 )
				.clearBalls()
				.addBall(TrendChartDimens.SUM_BALL_DRAWABLE_A).addBall(TrendChartDimens.SUM_BALL_DRAWABLE_B)
				.setBackgroundColor(TrendChartDimens.BACKGROUND_COLOR)
				.build();
		setConfiguration(config);

		CellAdapter adapter = new SumAdapter(draws);
		setAdapter(adapter);
	}

	@Override
	protected void drawColumnLine(Canvas canvas, int height, int x, int col) {
		if( !dividers.drawDivider(canvas, height, x, col) ){
			super.drawColumnLine(canvas, height, x, col);
		}
	}

}
