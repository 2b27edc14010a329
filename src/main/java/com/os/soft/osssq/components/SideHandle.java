/*
 * A Button with the cart selector background whose touches go to a SideHandleTouchListener. Its
 * vertical position can be pinned through the static offsetTop, which every instance shares. The
 * lifecycle callbacks only log.
 */
package com.os.soft.osssq.components;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.pelrimex.lottery.R;

public class SideHandle extends Button {
	View.OnClickListener clickListener;
	static int offsetTop;
	public SideHandle(Context context) {
		this(context, null);
	}
	public SideHandle(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyBackground();
		setupTouchListener();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		Log.d("View", "onMeasure");
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Log.d("View", "onSizeChanged");
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		Log.d("View", "onAttachToWindow");
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Log.d("View", "onDetachFromWindow");
	}

	private void applyBackground() {
		setBackgroundResource(R.drawable.cart_button_selector);
	}

	private void setupTouchListener() {
		setOnTouchListener(new SideHandleTouchListener(this));
	}


	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// When offsetTop is set and differs from the assigned top, layout moves the view there at
		// its current height; that call re-enters onLayout with top equal to offsetTop, so the
		// move does not repeat.
		if(offsetTop > 0 && offsetTop != top) {
			layout(left, offsetTop, right, offsetTop + getHeight());
		}
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Log.d("View", "onDraw");
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		// The listener is only stored and never passed to the base class, so the Button's own
		// click dispatch does not call it.
		this.clickListener = l;
	}
}
