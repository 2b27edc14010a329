/*
 * Horizontal strip showing the chosen balls: a fixed SelectedNumbersChart on the left and, inside
 * a horizontal scroll view, a NumberTrendChart2 fed by setBalls. Touch on the scroll view goes to
 * SelectedBallsTouchBlocker, and while attached the strip follows ScrollEvents of the RedBlue
 * chart type from the default event client, keeping its horizontal offset in step with the trend
 * chart. setWideMode rebuilds the children and in wide mode puts a one-cell BallGridChart in front
 * of the number chart.
 */
package com.os.soft.osssq.trendchart.widghts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.os.soft.osssq.activity.ContentTrendChartActivity;
import com.os.soft.osssq.trendchart.core.ChartConfig;
import com.os.soft.osssq.trendchart.core.GridChart;
import com.os.soft.osssq.trendchart.core.HVScrollView;

import app.args.ClientHolder;
import chart.NumberTrendChart2;
import chart.SelectedNumbersChart;
import com.squareup.otto.Subscribe;

import java.util.Collections;
import java.util.List;

public class SelectedBalls extends LinearLayout {
	public SelectedBalls(Context context) {
		super(context);
		init();
	}

	public SelectedBalls(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void resetScroll() {
		scrollView.scrollTo(0, 0);
	}

	private void init() {
		setOrientation(LinearLayout.HORIZONTAL);

		SelectedNumbersChart selectedNumbers = new SelectedNumbersChart(
				getContext(), false);
		addView(selectedNumbers);

		scrollView = new HorizontalScrollView(getContext());
		setupScrollView();

		// no grid view will be displayed
		numberChart = new NumberTrendChart2(getContext());
		scrollView.addView(numberChart);

		addView(scrollView);
	}

	public void setWideMode(boolean wide) {
		if (wideMode != wide) {
			// A mode change rebuilds every child, so the new number chart must be given the stored
			// balls again.
			removeAllViews();

			SelectedNumbersChart selectedNumbers = new SelectedNumbersChart(
					getContext(), false);
			addView(selectedNumbers);

			scrollView = new HorizontalScrollView(getContext());
			setupScrollView();

			if (wide) {
				LinearLayout linearLayout = new LinearLayout(getContext());
				linearLayout.setOrientation(HORIZONTAL);

				linearLayout.addView(new BallGridChart(getContext()));

				numberChart = new NumberTrendChart2(getContext());
				linearLayout.addView(numberChart);

				scrollView.addView(linearLayout);
			} else {
				numberChart = new NumberTrendChart2(getContext());
				scrollView.addView(numberChart);
			}
			addView(scrollView);

			// Uses the last lists passed to setBalls, or empty lists if none were set yet.
			setBalls(redBalls, blueBalls);
			wideMode = wide;
		}
	}

	protected void setupScrollView() {
		scrollView.setHorizontalScrollBarEnabled(false);
		scrollView.setHorizontalFadingEdgeEnabled(false);
		scrollView.setOnTouchListener(new SelectedBallsTouchBlocker(this));
	}

	public void setBalls(List<Integer> redBalls, List<Integer> blueBalls) {
		numberChart.setData(redBalls, blueBalls);

		// The lists are kept as given, not copied, so a later rebuild shows their contents at that
		// time.
		this.redBalls = redBalls;
		this.blueBalls = blueBalls;
	}

	@Subscribe
	public void onTrendMove(HVScrollView.ScrollEvent e) {
		if (e.type == ContentTrendChartActivity.ChartType.RedBlue) {
			// Only the horizontal offset is followed; the vertical stays at 0.
			scrollView.scrollTo(e.x, 0);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		ClientHolder.getDefaultClient().register(this);
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		ClientHolder.getDefaultClient().unregister(this);
		super.onDetachedFromWindow();
	}

	private List<Integer> redBalls = Collections.emptyList();
	private List<Integer> blueBalls = Collections.emptyList();

	private NumberTrendChart2 numberChart;

	private HorizontalScrollView scrollView;

	private boolean wideMode;

	static class BallGridChart extends GridChart {

		public BallGridChart(Context context) {
			super(context);
			setupConfig();
		}

		/**
		 * Copies the shared chart config builder and narrows it to one row and one column holding
		 * only sampleBall, with cells cellMargin wide and ballSpacing high.
		 */
		private void setupConfig() {
			setConfiguration(new ChartConfig.ChartConfigBuilder(
					TrendChartDimens.chartConfig).setCellSize(
					TrendChartDimens.cellMargin, TrendChartDimens.ballSpacing)
					.setRowCount(1).setColCount(1).clearBalls()
					.addBall(TrendChartDimens.sampleBall).build());
		}
	}
}
