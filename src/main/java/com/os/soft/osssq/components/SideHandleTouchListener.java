/*
 * Lets a SideHandle be dragged vertically inside its parent and counts a near-motionless touch as
 * a click. Down records the starting top and touch y and presses the handle. Move lays the view
 * out at a new top. Up compares the final top with the start and stores it in the shared static
 * SideHandle.offsetTop.
 */
package com.os.soft.osssq.components;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.common2.ScreenAdapter;

class SideHandleTouchListener implements View.OnTouchListener {
	final SideHandle handle;
	private float downY;
	private int downTop;

	private int slop;


	SideHandleTouchListener(SideHandle handle) {
		this.handle = handle;

		// Movement under two scaled units still counts as a tap on release.
		this.slop = ScreenAdapter.getInstanceCached().scaleInt(2);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downTop = v.getTop();
			downY = event.getY();
			
			handle.setPressed(true);
			break;

		case MotionEvent.ACTION_MOVE:
			//支持手动移动
			int[] loc = new int[]{0, 0};
			v.getLocationOnScreen(loc);
			
			int statusBarHeight = loc[1] - v.getTop();
			// New top in the parent: the finger's screen y, minus the grab point within the view,
			// minus the parent's screen offset.
			int my = (int)(event.getRawY() - downY - statusBarHeight);
			
			int parentBottom = ((View)v.getParent()).getBottom();
			int height = v.getHeight();
			
			Log.d("View", "parentButtom: " + parentBottom + " my : " + my + " height " + height);
			
			//子控件上下不能超出父控件
			if(my > 0 && my+height+ScreenAdapter.getInstanceCached().scaleInt(94) < parentBottom) {
				Log.d("View", "true: my + height  < parentBottom");
				
				SideHandle.offsetTop = my;
				
				v.layout(v.getLeft(), my, v.getRight(), my+height);
			}

			break;

		case MotionEvent.ACTION_UP:
			Log.d("debuging", "up");
			
			if(Math.abs(v.getTop()-downTop) < slop && handle.clickListener != null) {
				handle.clickListener.onClick(handle);
			}

			SideHandle.offsetTop = v.getTop();

			handle.setPressed(false);
			break;

		case MotionEvent.ACTION_CANCEL:
			handle.setPressed(false);
			break;
			
		default:
			break;
		}

		return true;
	}
}
