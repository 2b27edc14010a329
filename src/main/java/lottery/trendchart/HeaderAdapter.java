/*
 * Cell adapter that gives every cell the same fixed sum-value label and no icon.
 */
package lottery.trendchart;

import android.graphics.drawable.Drawable;

import com.os.soft.osssq.trendchart.core.CellAdapter;

class HeaderAdapter extends CellAdapter {

	@Override
	public String getLabel(int col, int row) {
		return "和值";
	}

	@Override
	public Drawable getIcon(int col, int row) {
		return null;
	}

}
