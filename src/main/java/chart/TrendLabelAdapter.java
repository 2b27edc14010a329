/*
 * Text for the statistics grid: row y selects the y-th TrendRowHeaderChart.Row constant, which
 * reads its values from OmissionStats. Column x selects the value, which is printed as a decimal.
 * y must stay below the number of constants.
 */
package chart;

import android.graphics.drawable.Drawable;

import com.os.soft.osssq.trendchart.core.CellAdapter;
import lottery.stats.OmissionStats;

class TrendLabelAdapter extends CellAdapter {

    final TrendChart trendChart;
    final OmissionStats data;

    TrendLabelAdapter(TrendChart trendChart, OmissionStats data) {
        this.trendChart = trendChart;
        this.data = data;
    }

    @Override public Drawable getIcon(int x, int y){ return null; }

    @Override public String getLabel(int x, int y) {
        TrendRowHeaderChart.Row trend = TrendRowHeaderChart.Row.values()[y];
        int[] row = trend.getValues(data);
        return String.valueOf(row[x]);
    }
}
