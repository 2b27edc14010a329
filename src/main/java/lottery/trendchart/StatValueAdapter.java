package lottery.trendchart;

import android.graphics.drawable.Drawable;

import com.os.soft.osssq.trendchart.core.CellAdapter;

import lottery.history.DrawHistory;
import lottery.trendchart.StatChart.StatType;

class StatValueAdapter extends CellAdapter {
	StatValueAdapter(StatType statType, DrawHistory draws) {
		this.statType = statType;
		this.draws = draws;
	}

	final StatType statType;
	final DrawHistory draws;

	@Override
	public Drawable getIcon(int col, int row) {
		return null;
	}

	@Override
	public String getLabel(int col, int row) {
		// The row picks the draw, and the column picks the entry in the values that StatType
		// computes for that draw.
		String label = String.valueOf(statType.compute(draws, row)[col]);
		return label;
	}

}
