package lottery.trendchart;

import android.graphics.drawable.Drawable;

import com.os.soft.osssq.trendchart.core.CellAdapter;

import lottery.history.ChartSettings;
import lottery.history.DrawHistory;
import lottery.trendchart.BallChart.BallType;

class BallCellAdapter extends CellAdapter {
	/**
	 * A cell is marked when the ball type's value for the draw in this row equals the column
	 * index.
	 */
	private boolean shouldShow(int col, int row) {
		return this.ballType.valueAt(draws, row) == col;
	}
	@Override
	public Drawable getIcon(int col, int row) {
		return  shouldShow(col, row) ? chart.icon: null;
	}
	@Override
	public String getLabel(int col, int row) {
		// Marked cells show the column's fixed label. Other cells show the raw number only when
		// showValues is on; otherwise they show no label.
		String label = shouldShow(col, row) ? BallChart.LABELS[col] : !settings.showOmission ? null: String.valueOf(ballType.numbersAt(draws, row)[col]);
		return label;
	}
	
	final BallChart chart;
	final BallType ballType;
	final ChartSettings settings;
	final DrawHistory draws;
	BallCellAdapter(BallChart chart, BallType ballType, DrawHistory drawable, ChartSettings settings){
		this.chart = chart;
		this.ballType = ballType;
		this.draws = drawable;
		this.settings = settings;
	}
	
	@Override
	public boolean isHighlighted(int col, int row) {
		return shouldShow(col, row);
	}
}
