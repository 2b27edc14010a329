package lottery.trendchart;

import android.graphics.drawable.Drawable;

import com.os.soft.osssq.trendchart.core.CellAdapter;

import lottery.trendchart.StatChart.StatType;

class StatLabelAdapter extends CellAdapter {
	@Override
	public String getLabel(int col, int row) {
		// The column index picks the stat type in enum order. An index past the last type throws.
		StatType statType = StatType.values()[col];
		return statType.label;
	}

	@Override
	public Drawable getIcon(int col, int row) {
		return null;
	}
}
