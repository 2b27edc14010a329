package lottery.trendchart;

import android.graphics.drawable.Drawable;

import com.os.soft.osssq.trendchart.core.CellAdapter;

import lottery.history.DrawHistory;

class SumAdapter extends CellAdapter {
	private final DrawHistory draws;

	@Override
	public String getLabel(int row, int column) {
		// Shows the sum of the non-blue numbers of the draw picked by the column index.
		return  String.valueOf(draws.redSum(column));
	}

	@Override
	public Drawable getIcon(int row, int column) {
		return null;
	}

	SumAdapter(DrawHistory drawable) {
		this.draws = drawable;
	}
}
