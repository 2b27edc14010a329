/*
 * Reports a change in tuoPanel's count by calling onPanelChanged with tuoPanel first, danPanel
 * second, and the new total.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.ManualChoicePanel;

final class DanTuoSecondZoneListener extends ManualChoicePanel.OnStatusChangeListener {
	final ContentDanTuoActivity activity;
	DanTuoSecondZoneListener(final ContentDanTuoActivity activity)
	{
		this.activity = activity;
	}
	public void onStatusChanged(int total)
	{
		activity.onPanelChanged(activity.tuoPanel, activity.danPanel, total);
	}
}
