/*
 * Vertical stack of two one-row label grids that forms the ball-type header. The top grid has one
 * column per BallType, sized from LABELS.length times ballSize, and is labeled with each type's
 * label. The bottom grid has LABELS.length columns per BallType, labeled by cycling through
 * LABELS. The top grid's dividers come from this layout's own painter at columns 0 to 3.
 */
package lottery.trendchart;

import android.content.Context;
import android.widget.LinearLayout;

import com.os.soft.osssq.trendchart.core.CellAdapter;
import com.os.soft.osssq.trendchart.core.ChartConfig;
import com.os.soft.osssq.trendchart.core.ChartConfig.ChartConfigBuilder;
import com.os.soft.osssq.trendchart.core.GridChart;
import com.os.soft.osssq.trendchart.widghts.TrendChartDimens;

import lottery.stats.DividerPainter;
import lottery.trendchart.BallChart.BallType;

import java.util.Arrays;

public class TrendChartLayout extends LinearLayout {
	
    /**
     * Read by TopGridChart to put dividers on columns 0 to 3 of the top grid.
     */
    DividerPainter dividers = new DividerPainter(Arrays.asList(0, 1, 2, 3));
	
    public TrendChartLayout(Context ctx) {
		super(ctx);
		buildLayout();
	}
	
    private void buildLayout() {
    	setOrientation(LinearLayout.VERTICAL);
    	GridChart topChart = getTopChart();
    	addView(topChart);
    	
    	GridChart bottomChart = getBottomChart();
    	addView(bottomChart);
    }
  
    /**底部区域的数据*/
	private GridChart getBottomChart() {
		GridChart bottomChart = new BottomGridChart(getContext());
		// Example: with seven labels and four ball types this gives 28 columns, and
		// BottomGridChart's dividers at 0, 7, 14 and 21 fall at the start of each type's group.
		ChartConfig bottomConfig = new ChartConfigBuilder(TrendChartDimens.chartConfig)
			.setRowCount(1)
			.setColCount(BallChart.LABELS.length * BallType.values().length)
			.setBackgroundColor(TrendChartDimens.BACKGROUND_COLOR)
			.clearBalls().addBall(TrendChartDimens.BALL_DRAWABLE)
			.build();
		bottomChart.setConfiguration(bottomConfig);
		
		CellAdapter bottomAdapter = new BottomLabelAdapter();
		bottomChart.setAdapter(bottomAdapter);
		
		return bottomChart;
	}

	private GridChart getTopChart(){
		GridChart topChart = new TopGridChart(this, getContext());
		ChartConfig topConfig = new ChartConfigBuilder(TrendChartDimens.chartConfig)
			.setCellSize(BallChart.LABELS.length * TrendChartDimens.ballSize, TrendChartDimens.ballSpacing)
			.setRowCount(1)
			.setColCount(BallType.values().length)
			.addBall(TrendChartDimens.BALL_DRAWABLE)
			.setBackgroundColor(TrendChartDimens.BACKGROUND_COLOR)
			.build();
		topChart.setConfiguration(topConfig);
		
		CellAdapter topAdapter = new TopLabelAdapter();
		topChart.setAdapter(topAdapter);
		return topChart;
	}

}
