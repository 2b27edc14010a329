/*
 * Single caption cell for the chosen numbers, with SelectedNumbersAdapter's fixed text on a
 * ballColor background and selectedMarker as its only ball. The constructor flag changes only the
 * cell width.
 */
package chart;

import android.content.Context;

import com.os.soft.osssq.trendchart.core.ChartConfig;
import com.os.soft.osssq.trendchart.core.GridChart;
import com.os.soft.osssq.trendchart.widghts.TrendChartDimens;

import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.ballColor;
import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.cellHeight;
import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.chartConfig;
import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.gridWidth;
import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.selectedMarker;

/**
 * 显示已经选中的号码
 */
public class SelectedNumbersChart extends GridChart {

    public SelectedNumbersChart(Context context, boolean needLabel) {
        super(context);
        configure(needLabel);
    }

    private void configure(boolean needLabel) {
        // The width is gridWidth, plus cellMargin (the width DualColorChart and NumberTrendChart
        // use) when needLabel is true. The height is cellHeight.
        setConfiguration(new ChartConfig.ChartConfigBuilder(chartConfig)
                .setCellSize(
                        gridWidth + (needLabel ? TrendChartDimens.cellMargin : 0),
                        cellHeight)
                .setRowCount(1)
                .setColCount(1)
                .clearBalls()
                .setBackgroundColor(ballColor)
                .addBall(selectedMarker)
                .build());
        setAdapter(new SelectedNumbersAdapter(this));
    }
}
