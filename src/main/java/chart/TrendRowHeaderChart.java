package chart;

import android.content.Context;

import com.os.soft.osssq.trendchart.core.ChartConfig.ChartConfigBuilder;
import com.os.soft.osssq.trendchart.core.GridChart;
import com.os.soft.osssq.trendchart.widghts.TrendChartDimens;

import lottery.stats.OmissionStats;

/**
 * The captions of the statistic rows (TrendLabel.Category), beside the rows of TrendChart.
 */
class TrendRowHeaderChart extends GridChart {

    /** The values of each statistic row, in the order of TrendLabel.Category. */
    enum Row {
        HitCount {
            @Override
            int[] getValues(OmissionStats stats) {
                return stats.getHitCount();
            }
        },
        TotalOmission {
            @Override
            int[] getValues(OmissionStats stats) {
                return stats.getTotalOmission();
            }
        },
        MaxOmission {
            @Override
            int[] getValues(OmissionStats stats) {
                return stats.getMaxOmission();
            }
        },
        MaxStreak {
            @Override
            int[] getValues(OmissionStats stats) {
                return stats.getMaxStreak();
            }
        };

        abstract int[] getValues(OmissionStats stats);
    }

    /**
     * @param wide cells as wide as the issue column (cellMargin) instead of two balls
     */
    TrendRowHeaderChart(Context context, boolean wide) {
        super(context);
        setConfiguration(new ChartConfigBuilder(TrendChartDimens.chartConfig)
                .setCellSize(wide ? TrendChartDimens.cellMargin : TrendChartDimens.ballSize * 2, TrendChartDimens.ballSpacing)
                .setRowCount(TrendLabel.Category.values().length)
                .setColCount(1)
                .build());
        setAdapter(new LabelAdapter(new TrendLabel()));
    }
}
