/*
 * Touch listener for the expanded panel that hides it when a finger drags downward more than
 * TrendManualChoicePanel.DRAG_THRESHOLD from where it went down.
 */
package com.os.soft.osssq.trendchart.widghts;

import android.view.MotionEvent;
import android.view.View;

class ExpandSwipeTouchListener implements View.OnTouchListener {
	final ExpandTrendManualChoicePanel panel;
	private float lastTouchY;

	ExpandSwipeTouchListener(ExpandTrendManualChoicePanel panel) {
		this.panel = panel;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean consume = false;
		int actionMask = event.getAction() & MotionEvent.ACTION_MASK;
		switch (actionMask) {
		case MotionEvent.ACTION_DOWN:
			// Only ACTION_DOWN sets the start point, so each move is measured from the original
			// press, not from the previous move.
			lastTouchY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float currentY = event.getY();
			float sign = Math.signum(currentY - lastTouchY);
			float abs = Math.abs(currentY - lastTouchY);
			// a downward drag hides the panel
			if (abs > TrendManualChoicePanel.DRAG_THRESHOLD && sign > 0) {
				// Example: down at y=100 and a move to y=105 gives abs 5 > 4 and sign +1, so the
				// panel hides. Only this case returns true; all other events return false.
				panel.hidePanel();
				consume = true;
			}
			break;
		default:
			break;
		}
		return consume;
	}
}
