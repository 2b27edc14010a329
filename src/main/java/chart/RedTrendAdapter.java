package chart;

import android.graphics.drawable.Drawable;

import com.os.soft.osssq.trendchart.core.CellAdapter;

class RedTrendAdapter extends CellAdapter {

    final TrendLayout owner;

    RedTrendAdapter(TrendLayout owner) {
        this.owner = owner;
    }

    /**
     * Fixed caption for the one cell; column and row are ignored.
     */
    @Override public String getLabel(int col, int row) {
        return "红球走势";
    }

    @Override public Drawable getIcon(int x, int y){ return null; }


}
