/*
 * Marks chart columns whose ball number appears in one of two lists. Columns below
 * TrendCategory.Red.count map to 1-based numbers checked in firstList and get the red ball icon.
 * Later columns are renumbered from 1, checked in secondList and get the blue ball icon. Any other
 * column gets no icon and no label, and pos2 is never read.
 */
package chart;

import android.graphics.drawable.Drawable;

import com.os.soft.osssq.trendchart.core.CellAdapter;
import com.os.soft.osssq.trendchart.widghts.TrendCategory;
import com.os.soft.osssq.trendchart.widghts.TrendChartDimens;

import java.util.List;

class MarkerAdapter extends CellAdapter {
    final List firstList;
    final List secondList;
    final NumberTrendChart2 chart;

    MarkerAdapter(NumberTrendChart2 chart,
                  List firstList, List secondList) {
        this.chart = chart;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    private boolean isInFirstList(int col) {
        if (col >= TrendCategory.Red.count) {
            return false;
        }
        // contains receives col + 1 boxed as an Integer, so the lists must hold Integer values for
        // a match.
        return firstList.contains(col + 1);
    }

    private boolean isInSecondList(int col) {
        if (col < TrendCategory.Red.count) {
            return false;
        }
        // With a Red.count of 10, column 10 becomes number 1 and column 12 becomes number 3.
        return secondList.contains(col + 1 - TrendCategory.Red.count);
    }


    @Override
    public Drawable getIcon(int pos1, int pos2) {
        if (isInFirstList(pos1)) {
            return TrendChartDimens.redBallDrawable;
        } else if (isInSecondList(pos1)) {
            return TrendChartDimens.blueBallDrawable;
        }
        return null;
    }

    @Override
    public String getLabel(int pos1, int pos2) {
        if (isInFirstList(pos1)) {
            return TrendChartDimens.formatTwoDigits(pos1 + 1);
        } else if (isInSecondList(pos1)) {
            return TrendChartDimens.formatTwoDigits(pos1 - TrendCategory.Red.count + 1);
        } else {
            return null;
        }
    }
}
