package lottery.trendchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.os.soft.osssq.trendchart.core.ChartConfig;
import com.os.soft.osssq.trendchart.core.ChartConfig.ChartConfigBuilder;
import com.os.soft.osssq.trendchart.core.GridChart;
import com.os.soft.osssq.trendchart.widghts.TrendChartDimens;

import lottery.history.ChartSettings;
import lottery.history.DrawHistory;
import lottery.stats.DividerPainter;

import java.util.Arrays;

/**
 * The trend of one property of the six red balls: one row per draw, one column per count (0 to 6)
 * of the balls that have the property; the draw's count is marked.
 */
public class BallChart extends GridChart {

	/** Column labels: the count with the property against the count without it. */
	public static final String[] LABELS = {"0:6", "1:5", "2:4", "3:3", "4:2", "5:1", "6:0"};

	/** The properties of the red balls. */
	public enum BallType {
		PrimeComposite("质合") {
			@Override
			public int valueAt(DrawHistory draws, int draw) {
				return draws.primeNum(draw);
			}

			@Override
			public int[] numbersAt(DrawHistory draws, int draw) {
				return draws.primeCompositeOmissions(draw);
			}
		},
		OddEven("奇偶") {
			@Override
			public int valueAt(DrawHistory draws, int draw) {
				return draws.oddNum(draw);
			}

			@Override
			public int[] numbersAt(DrawHistory draws, int draw) {
				return draws.oddEvenOmissions(draw);
			}
		},
		BigSmall("大小") {
			@Override
			public int valueAt(DrawHistory draws, int draw) {
				return draws.bigNum(draw);
			}

			@Override
			public int[] numbersAt(DrawHistory draws, int draw) {
				return draws.bigSmallOmissions(draw);
			}
		};

		public final String label;

		BallType(String label) {
			this.label = label;
		}

		/** How many red balls of the draw have the property. */
		public abstract int valueAt(DrawHistory draws, int draw);

		/** The omission of each count (0 to 6) as of the draw. */
		public abstract int[] numbersAt(DrawHistory draws, int draw);
	}

	/** The mark of the draw's count. */
	final Drawable icon = TrendChartDimens.redBallDrawable;

	private DividerPainter dividers = new DividerPainter(Arrays.asList(0));

	public BallChart(Context context, BallType ballType, ChartSettings settings, DrawHistory draws) {
		super(context);
		ChartConfig config = new ChartConfigBuilder(TrendChartDimens.chartConfig)
				.setRowCount(draws.count()).setColCount(LABELS.length)
				.build();
		setConfiguration(config);
		setAdapter(new BallCellAdapter(this, ballType, draws, settings));
	}

	@Override
	protected void drawColumnLine(Canvas canvas, int height, int x, int col) {
		if( !dividers.drawDivider(canvas, height, x, col) ){
			super.drawColumnLine(canvas, height, x, col);
		}
	}
}
