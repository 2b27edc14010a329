/*
 * A progress bar with a text label, built from a layout. Callers call setMax and show, then update
 * once per step; each update raises a counter, sets the bar and picks one of four stage strings
 * from the share of max reached. complete fills the bar, hides the view and resets the counter.
 */
package com.os.soft.osssq.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.DebugLog;

/**
 * 预测进度条
 ***/
public class ForecastProgressBar extends RelativeLayout {
	static final String TAG = "com.os.soft.osssq.components.TextedProgressBar";

	private ProgressBar progressBar;
	private TextView textView;

	public ForecastProgressBar(Context context) {
		this(context, null);
	}

	public ForecastProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		View v = View.inflate(getContext(), R.layout.lt_common_texted_progressbar, this);
		progressBar = (ProgressBar) v.findViewById(R.id.textedProgressBar_progress);
		textView = (TextView) v.findViewById(R.id.textedProgressBar_text);
	}

	private void reset() {
		progressBar.setProgress(0);
		textView.setText("");
		progress = 0;
	}

	public void show() {
		this.setVisibility(View.VISIBLE);
	}

	public void setMax(int max) {
		DebugLog.logWithFlag(max > 10, new Object[0]);
		progressBar.setMax(max);
	}

	public void complete() {
		progressBar.setProgress(progressBar.getMax());
		textView.setText("");
		this.setVisibility(View.GONE);
		// reset runs after the bar is filled, so the hidden bar is left at zero.
		reset();
	}

	private int progress;

	public void update() {
		// The counter has no cap. Steps past max keep the complete text, and ProgressBar clamps
		// the bar at its max.
		progress++;
		int max = progressBar.getMax();
		// Thresholds use integer division. With max 12, steps 1-3 show start, 4-5 the second
		// string, 6-7 the third, and 8 onward complete.
		if (progress < (max / 3)) {
			textView.setText(R.string.forecast_evolve_progress_start);
		} else if (progress >= (max / 3) && progress < (max / 2)) {
			textView.setText(R.string.forecast_evolve_progress_ing);
		} else if (progress >= (max / 2) && progress < (max * 2/ 3)) {
			textView.setText(R.string.forecast_evolve_progress_ending);
		} else {
			textView.setText(R.string.forecast_evolve_progress_complete);
		}
		progressBar.setProgress(progress);
	}
}
