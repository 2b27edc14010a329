/*
 * Title cell for the red section of TrendLayout's header. It draws DividerPainter lines at columns
 * 0 and 1, the two edges of its single column, and leaves every other column to the grid's own
 * line.
 */
package chart;

import android.content.Context;
import android.graphics.Canvas;

import com.os.soft.osssq.trendchart.core.GridChart;
import lottery.stats.DividerPainter;

import java.util.Arrays;

class RedTrendChart extends GridChart {

    private DividerPainter highlighter = new DividerPainter(Arrays.asList(0,1));
    final TrendLayout owner;

    RedTrendChart(TrendLayout owner, Context context) {
        super(context);
        this.owner = owner;
    }


    @Override
    protected void drawColumnLine(Canvas canvas, int height, int x, int col) {
        if(!highlighter.drawDivider(canvas,height,x,col)){
            super.drawColumnLine(canvas,height,x,col);
        }
    }
}
