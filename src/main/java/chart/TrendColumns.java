package chart;

import com.os.soft.osssq.trendchart.widghts.TrendCategory;

/**
 * Columns of the red and blue ball grid: the 33 red balls, then the 16 blue balls.
 */
class TrendColumns {
    static final int TOTAL_BALLS = TrendCategory.Red.count + TrendCategory.Blue.count;
}
