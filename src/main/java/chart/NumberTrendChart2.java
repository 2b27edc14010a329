/*
 * One-row strip across all TOTAL_BALLS columns that marks chosen numbers with selectedMarker.
 * configure sets no adapter. setData attaches a MarkerAdapter for the given numbers and asks for a
 * redraw.
 */
package chart;

import android.content.Context;

import com.os.soft.osssq.trendchart.core.ChartConfig;
import com.os.soft.osssq.trendchart.core.GridChart;
import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.List;

import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.chartConfig;
import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.selectedMarker;

/**
 * 用于显示号码走势图位置
 */
public class NumberTrendChart2 extends GridChart {
    public NumberTrendChart2(Context context) {
        super(context);
        configure();
    }

    public void setData(List<Integer> redNumbers, List<Integer> blueNumbers){
        // A null list throws NullPointerException before anything is sorted or attached.
        Preconditions.checkNotNull(redNumbers);
        Preconditions.checkNotNull(blueNumbers);
        // Sorts the caller's lists in place, so the caller sees them reordered.
        Collections.sort(redNumbers);
        Collections.sort(blueNumbers);
        setAdapter(new MarkerAdapter(this,redNumbers,blueNumbers));
        invalidate();
    }

    private void configure() {
        setConfiguration(new ChartConfig.ChartConfigBuilder(chartConfig)
                .setRowCount(1)
                .setColCount(BallBarChart.TOTAL_BALLS)
                .clearBalls()
                .addBall(selectedMarker)
                .build());
    }

}
