/*
 * Supplies BallBarChart's icon and label for each cell, where row y is a draw in DrawHistory and
 * column x is a ball. Columns below Red.count are red numbers x + 1, and the rest are blue numbers
 * counted again from 1. getIcon, getLabel and isHighlighted all work through the three private hit
 * tests. Those tests ask DrawHistory again on every query and keep nothing between calls. The
 * repeat marker comes from the owning chart, and the two ball drawables come from
 * TrendChartDimens.
 */
package chart;

import android.graphics.drawable.Drawable;

import com.os.soft.osssq.trendchart.core.CellAdapter;
import lottery.history.ChartSettings;
import lottery.history.DrawHistory;
import lottery.stats.ArrayUtils;

import static com.os.soft.osssq.trendchart.widghts.TrendCategory.Red;
import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.blueBallDrawable;
import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.formatTwoDigits;
import static com.os.soft.osssq.trendchart.widghts.TrendChartDimens.redBallDrawable;

class BallAdapter extends CellAdapter {

    /**
     * Provides marker, the drawable that getIcon returns for repeated reds.
     */
    final BallBarChart owner;
    final DrawHistory data;
    /**
     * Read for highlight, which turns repeat markers on, and for showOmission, which fills cells
     * that hold no hit.
     */
    final ChartSettings source;

    BallAdapter(BallBarChart owner, DrawHistory data, ChartSettings source) {
        this.owner = owner;
        this.data = data;
        this.source = source;
    }

    /**
     * Counts as a repeat only when highlight is on, column x is red, and x + 1 appears in both
     * draw y - 1 and draw y; row 0 has no previous draw.
     */
    private boolean isRepeatedRed(int x, int y) {
        boolean repeat_red = false;
        if (source.highlight && x < Red.count) {
            if (y != 0) {
                int[] prev = data.redNumbers(y - 1);
                int[] curr = data.redNumbers(y);
                if (ArrayUtils.contains(prev, x + 1)) {
                    if (ArrayUtils.contains(curr, x + 1)) {
                        repeat_red = true;
                    }
                }
            }
        }
        return repeat_red;
    }

    private boolean isRedHit(int x, int y) {
        boolean isRedOpenedBall = false;
        if (x < Red.count) {
            isRedOpenedBall = ArrayUtils.contains(data.redNumbers(y), x + 1);
        }
        return isRedOpenedBall;
    }

    /**
     * Maps the column into the blue section: x equal to Red.count is blue number 1, Red.count + 1
     * is blue 2, and so on. Red columns always give false.
     */
    private boolean isBlueHit(int x, int y) {
        boolean isBlueHit = false;
        if (x >= Red.count) {
            int number = x - Red.count + 1;
            int[] ns = data.blueNumbers(y);
            isBlueHit = ArrayUtils.contains(ns, number);
        }
        return isBlueHit;
    }

    @Override public Drawable getIcon(int x, int y) {
        // The order decides overlaps: a repeated red shows the marker instead of the red ball. The
        // blue and red tests can't both be true, because one needs x >= Red.count and the other x
        // < Red.count.
        return isRepeatedRed(x, y) ? owner.marker :
                isBlueHit(x,y) ? blueBallDrawable
                        : isRedHit(x, y) ? redBallDrawable : null;
    }

    /**
     * Hit cells show the ball number. Other cells show that column's omission count only when
     * showOmission is set, and otherwise null.
     */
    @Override public String getLabel(int x, int y){
        // Omission arrays are indexed by position within the section: red column x reads
        // redOmissions(y)[x], and blue reads blueOmissions(y)[x - Red.count], the same offset the
        // blue label subtracts.
        return isRedHit(x,y) ? formatTwoDigits(x + 1)
                : isBlueHit(x,y) ? formatTwoDigits(x + 1 - Red.count)
                : !source.showOmission? null
                : formatTwoDigits(x < Red.count? data.redOmissions(y)[x]
                : data.blueOmissions(y)[x - Red.count]);
    }

    /**
     * Only blue hits are highlighted; red hits, repeats included, are not.
     */
    @Override public boolean isHighlighted(int x, int y){
        return isBlueHit(x,y);
    }

}
