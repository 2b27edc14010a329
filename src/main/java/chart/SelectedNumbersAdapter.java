package chart;

import android.graphics.drawable.Drawable;

import com.os.soft.osssq.trendchart.core.CellAdapter;

class SelectedNumbersAdapter extends CellAdapter {

    final SelectedNumbersChart owner;

    SelectedNumbersAdapter(SelectedNumbersChart owner) {
        this.owner = owner;
    }

    /**
     * Fixed caption for the one cell; column and row are ignored.
     */
    @Override public String getLabel(int col, int row) {
        return "已选号码";
    }

    @Override public Drawable getIcon(int x, int y){ return null; }
}
