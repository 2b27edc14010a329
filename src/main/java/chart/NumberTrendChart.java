/*
 * Caption cell that sits left of TrendLayout in the header when drawn numbers are shown. It has
 * one row and one column, with LotteryNumberAdapter's fixed text on a red_ball background. Its
 * width is cellMargin, the same as DualColorChart's column below it, so the header and body
 * columns line up.
 */
package chart;

import android.content.Context;
import android.graphics.Canvas;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.trendchart.core.ChartConfig;
import com.os.soft.osssq.trendchart.core.GridChart;
import lottery.stats.DividerPainter;

import java.util.Arrays;

import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.ballMarker;
import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.ballSpacing;
import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.cellMargin;
import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.chartConfig;

public class NumberTrendChart extends GridChart {

    public NumberTrendChart(Context context) {
        super(context);
        configure();
    }

    private void configure() {
        // The height is twice ballSpacing, while each TrendLayout title cell beside it is
        // ballSpacing high.
        setConfiguration(new ChartConfig.ChartConfigBuilder(chartConfig)
                .setCellSize(cellMargin, ballSpacing * 2)
                .clearBalls()
                .addBall(ballMarker)
                .setBackgroundColor(getResources().getColor(R.color.red_ball))
                .setRowCount(1)
                .setColCount(1)
                .build());
        setAdapter(new LotteryNumberAdapter(this));
    }

    /**
     * Lines at columns 0 and 1 outline the single cell.
     */
    private DividerPainter highlighter = new DividerPainter(Arrays.asList(0, 1));

    @Override protected void drawColumnLine(
            Canvas canvas, int height, int x, int col) {
        if(!highlighter.drawDivider(canvas,height,x,col)){
            super.drawColumnLine(canvas,height,x,col);
        }
    }
}
