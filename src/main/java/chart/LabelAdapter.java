/*
 * Supplies chart cell text from the TrendLabel.Category enum, using pos2 as the category index,
 * ignoring pos1 and giving no cell an icon.
 */
package chart;

import android.graphics.drawable.Drawable;

import com.os.soft.osssq.trendchart.core.CellAdapter;

class LabelAdapter extends CellAdapter {
    final TrendLabel labels;

    LabelAdapter(TrendLabel labels) {
        this.labels = labels;
    }

    @Override
    public Drawable getIcon(int pos1, int pos2) {
        return null;
    }

    @Override
    public String getLabel(int pos1, int pos2) {
        // pos2 must be below the number of categories, or the array lookup throws.
        return TrendLabel.Category.values()[pos2].label;
    }

}
