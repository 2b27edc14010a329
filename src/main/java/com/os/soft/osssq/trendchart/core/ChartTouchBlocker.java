/*
 * Touch listener bound to one TrendChart2 at construction; onTouch ignores the view and event it
 * receives and reports them as handled.
 */
package com.os.soft.osssq.trendchart.core;

import android.view.MotionEvent;
import android.view.View;

// consumes every touch event
class ChartTouchBlocker implements View.OnTouchListener {
    final TrendChart2 chart;

    ChartTouchBlocker(TrendChart2 chart) {
        this.chart = chart;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
