/*
 * Shows each draw's numbers as one text cell per row, reds first and then blue. PairLabelAdapter
 * builds each label with a "#" between the red part and the blue part. drawLabel splits on that
 * mark and paints the two parts in the red_ball and blue_ball colors. The single column is
 * cellMargin wide, the same width NumberTrendChart has in the header above it.
 */
package chart;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.trendchart.core.ChartConfig;
import com.os.soft.osssq.trendchart.core.GridChart;
import lottery.history.DrawHistory;
import lottery.stats.DividerPainter;

import java.util.Arrays;

import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.ballSpacing;
import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.cellMargin;
import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.chartConfig;
import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.highlightMarker;
import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.secondaryMarker;

/**
 * 用于显示双色球红球、蓝球
 */
public class DualColorChart extends GridChart {
    private DividerPainter highlighter = new DividerPainter(Arrays.asList(0, 1));
    /**
     * Must match the "#" that PairLabelAdapter appends. A label without it has no split[1], and
     * drawLabel throws.
     */
    private static final String SEPARATOR = "#";

    public DualColorChart(Context context, DrawHistory data) {
        super(context);
        configure(data);
    }


    private void configure(DrawHistory data) {
        setConfiguration(new ChartConfig.ChartConfigBuilder(chartConfig)
                .setCellSize(cellMargin, ballSpacing)
                .clearBalls()
                .addBall(highlightMarker)
                .addBall(secondaryMarker)
                .setRowCount(data.count()).setColCount(1)
                .build());
        setAdapter(new PairLabelAdapter(this, data));
    }


    @Override protected void drawLabel(Canvas canvas, TextPaint paint,
                                       String label, int x, int y, int col, int row) {
        paint.setAntiAlias(true);
        float space = paint.measureText(" ");
        // For three reds and blue 7, split[0] holds the three red numbers with their trailing
        // spaces and split[1] holds the blue text.
        String[] split = label.split(SEPARATOR);
        String red = split[0];
        float redWidth = paint.measureText(red);
        paint.setColor(getResources().getColor(R.color.red_ball));
        // The red text starts one space width to the left of x.
        canvas.drawText(red, x - space, y, paint);
        String blue = split[1];
        paint.setColor(getResources().getColor(R.color.blue_ball));
        // The blue text starts half the red text's width plus one space to the right of x.
        canvas.drawText(blue,
                x + redWidth / 2 + space, y, paint);
    }

    /**
     * Columns 0 and 1 are the two edges of the one column, so both get dividers.
     */
    @Override protected void drawColumnLine(Canvas canvas, int height, int x, int col) {
        if(!highlighter.drawDivider(canvas,height,x,col)){
            super.drawColumnLine(canvas,height,x,col);
        }
    }
}
