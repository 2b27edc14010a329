/*
 * Sets up a grid chart with one row per TrendLabel category and TrendColumns.TOTAL_BALLS columns.
 * Its cells are filled by a TrendLabelAdapter built from omission statistics of the given draw
 * history. Each label is drawn in its row's category color before the base class renders it. A
 * nested one-column chart has the same row count and ball drawables but a custom cell size.
 */
package chart;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;

import com.os.soft.osssq.trendchart.core.ChartConfig.ChartConfigBuilder;
import com.os.soft.osssq.trendchart.core.GridChart;
import com.os.soft.osssq.trendchart.widghts.TrendChartDimens;

import lottery.history.DrawHistory;
import lottery.stats.OmissionStats;

public class TrendChart extends GridChart {


    public TrendChart(Context context, DrawHistory history) {
        super(context);
        configure(history);
    }

    @Override
    protected void drawLabel(Canvas canvas, TextPaint paint, String label, int x, int y, int col, int row) {
        // The row indexes Category, as it does in LabelAdapter, so it must stay below the number
        // of categories.
        paint.setColor(TrendLabel.Category.values()[row].color);
        super.drawLabel(canvas, paint, label, x, y, col, row);
    }

    private void configure(DrawHistory history) {
        // Starts from the shared TrendChartDimens configuration and replaces its ball list with
        // just the red and blue ball ids, in that order.
        ChartConfigBuilder builder = new ChartConfigBuilder(TrendChartDimens.chartConfig)
                .setRowCount(TrendLabel.Category.values().length)
                .setColCount(TrendColumns.TOTAL_BALLS)
                .clearBalls().addBall(TrendChartDimens.redBallId).addBall(TrendChartDimens.blueBallId);

        setConfiguration(builder.build());
        OmissionStats omissionStats = new OmissionStats(history);
        setAdapter(new TrendLabelAdapter(this, omissionStats));
    }

    static class SecondaryTrendChart extends GridChart {

        public SecondaryTrendChart(Context context) {
            super(context);
            configure();
        }

        private void configure() {
            // Cell size comes from cellMargin and ballSpacing instead of the shared default.
            ChartConfigBuilder builder = new ChartConfigBuilder(TrendChartDimens.chartConfig)
                    .setCellSize(TrendChartDimens.cellMargin, TrendChartDimens.ballSpacing)
                    .setRowCount(TrendLabel.Category.values().length)
                    .setColCount(1)
                    .clearBalls().addBall(TrendChartDimens.redBallId).addBall(TrendChartDimens.blueBallId);
            setConfiguration(builder.build());
        }

    }


}
