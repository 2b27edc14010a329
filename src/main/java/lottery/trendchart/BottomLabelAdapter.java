package lottery.trendchart;

import android.graphics.drawable.Drawable;

import com.os.soft.osssq.trendchart.core.CellAdapter;

class BottomLabelAdapter extends CellAdapter {
	@Override
	public String getLabel(int col, int row) {
		// Taking the column modulo LABELS.length keeps the index inside the label array.
		return BallChart.LABELS[col % BallChart.LABELS.length];
	}

	@Override
	public Drawable getIcon(int col, int row) {
		return null;
	}
}
