/*
 * Animates the circle container's height toward minHeight while draggingDown is set and toward
 * maxHeight otherwise. Each step posts the task again on the activity's handler and updates the
 * scroll progress.
 */
package com.os.soft.osssq.activity;

import android.widget.RelativeLayout;

/**
 * 每10毫秒将容器高度调整最大与最小高度差的1/10，直到达到最小或最大高度
 */
class HeightAnimationTask implements Runnable {
	final ContentDanTuoActivity activity;
	HeightAnimationTask(final ContentDanTuoActivity activity) 
	{
		this.activity = activity;
	}
	public void run()
	{
		int currentHeight = activity.circleContainer.getMeasuredHeight();
		// A height already equal to either bound ends the loop; any other value keeps it going.
		if(currentHeight != activity.minHeight && currentHeight != activity.maxHeight)
		{
			int targetHeight;
			if(activity.draggingDown)
			{
				// Example: with min 100, max 400 and current 350 while dragging down, the step is
				// 30, giving 320; at 110 the result 80 is clamped to 100.
				targetHeight = currentHeight - (activity.maxHeight - activity.minHeight) / 10;
				if(targetHeight < activity.minHeight)
				{	
					targetHeight = activity.minHeight;
				}
				 
			}
			else{
				targetHeight = currentHeight + (activity.maxHeight - activity.minHeight) / 10;
				if(targetHeight > activity.maxHeight)
				{
					targetHeight = activity.maxHeight; 
				}
				 
			}
			// Each step sets new layout params with full width, replacing any earlier rules on the
			// container.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, targetHeight);
			activity.circleContainer.setLayoutParams(params);
			// Progress is the distance below maxHeight divided by pixelsPerDegree, e.g. height 320
			// with max 400 and pixelsPerDegree 2 gives 40.
			activity.setScrollProgress((activity.maxHeight - targetHeight) / activity.pixelsPerDegree);
			activity.handler.postDelayed(this, 10);			
		}
		else
		{
			// Removes any pending post of this task so the loop stops.
			activity.handler.removeCallbacks(this);
		}
		
	}
}
