/*
 * Detects vertical swipes from a touch stream. Callers forward each MotionEvent to
 * onVerticalSlideMotion, which records the down point and, on up, measures the travel from it.
 * takeSlideAction then fires the up or down listener, and either listener may be left null.
 */
package com.umeng.comm.ui.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 这是一个上下滑工具类，需要传入一个context
 * 
 */
public class SlideAnimationUtils {
	private float touchDownX;
	private float touchDownY;
	private Context context;

	private float disY;
	private float disX;

	private int mSlop;

	public CommonListeners.ScrollUpListener scrollUpListener;
	
	public CommonListeners.ScrollDownListener scrollDownListener;
	

	public SlideAnimationUtils(Context context) {
		super();
		this.context=context;
		// Touch slop is the least travel, in pixels, that counts as a swipe.
		mSlop=ViewConfiguration.get(this.context).getScaledTouchSlop();
	}
	
	public void onVerticalSlideMotion(MotionEvent ev, View v) {
		int action = ev.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			touchDownX = ev.getX();
			touchDownY = ev.getY();
			break;

		case MotionEvent.ACTION_UP:
			disY = ev.getY() - touchDownY;
			disX = ev.getX() - touchDownX;

			takeSlideAction(v);
			break;

		default:
			break;
		}
		
	}

	/**
	 * 决定是否执行滑动事件
	 * 
	 */
	private void takeSlideAction(View v) {
		
		// A swipe fires only if the down point lay inside the view and vertical travel beats
		// horizontal. For example, disY -40 and disX 10 with slop 16 fires scroll up.
		if (inRangeOfView(v, touchDownX, touchDownY)
				&& Math.abs(disY) > Math.abs(disX)) {
			boolean slideUp = disY < -mSlop;
			boolean slideDown=disY>mSlop;
			if (slideUp) {
				if (scrollUpListener!=null) {
					scrollUpListener.onScrollUp();
				}
			}else if(slideDown){
				if (scrollDownListener!=null) {
					scrollDownListener.onScrollDown();
				}
			}
		}

	}

	private boolean inRangeOfView(View view, float touchDownX, float touchDownY) {
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		int x = location[0];
		int y = location[1];
		// Points on the view's edges count as inside.
		if (touchDownX < x || touchDownX > (x + view.getWidth())
				|| touchDownY < y || touchDownY > (y + view.getHeight())) {
			return false;
		}

		return true;
	}

	

}
