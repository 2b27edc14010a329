/*
 * Grid chart in which columns 0, 7, 14 and 21 get a divider line from DividerPainter, while every
 * other column keeps the grid's normal column line.
 */
package lottery.trendchart;

import android.content.Context;
import android.graphics.Canvas;

import com.os.soft.osssq.trendchart.core.GridChart;

import lottery.stats.DividerPainter;

import java.util.Arrays;

 class BottomGridChart extends GridChart {
	private DividerPainter dividers = new DividerPainter(Arrays.asList(0, 7, 14, 21));
	BottomGridChart(Context context) {
		super(context);
	}
	
	@Override
	protected void drawColumnLine(Canvas canvas, int height, int x, int col) {
		if( !dividers.drawDivider(canvas, height, x, col) ){
			super.drawColumnLine(canvas, height, x, col);
		}
	}
}
