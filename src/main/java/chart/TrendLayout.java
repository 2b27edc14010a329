/*
 * Builds the two-row header above the ball grid as a vertical LinearLayout. The top row puts the
 * red and blue title cells side by side; each has one row and one column, ballSpacing tall and
 * ballSize wide per ball of its section. The bottom row is OmissionChart, one row across all
 * TOTAL_BALLS columns numbered by OmissionAdapter. All three charts start from the shared
 * chartConfig, with ballMarker as the only ball and ballColor as background, and each passes this
 * layout as owner to its chart and adapter.
 */
package chart;

import android.content.Context;
import android.widget.LinearLayout;

import com.os.soft.osssq.trendchart.core.ChartConfig;
import com.os.soft.osssq.trendchart.core.GridChart;

import static com.os.soft.osssq.trendchart.widghts.TrendCategory.Blue;
import static com.os.soft.osssq.trendchart.widghts.TrendCategory.Red;
import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.ballColor;
import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.ballMarker;
import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.ballSize;
import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.ballSpacing;
import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.chartConfig;

/**
 * 用于展示红球走势、蓝球走势的标题和各号码的表头
 */
public class TrendLayout extends LinearLayout {

    public TrendLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
        // The order of the addView calls puts the title row above the column header.
        setOrientation(VERTICAL);
        //  红球走势图‘ 蓝球走势图
        addView(getTopChart());
        //  号码表头
        addView(getBottomChart());
    }


    private LinearLayout getTopChart() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        GridChart redTrendIndicator = getRedTrendIndicator();
        GridChart blueTrendIndicator = getBlueIndicator();
        row.addView(redTrendIndicator);
        row.addView(blueTrendIndicator);
        return row;
    }


    private GridChart getBlueIndicator() {
        GridChart indicator = new BlueTrendChart(this, getContext());
        indicator.setAdapter(new BlueTrendAdapter(this));
        // The width is ballSize times Blue.count, so the two titles together are TOTAL_BALLS times
        // ballSize wide.
        indicator.setConfiguration(new ChartConfig.ChartConfigBuilder(chartConfig)
                .setRowCount(1)
                .setColCount(1)
                .setCellSize(ballSize * Blue.count, ballSpacing)
                .clearBalls()
                .addBall(ballMarker)
                .setBackgroundColor(ballColor)
                .build());
        return indicator;
    }

    private GridChart getRedTrendIndicator() {
        GridChart indicator = new RedTrendChart(this, getContext());
        indicator.setAdapter(new RedTrendAdapter(this));
        // The width is ballSize times Red.count, one ballSize for each red column.
        indicator.setConfiguration(new ChartConfig.ChartConfigBuilder(chartConfig)
                .setCellSize(ballSize * Red.count, ballSpacing)
                .setRowCount(1)
                .setColCount(1)
                .clearBalls()
                .addBall(ballMarker)
                .setBackgroundColor(ballColor)
                .build());
        return indicator;
    }

    private GridChart getBottomChart() {
        GridChart indicator = new OmissionChart(this, getContext());
        // Neither this chart nor BallBarChart sets a cell size, so both keep chartConfig's column
        // width, and with the same TOTAL_BALLS columns each number header sits over its grid
        // column.
        indicator.setConfiguration(new ChartConfig.ChartConfigBuilder(chartConfig)
                .setRowCount(1)
                .setColCount(BallBarChart.TOTAL_BALLS)
                .clearBalls()
                .addBall(ballMarker)
                .setBackgroundColor(ballColor)
                .build());
        indicator.setAdapter(new OmissionAdapter(this));
        return indicator;
    }


}
