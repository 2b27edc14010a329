package lottery.trendchart;

import android.graphics.drawable.Drawable;

import com.os.soft.osssq.trendchart.core.CellAdapter;

import lottery.history.DrawHistory;

class SumAdapter extends CellAdapter {
	private final DrawHistory draws;

	@Override
	public String getLabel(int col, int row) {
		// Shows the sum of the non-blue numbers of the draw picked by the row index.
		return  String.valueOf(draws.redSum(row));
	}

	@Override
	public Drawable getIcon(int col, int row) {
		return null;
	}

	SumAdapter(DrawHistory drawable) {
		this.draws = drawable;
	}
}
