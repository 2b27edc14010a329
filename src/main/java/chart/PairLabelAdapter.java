/*
 * Builds the text for each row of DualColorChart from one draw: its red numbers and its first blue
 * number, in the format that drawLabel splits on "#".
 */
package chart;

import android.graphics.drawable.Drawable;

import com.os.soft.osssq.trendchart.core.CellAdapter;
import lottery.history.DrawHistory;

import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.formatTwoDigits;

class PairLabelAdapter extends CellAdapter {

    final DualColorChart chart;
    final DrawHistory data;

    PairLabelAdapter(DualColorChart chart, DrawHistory data) {
        this.chart = chart;
        this.data = data;
    }

    private String buildLabel(int[] reds, int blue) {
        StringBuilder builder = new StringBuilder();
        // Every red is followed by a space, so the red part always ends with a space before "#".
        for(int n : reds){
            String text = formatTwoDigits(n);
            builder.append(text).append(" ");
        }
        return builder.append("#").append(formatTwoDigits(blue)).toString();
    }

    @Override public String getLabel(int x, int y) {
        // Only index 0 of the blue numbers is shown, and an empty blue array throws.
        return buildLabel(data.redNumbers(y), data.blueNumbers(y)[0]);
    }

    @Override public Drawable getIcon(int x, int y){ return null; }
}
