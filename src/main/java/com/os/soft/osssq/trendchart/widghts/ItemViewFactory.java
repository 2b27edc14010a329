package com.os.soft.osssq.trendchart.widghts;

import android.content.Context;
import android.view.View;

import lottery.history.ChartSettings;
import lottery.history.DrawHistory;

/**
 * Builds one chart view from the given settings and draw history.
 */
public interface ItemViewFactory {

	/** Creates the chart view for the given settings and draw history. */
	View createView(Context ctx, ChartSettings settings, DrawHistory history);
}
