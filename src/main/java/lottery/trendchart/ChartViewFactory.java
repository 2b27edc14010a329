/*
 * Assembles the property trend-chart view from an issue column, the red trend chart, a header row
 * and a body row, and TrendChartBuilder places each one into its region. The header row and the
 * body row are built in matching order: ball-type charts first, then stat charts, then the sum
 * chart, so each header block corresponds to the data block below it.
 */
package lottery.trendchart;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.os.soft.osssq.activity.ContentTrendChartActivity.ChartType;
import com.os.soft.osssq.trendchart.core.TrendChartBuilder;
import com.os.soft.osssq.trendchart.core.TrendChart2.Region;
import com.os.soft.osssq.trendchart.widghts.IssueTrendChart;
import com.os.soft.osssq.trendchart.widghts.ItemViewFactory;
import com.os.soft.osssq.trendchart.widghts.RedTrendChart;

import lottery.history.ChartSettings;
import lottery.history.DrawHistory;
import lottery.trendchart.BallChart.BallType;
import lottery.trendchart.StatChart.StatType;

public class ChartViewFactory implements ItemViewFactory {

	//~~~~~~~~~~Factory Methods ~~~~~~~~~~~~~~~~~~~~
	@Override
	public View createView(Context ctx, ChartSettings settings, DrawHistory draws){
		//创建期号
		IssueTrendChart issueTrendChart = new IssueTrendChart(ctx);
		
		//顶部标签行
		LinearLayout topIndicator = createTopRow(ctx);
		//   含和值等数据的图表
		LinearLayout bottomIndicator = createBottomRow(ctx, settings, draws);
		//  红球部分
		RedTrendChart redchart = new RedTrendChart(ctx, draws);
		
		TrendChartBuilder builder = new TrendChartBuilder(ctx);
		// Each component is registered with the region it fills, and the chart type is set before
		// build().
		return builder.addComponent(issueTrendChart, Region.Tag)
				.addComponent(redchart, Region.LeftIndicator)
				.addComponent(topIndicator, Region.TopIndicator)
				.addComponent(bottomIndicator, Region.Body)
				.setType(ChartType.Property).build();
	}

	

	private LinearLayout createBottomRow(Context ctx, ChartSettings settings, DrawHistory draws) {
		LinearLayout bottomRow = new LinearLayout(ctx);
		bottomRow.setOrientation(LinearLayout.HORIZONTAL);
		// One BallChart per BallType, in enum order, matching the order of the ball-type labels in
		// TrendChartLayout's top chart.
		for(BallType ballType : BallType.values()){
			BallChart chart = new BallChart(ctx, ballType, settings, draws);
			bottomRow.addView(chart);
		}
		
		for(StatType statType : StatType.values()) {
			StatChart chart = new StatChart(ctx, statType, draws);
			bottomRow.addView(chart);
		}
		
		// The sum chart comes last, under HeaderChart's single sum label.
		SumChart sumChart = new SumChart(ctx, draws);
		bottomRow.addView(sumChart);
		return bottomRow;
	}
	
	private LinearLayout createTopRow(Context ctx) {
    	
    	LinearLayout linearLayout = new LinearLayout(ctx);
    	linearLayout.setOrientation(LinearLayout.HORIZONTAL);
    	
    	// Header blocks are added in the same order as the body blocks in createBottomRow.
    	TrendChartLayout indicatorChart = new TrendChartLayout(ctx);
    	linearLayout.addView(indicatorChart);
    	
    	StatGridChart statGridChart = new StatGridChart(ctx);
    	linearLayout.addView(statGridChart);
    	
    	HeaderChart headerChart = new HeaderChart(ctx);
    	linearLayout.addView(headerChart);
    	
    	return linearLayout;
    } 
}
