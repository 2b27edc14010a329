/*
 * Posts a HeadBar.RestoreEvent on the ClientHolder bus for each tap. BallPanel reacts by
 * reapplying its stored selection; the held HeadBar plays no part in the post.
 */
package com.os.soft.osssq.components.screen_forecast_result;

import android.view.View;

import app.args.ClientHolder;

/**
 * "恢复"按钮点击监听器。
 *
 * <p>当用户点击"恢复"按钮时，通知BallPanel恢复之前的选择。
 */
class RestoreClickListener implements View.OnClickListener {
  final HeadBar headBar;

  RestoreClickListener(HeadBar headBar) {
    this.headBar = headBar;
  }

  @Override
  public void onClick(View v) {
    ClientHolder.getDefaultClient().post(new HeadBar.RestoreEvent());
  }
}
