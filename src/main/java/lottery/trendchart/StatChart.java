package lottery.trendchart;

import android.content.Context;
import android.graphics.Canvas;

import com.os.soft.osssq.trendchart.core.ChartConfig;
import com.os.soft.osssq.trendchart.core.ChartConfig.ChartConfigBuilder;
import com.os.soft.osssq.trendchart.core.GridChart;
import com.os.soft.osssq.trendchart.widghts.TrendChartDimens;

import lottery.history.DrawHistory;
import lottery.stats.DividerPainter;

import java.util.Arrays;

/**
 * One ratio of the red balls per draw: one row per draw, one column per part of the ratio.
 */
public class StatChart extends GridChart {

	/** The ratios of the red balls, three parts each. */
	public enum StatType {
		/** Balls by remainder of division by 3 (0, 1, 2). */
		Ratio012("012路") {
			@Override
			public int[] compute(DrawHistory draws, int draw) {
				return draws.a012Ratio(draw);
			}
		},
		/** Balls by zone (01-11, 12-22, 23-33). */
		Region3Partition("三分区") {
			@Override
			public int[] compute(DrawHistory draws, int draw) {
				return draws.sanQuRatio(draw);
			}
		};

		public final String label;

		StatType(String label) {
			this.label = label;
		}

		public abstract int[] compute(DrawHistory draws, int draw);
	}

	private static final int PARTS = 3;

	private DividerPainter dividers = new DividerPainter(Arrays.asList(0));

	public StatChart(Context context, StatType statType, DrawHistory draws) {
		super(context);
		ChartConfig config = new ChartConfigBuilder(TrendChartDimens.chartConfig)
				.setRowCount(draws.count()).setColCount(PARTS)
				.build();
		setConfiguration(config);
		setAdapter(new StatValueAdapter(statType, draws));
	}

	@Override
	protected void drawColumnLine(Canvas canvas, int height, int x, int col) {
		if( !dividers.drawDivider(canvas, height, x, col) ){
			super.drawColumnLine(canvas, height, x, col);
		}
	}
}
