/*
 * Draws a vertical picker over a WheelAdapter, with the current item in black in the centre band
 * and its neighbours in grey. Dragging feeds onScroll, which moves scrollingOffset and switches
 * the current item each time the offset passes a whole item height. A fling starts the Scroller
 * and queues a message on animationHandler. On release, justify runs the remaining offset through
 * the scroller toward the nearest item, and finishScrolling zeroes it. Change listeners hear each
 * switch of the current item; scroll listeners hear each scroll start and finish.
 */
package com.pelrimex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.pelrimex.lottery.R;

import java.util.LinkedList;
import java.util.List;

/**
 * Vertical wheel showing the items of a WheelAdapter; the item in the centre band is the current
 * one. Dragging and flinging scroll it, and on release it settles on the nearest item.
 */
public class WheelView extends View {

	private static final int DEFAULT_VISIBLE_ITEMS = 5;
	private static final int SCROLL_DURATION = 400;
	private static final int MIN_DELTA_FOR_SCROLLING = 1;
	/** message: continue the scroll/fling */
	private static final int MESSAGE_SCROLL = 0;
	/** message: settle on the nearest item */
	private static final int MESSAGE_JUSTIFY = 1;

	private WheelAdapter adapter;
	private int currentItem = 0;
	private int visibleItems = DEFAULT_VISIBLE_ITEMS;
	private boolean cyclic = false;
	private int itemHeight = 0;
	/**
	 * Pixels the items are drawn shifted from rest; a positive value moves them down, bringing
	 * earlier items toward the centre. onScroll keeps it under one item height.
	 */
	private int scrollingOffset;
	/**
	 * Set at the first drag step and cleared in finishScrolling, so scroll listeners hear one
	 * start and one finish per scroll.
	 */
	private boolean isScrollingPerformed;

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Drawable centerDrawable;

	private final GestureDetector gestureDetector;
	Scroller scroller;
	int lastScrollY;
	final WheelScrollHandler animationHandler = new WheelScrollHandler(this);

	private final List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new WheelGestureListener());
		// With long press off, a finger held still and then moved still yields scroll events.
		gestureDetector.setIsLongpressEnabled(false);
		scroller = new Scroller(context);
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
		textPaint.setTextSize(textSize);
		textPaint.setColor(Color.GRAY);
		textPaint.setTextAlign(Paint.Align.CENTER);
		currentPaint.setTextSize(textSize);
		currentPaint.setColor(Color.BLACK);
		currentPaint.setTextAlign(Paint.Align.CENTER);
		setBackgroundResource(R.drawable.wheel_bg);
		centerDrawable = getResources().getDrawable(R.drawable.wheel_val);
	}

	public WheelAdapter getViewAdapter() {
		return adapter;
	}

	public void setViewAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		// Pulls the current item back into the new adapter's range; an empty adapter gives 0.
		if (adapter != null && currentItem >= adapter.getItemsCount()) {
			currentItem = Math.max(0, adapter.getItemsCount() - 1);
		}
		scrollingOffset = 0;
		requestLayout();
		invalidate();
	}

	public int getVisibleItems() {
		return visibleItems;
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
		invalidate();
	}

	public boolean isCyclic() {
		return cyclic;
	}

	public void setCyclic(boolean isCyclic) {
		this.cyclic = isCyclic;
		invalidate();
	}

	public void setInterpolator(Interpolator interpolator) {
		// Stops the running animation before the scroller it belongs to is replaced.
		scroller.forceFinished(true);
		scroller = new Scroller(getContext(), interpolator);
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void removeChangingListener(OnWheelChangedListener listener) {
		changingListeners.remove(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public void removeScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.remove(listener);
	}

	protected void notifyChangingListeners(int oldValue, int newValue) {
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, oldValue, newValue);
		}
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return;
			}
			// Cyclic indexes wrap: with 10 items, -3 becomes 7 and 23 becomes 3. On a non-cyclic
			// wheel an out-of-range index is ignored.
			while (index < 0) {
				index += count;
			}
			index %= count;
		}
		// Listeners are told only when the item really changes, and the offset is reset so the new
		// item sits in the centre.
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			scrollingOffset = 0;
			notifyChangingListeners(old, currentItem);
			invalidate();
		}
	}

	private int getItemHeight() {
		if (itemHeight == 0) {
			Paint.FontMetrics fm = textPaint.getFontMetrics();
			// Twice the line height of textPaint, computed once. The text size is set only in the
			// constructor, so the cached value stays valid.
			itemHeight = (int) Math.ceil((fm.descent - fm.ascent) * 2);
		}
		return itemHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int maxLength = adapter == null ? 0 : adapter.getMaximumLength();
		// At least two characters, each as wide as "0", with half again for spacing. For example,
		// 4 characters at 20 px give 120 px plus padding.
		int width = (int) (Math.max(maxLength, 2) * textPaint.measureText("0") * 1.5f) + getPaddingLeft() + getPaddingRight();
		width = Math.max(width, getSuggestedMinimumWidth());
		int height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
		height = Math.max(height, getSuggestedMinimumHeight());
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int h = getItemHeight();
		int centerY = getHeight() / 2;
		int centerX = getWidth() / 2;
		centerDrawable.setBounds(0, centerY - h / 2, getWidth(), centerY + h / 2);
		centerDrawable.draw(canvas);

		Paint.FontMetrics fm = textPaint.getFontMetrics();
		// Moves the baseline so that text is centred on y rather than sitting on it.
		float baselineShift = -(fm.ascent + fm.descent) / 2;
		// One extra item beyond each edge is drawn so items sliding in with a partial offset
		// appear. With 5 visible items, i runs from -3 to 3.
		int half = visibleItems / 2 + 1;
		for (int i = -half; i <= half; i++) {
			String text = itemText(currentItem + i);
			if (text == null) {
				continue;
			}
			float y = centerY + i * h + scrollingOffset + baselineShift;
			canvas.drawText(text, centerX, y, i == 0 ? currentPaint : textPaint);
		}
	}

	private String itemText(int index) {
		int count = adapter.getItemsCount();
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return null;
			}
			while (index < 0) {
				index += count;
			}
			index %= count;
		}
		return adapter.getItem(index);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || adapter == null) {
			return true;
		}
		// An up the detector does not consume, such as the end of a plain drag, settles the wheel.
		// An up that ends a fling is consumed by onFling, so justify does not run here.
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
			justify();
		}
		return true;
	}

	/** Scrolls by delta pixels; used while dragging and by the scroll animation. */
	void onScroll(int delta) {
		scrollingOffset += delta;
		int h = getItemHeight();
		// Whole items passed, truncated toward zero. With h = 60, currentItem 3 and offset 130,
		// count is 2 and pos is 1.
		int count = scrollingOffset / h;
		int pos = currentItem - count;
		int itemsCount = adapter.getItemsCount();
		if (cyclic && itemsCount > 0) {
			while (pos < 0) {
				pos += itemsCount;
			}
			pos %= itemsCount;
		} else if (pos < 0) {
			// Non-cyclic ends clamp the position, and count is set to the items actually moved.
			count = currentItem;
			pos = 0;
		} else if (pos >= itemsCount) {
			count = currentItem - itemsCount + 1;
			pos = itemsCount - 1;
		}
		// setCurrentItem zeroes scrollingOffset, so the offset is saved first. In the example the
		// remainder becomes 130 - 2 * 60 = 10.
		int offset = scrollingOffset;
		if (pos != currentItem) {
			setCurrentItem(pos);
		} else {
			invalidate();
		}
		scrollingOffset = offset - count * h;
		// At the first or last item the offset cannot pull past the end.
		if (!cyclic && ((currentItem == 0 && scrollingOffset > 0)
				|| (currentItem == itemsCount - 1 && scrollingOffset < 0))) {
			scrollingOffset = 0;
		}
	}

	/** Called when the fling ends: settle on the nearest item. */
	void onScrollStopped() {
		justify();
	}

	private void justify() {
		if (adapter == null) {
			return;
		}
		lastScrollY = 0;
		int offset = scrollingOffset;
		int h = getItemHeight();
		// An offset more than half an item away is replaced by its distance to the neighbouring
		// item. With h = 60, an offset of 40 becomes -20, while an offset of 20 stays as it is.
		if (Math.abs(offset) > h / 2) {
			offset += offset < 0 ? h : -h;
		}
		// Offsets of one pixel or less finish without animating.
		if (Math.abs(offset) > MIN_DELTA_FOR_SCROLLING) {
			scroller.startScroll(0, 0, 0, offset, SCROLL_DURATION);
			setNextMessage(MESSAGE_JUSTIFY);
		} else {
			finishScrolling();
		}
	}

	private void startScrolling() {
		if (!isScrollingPerformed) {
			isScrollingPerformed = true;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollStarted(this);
			}
		}
	}

	void finishScrolling() {
		if (isScrollingPerformed) {
			isScrollingPerformed = false;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollFinished(this);
			}
		}
		scrollingOffset = 0;
		invalidate();
	}

	private void setNextMessage(int message) {
		// Drops any queued message so only one animation step is pending.
		animationHandler.removeMessages(MESSAGE_SCROLL);
		animationHandler.removeMessages(MESSAGE_JUSTIFY);
		animationHandler.sendEmptyMessage(message);
	}

	private class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDown(MotionEvent e) {
			// A touch during a scroll stops the scroller and drops the pending messages, so the
			// wheel stops under the finger.
			if (isScrollingPerformed) {
				scroller.forceFinished(true);
				animationHandler.removeMessages(MESSAGE_SCROLL);
				animationHandler.removeMessages(MESSAGE_JUSTIFY);
				return true;
			}
			return false;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			startScrolling();
			WheelView.this.onScroll((int) -distanceY);
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			int h = getItemHeight();
			// Fling positions are absolute: the current item times the item height, plus the
			// offset.
			lastScrollY = currentItem * h + scrollingOffset;
			int count = adapter.getItemsCount();
			// A cyclic wheel may fling over the whole int range in both directions. A non-cyclic
			// one stays between 0 and count * h.
			int maxY = cyclic ? 0x7FFFFFFF : count * h;
			int minY = cyclic ? -maxY : 0;
			scroller.fling(0, lastScrollY, 0, (int) -velocityY / 2, 0, 0, minY, maxY);
			setNextMessage(MESSAGE_SCROLL);
			return true;
		}
	}
}
