package lottery.trendchart;

import android.graphics.drawable.Drawable;

import com.os.soft.osssq.trendchart.core.CellAdapter;

import lottery.trendchart.BallChart.BallType;

class TopLabelAdapter extends CellAdapter {
	@Override
	public Drawable getIcon(int col, int row) {
		return null;
	}

	@Override
	public String getLabel(int col, int row) {
		// The column index picks the ball type in enum order. An index past the last type throws.
		BallType ballType = BallType.values()[col];
		return ballType.label;
	}
}
