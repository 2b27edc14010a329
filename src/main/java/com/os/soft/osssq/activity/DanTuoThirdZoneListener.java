/*
 * Reports a change in bluePanel's count by calling onPanelChanged with bluePanel, null as the
 * second panel, and the new total.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.components.ManualChoicePanel;

 final class DanTuoThirdZoneListener extends ManualChoicePanel.OnStatusChangeListener {
	final ContentDanTuoActivity activity;
	DanTuoThirdZoneListener(final ContentDanTuoActivity activity)
	{
		this.activity = activity;
	}
	public void onStatusChanged(int total)
	{
		activity.onPanelChanged(activity.bluePanel,
		 null, total);
	}
}
