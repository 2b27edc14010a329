/*
 * Column header row of TrendLayout. Its dividers at 0, Red.count and TOTAL_BALLS sit at the same
 * columns as BallBarChart's section lines, so the header and the grid split in the same places.
 * Every other column uses the grid's own line.
 */
package chart;

import android.content.Context;
import android.graphics.Canvas;

import com.os.soft.osssq.trendchart.core.GridChart;
import lottery.stats.DividerPainter;

import java.util.Arrays;

import static com.os.soft.osssq.trendchart.widghts.TrendCategory.Red;

class OmissionChart extends GridChart {

    final TrendLayout owner;

    OmissionChart(TrendLayout owner, Context context) {
        super(context);
        this.owner = owner;
    }

    private DividerPainter highlighter = new DividerPainter(
            Arrays.asList(0, Red.count, BallBarChart.TOTAL_BALLS));

    @Override
    protected void drawColumnLine(Canvas canvas, int height, int x, int col) {
        if(!highlighter.drawDivider(canvas,height,x,col)){
            super.drawColumnLine(canvas,height,x,col);
        }
    }

}
