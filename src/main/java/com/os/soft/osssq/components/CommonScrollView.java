/*
 * A ScrollView that stops intercepting a gesture whose horizontal travel is larger than its
 * vertical travel, which leaves sideways swipes to child views. It also forwards every scroll
 * change to one optional listener.
 */
package com.os.soft.osssq.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 横向滑动距离大于纵向时不拦截触摸事件的ScrollView
 * 
 */
public class CommonScrollView extends ScrollView {

	public CommonScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CommonScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CommonScrollView(Context context) {
		super(context);
	}

	private int lastTouchY=0;
	private int lastTouchX=0;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Raw screen coordinates are used, so this view's own scrolling does not change the
		// deltas.
		int curTouchY=(int) ev.getRawY();
		int curTouchX=(int) ev.getRawX();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY=curTouchY;
			lastTouchX=curTouchX;
			break;
		case MotionEvent.ACTION_MOVE:{
			int dy=curTouchY-lastTouchY;
			int dx=curTouchX-lastTouchX;
			// The deltas are measured from the ACTION_DOWN point, so the whole gesture so far
			// decides. For example, dx 30 and dy -10 returns false.
			if(Math.abs(dx)>Math.abs(dy)){
				return false;
			}
			break;
		}


		}
		
		// Other actions, and moves that are mostly vertical, get the normal ScrollView decision.
		return super.onInterceptTouchEvent(ev);
	}
	
	private OnScrollChangedListener scrollListener;

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if(scrollListener!=null){
			scrollListener.onScrollChanged(l, t, oldl, oldt);
		}
		
	}
	
	public interface OnScrollChangedListener{

		void onScrollChanged(int l, int t, int oldl, int oldt);
		
	}
	
	public void setOnScrollChangedListener(OnScrollChangedListener l){
		
		this.scrollListener=l;
	}

}
