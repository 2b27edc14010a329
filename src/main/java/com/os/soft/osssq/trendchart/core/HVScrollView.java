/*
 * Lets a finger drag, and then fling, one oversized child in both directions.
 * onInterceptTouchEvent takes the gesture once the finger passes the touch slop or a fling is
 * running. onTouchEvent then moves the content by each finger delta and, on release, starts an
 * OverScroller fling that computeScroll steps frame by frame. Every offset passes through
 * scrollTo, which clamps it to the child's size. onScrollChanged posts each resulting offset,
 * fling steps included.
 */
package com.os.soft.osssq.trendchart.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import app.args.ClientHolder;

import com.os.soft.osssq.activity.ContentTrendChartActivity;

/**
 * Scroll view of the chart body that scrolls its child both horizontally and vertically. Every
 * scroll is posted on the default client as a ScrollEvent, tagged with the chart type this view
 * carries as its tag, so the indicator regions follow it.
 */
public class HVScrollView extends FrameLayout {

	private final OverScroller scroller;
	/**
	 * Obtained at the first touch event of a gesture and recycled on up or cancel, so each gesture
	 * measures its own velocity.
	 */
	private VelocityTracker velocityTracker;
	private final int touchSlop;
	private final int minFlingVelocity;
	private final int maxFlingVelocity;
	/**
	 * Shared by the intercept and touch handlers, so a drag keeps tracking from the last point
	 * either one saw.
	 */
	private float lastX, lastY;
	private boolean dragging;

	public HVScrollView(Context context) {
		this(context, null);
	}

	public HVScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new OverScroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
		setHorizontalScrollBarEnabled(false);
		setVerticalScrollBarEnabled(false);
	}

	@Override
	protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
		// The child is measured without limits in both directions, so it keeps its full size,
		// which is what getMaxScrollX and getMaxScrollY compare against the view.
		int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		child.measure(unspecified, unspecified);
	}

	@Override
	protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
			int parentHeightMeasureSpec, int heightUsed) {
		int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		child.measure(unspecified, unspecified);
	}

	private int getMaxScrollX() {
		// For example, a child 1200 wide in a view 400 wide can scroll 800; a child narrower than
		// the view gives 0.
		return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getWidth() - getWidth());
	}

	private int getMaxScrollY() {
		return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getHeight() - getHeight());
	}

	@Override
	public void scrollTo(int x, int y) {
		// Clamps both axes to 0..max; with a max of 800, x = -30 becomes 0 and x = 900 becomes
		// 800.
		super.scrollTo(Math.max(0, Math.min(x, getMaxScrollX())), Math.max(0, Math.min(y, getMaxScrollY())));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = ev.getX();
			lastY = ev.getY();
			// A down during a running fling is taken at once, so the touch can stop the fling.
			dragging = !scroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(ev.getX() - lastX) > touchSlop || Math.abs(ev.getY() - lastY) > touchSlop) {
				dragging = true;
				lastX = ev.getX();
				lastY = ev.getY();
			}
			break;
		default:
			// Up, cancel and other actions end the drag and hand events back to the children.
			dragging = false;
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastX = ev.getX();
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Positive when the finger moves left or up: last 300, now 280 gives dx 20, so the
			// content scrolls 20 to the right.
			int dx = (int) (lastX - ev.getX());
			int dy = (int) (lastY - ev.getY());
			lastX = ev.getX();
			lastY = ev.getY();
			scrollTo(getScrollX() + dx, getScrollY() + dy);
			break;
		case MotionEvent.ACTION_UP:
			// Pixels per second, capped at the platform's maximum fling speed.
			velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
			int vx = (int) velocityTracker.getXVelocity();
			int vy = (int) velocityTracker.getYVelocity();
			if (Math.abs(vx) > minFlingVelocity || Math.abs(vy) > minFlingVelocity) {
				// Velocities are negated because the content scrolls against the finger; the
				// bounds keep the fling inside the same range that scrollTo allows.
				scroller.fling(getScrollX(), getScrollY(), -vx, -vy, 0, getMaxScrollX(), 0, getMaxScrollY());
				postInvalidateOnAnimation();
			}
			// fall through
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			velocityTracker.recycle();
			velocityTracker = null;
			break;
		default:
			break;
		}
		// Consumes every event so the rest of the gesture keeps coming here.
		return true;
	}

	@Override
	public void computeScroll() {
		// False once the fling is over or aborted, which ends the redraw loop.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidateOnAnimation();
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// The tag must be a ChartType or null; any other tag makes the cast throw.
		ClientHolder.getDefaultClient().post(new ScrollEvent((ContentTrendChartActivity.ChartType) getTag(), l, t));
	}

	/**
	 * The body's scroll offset, for the chart of the given type.
	 */
	public static class ScrollEvent {
		public final ContentTrendChartActivity.ChartType type;
		public final int x;
		public final int y;

		public ScrollEvent(ContentTrendChartActivity.ChartType type, int x, int y) {
			this.type = type;
			this.x = x;
			this.y = y;
		}
	}
}
