/*
 * Reports a change in danPanel's count by calling the activity's onPanelChanged with danPanel
 * first, tuoPanel second, and the new total.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.ManualChoicePanel;

final class DanTuoFirstZoneListener extends ManualChoicePanel.OnStatusChangeListener {
	final ContentDanTuoActivity activity;
	DanTuoFirstZoneListener(final ContentDanTuoActivity activity)
	{
		this.activity = activity;
	}
	public void onStatusChanged(int total)
	{
		activity.onPanelChanged(activity.danPanel, activity.tuoPanel, total);
	}
}
