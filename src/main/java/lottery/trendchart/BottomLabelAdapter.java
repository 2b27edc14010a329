package lottery.trendchart;

import android.graphics.drawable.Drawable;

import com.os.soft.osssq.trendchart.core.CellAdapter;

class BottomLabelAdapter extends CellAdapter {
	@Override
	public String getLabel(int row, int column) {
		// Taking the row modulo LABELS.length keeps the index inside the label array.
		return BallChart.LABELS[row % BallChart.LABELS.length];
	}

	@Override
	public Drawable getIcon(int row, int column) {
		return null;
	}
}
