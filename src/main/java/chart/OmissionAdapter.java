/*
 * Header labels for the ball columns, with no icons: red columns read 1 to Red.count, and blue
 * columns start again at 1.
 */
package chart;

import android.graphics.drawable.Drawable;

import com.os.soft.osssq.trendchart.core.CellAdapter;
import com.os.soft.osssq.trendchart.widghts.TrendChartDimens;

import static com.os.soft.osssq.trendchart.widghts.TrendCategory.Red;

class OmissionAdapter extends CellAdapter {

    final TrendLayout owner;

    OmissionAdapter(TrendLayout owner) {
        this.owner = owner;
    }

    @Override public Drawable getIcon(int x, int y) {
        return null;
    }

    @Override public String getLabel(int x, int y) {
        // For example, x = Red.count gives 1, the first blue ball, which is the same column
        // mapping BallAdapter uses.
        int number = x < Red.count ? x + 1 : x - Red.count + 1;
        return TrendChartDimens.formatTwoDigits(number);
    }
}
