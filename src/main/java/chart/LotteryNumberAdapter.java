/*
 * Gives NumberTrendChart's only cell a fixed caption and no icon, whatever coordinates are asked
 * for.
 */
package chart;

import android.graphics.drawable.Drawable;

import com.os.soft.osssq.trendchart.core.CellAdapter;

class LotteryNumberAdapter extends CellAdapter {

    final NumberTrendChart chart;

    LotteryNumberAdapter(NumberTrendChart chart) {
        this.chart = chart;
    }

    @Override public String getLabel(int x, int y) {
        return "开奖号码";
    }

    @Override public Drawable getIcon(int x, int y){ return null; }
}
