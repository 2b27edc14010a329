/*
 * Posts a HeadBar.TrendEvent on the ClientHolder bus for each tap. BottomBar reacts by launching
 * the trend chart with its current red and blue picks.
 */
package com.os.soft.osssq.components.screen_forecast_result;

import android.view.View;

import app.args.ClientHolder;

/**
 * "趋势图"按钮点击监听器。
 *
 * <p>当用户点击"趋势图"按钮时，向Bus发布TrendEvent。
 */
class TrendClickListener implements View.OnClickListener {
  final HeadBar headBar;

  TrendClickListener(HeadBar headBar) {
    this.headBar = headBar;
  }

  @Override
  public void onClick(View v) {
    ClientHolder.getDefaultClient().post(new HeadBar.TrendEvent());
  }
}
