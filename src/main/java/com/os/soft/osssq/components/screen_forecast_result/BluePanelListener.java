/*
 * Forwards every status change of the blue choice panel to BallPanel, which then posts both
 * panels' current picks; the status value is ignored.
 */
package com.os.soft.osssq.components.screen_forecast_result;

import com.os.soft.osssq.components.ManualChoicePanel;

/**
 * 蓝球面板选择改变监听器。
 *
 * <p>当蓝球面板的选择改变时，通知BallPanel发布当前选择。
 */
class BluePanelListener extends ManualChoicePanel.OnStatusChangeListener {
  final BallPanel ballPanel;

  BluePanelListener(BallPanel ballPanel) {
    this.ballPanel = ballPanel;
  }

  @Override
  public void onStatusChanged(int status) {
    ballPanel.notifySelectionChanged();
  }
}
