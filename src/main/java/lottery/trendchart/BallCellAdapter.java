package lottery.trendchart;

import android.graphics.drawable.Drawable;

import com.os.soft.osssq.trendchart.core.CellAdapter;

import lottery.history.ChartSettings;
import lottery.history.DrawHistory;
import lottery.trendchart.BallChart.BallType;

class BallCellAdapter extends CellAdapter {
	/**
	 * A cell is marked when the ball type's value for the draw in this column equals the row
	 * index.
	 */
	private boolean shouldShow(int row, int column) {
		return this.ballType.valueAt(draws, column) == row;
	}
	@Override
	public Drawable getIcon(int row, int column) {
		return  shouldShow(row, column) ? chart.icon: null;
	}
	@Override
	public String getLabel(int row, int column) {
		// Marked cells show the row's fixed label. Other cells show the raw number only when
		// showValues is on; otherwise they show no label.
		String label = shouldShow(row, column) ? BallChart.LABELS[row] : !settings.showOmission ? null: String.valueOf(ballType.numbersAt(draws, column)[row]);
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
	public boolean isHighlighted(int row, int column) {
		return shouldShow(row, column);
	}
}
