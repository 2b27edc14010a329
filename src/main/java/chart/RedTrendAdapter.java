package chart;

import android.graphics.drawable.Drawable;

import com.os.soft.osssq.trendchart.core.CellAdapter;

class RedTrendAdapter extends CellAdapter {

    final TrendLayout owner;

    RedTrendAdapter(TrendLayout owner) {
        this.owner = owner;
    }

    /**
     * Fixed caption for the one cell; row and column are ignored.
     */
    @Override public String getLabel(int row, int column) {
        return "红球走势";
    }

    @Override public Drawable getIcon(int x, int y){ return null; }


}
