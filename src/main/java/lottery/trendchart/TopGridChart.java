/*
 * Grid chart that borrows the divider painter of its owning TrendChartLayout, drawing dividers at
 * that painter's columns and normal column lines elsewhere.
 */
package lottery.trendchart;

import android.content.Context;
import android.graphics.Canvas;

import com.os.soft.osssq.trendchart.core.GridChart;

class TopGridChart extends GridChart {

	TopGridChart(TrendChartLayout owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	protected void drawColumnLine(Canvas canvas, int height, int x, int col) {
		boolean needDivider = owner.dividers.drawDivider(canvas, height, x, col);
		if( !needDivider ){
			super.drawColumnLine(canvas, height, x, col);
		}
	}
	
	private final TrendChartLayout owner;
}
