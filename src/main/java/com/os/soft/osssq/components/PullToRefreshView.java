/*
 * Vertical layout that wraps one scrolling child between a header and a footer text view, and
 * turns drags past the child's ends into refresh and load-more requests. onInterceptTouchEvent
 * takes over a move only when the child cannot scroll further that way. onTouchEvent then moves
 * the header's margin or relabels the footer. On release it calls startHeaderRefresh or
 * startLoadMore, or falls back. No new drag is taken while refreshing or loading is set, until
 * onHeaderRefreshComplete or onFooterRefreshComplete clears the flag. Child order matters: the
 * header is index 0, the inflated content index 1, and the footer last.
 */
package com.os.soft.osssq.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;

/**
 * A vertical layout around one scrolling child: pulling down at its top shows a header and asks
 * for a refresh, pulling up at its bottom shows a footer and asks for more data.
 */
public class PullToRefreshView extends LinearLayout {

	public interface OnRefreshListener {
		void onRefresh(PullToRefreshView view);
	}

	public interface OnLoadMoreListener {
		void onLoadMore(PullToRefreshView view);
	}

	private static final int PULL = 0, RELEASE = 1, REFRESHING = 2;

	final TextView header;
	final TextView footer;
	/**
	 * Height of both header and footer, and also the drag distance needed to trigger either one.
	 */
	int headerHeight;
	private final int touchSlop;

	private OnRefreshListener refreshListener;
	private OnLoadMoreListener loadMoreListener;
	private boolean pullToRefreshEnabled = true;
	private boolean loadMoreEnabled = true;
	private boolean refreshing;
	private boolean loading;
	private float lastY;
	/**
	 * 1 while dragging the header, -1 while dragging the footer, 0 when this view owns no drag.
	 */
	private int dragDirection;

	private String headerPullLabel = "", headerReleaseLabel = "", headerRefreshingLabel = "";
	private String footPullLabel = "", footReleaseLabel = "", footRefreshingLabel = "";

	public PullToRefreshView(Context context) {
		this(context, null);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 48 dp in pixels; for example, density 2 gives 96.
		headerHeight = (int) (48 * getResources().getDisplayMetrics().density);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
		// A negative top margin equal to the header's height places it just above the top edge,
		// out of sight.
		lp.topMargin = -headerHeight;
		addView(header, 0, lp);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setVisibility(View.GONE);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The footer is added after inflation so it comes after the inflated child. Adding it in
		// the constructor would place it before the content.
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
	}

	private View getContent() {
		// Index 1, because index 0 is always the header. This is null when nothing was inflated
		// into the layout.
		return getChildCount() > 1 ? getChildAt(1) : null;
	}

	public void setOnHeaderRefreshListener(OnRefreshListener listener) {
		this.refreshListener = listener;
	}

	public void setOnFooterRefreshListener(OnLoadMoreListener listener) {
		this.loadMoreListener = listener;
	}

	public void setEnablePullTorefresh(boolean enabled) {
		this.pullToRefreshEnabled = enabled;
	}

	public void setEnablePullLoadMoreDataStatus(boolean enabled) {
		this.loadMoreEnabled = enabled;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	public boolean isLoading() {
		return loading;
	}

	public void setHeaderPullLabel(String label) {
		headerPullLabel = label;
	}

	public void setHeaderReleaseLabel(String label) {
		headerReleaseLabel = label;
	}

	public void setHeaderRefreshingLabel(String label) {
		headerRefreshingLabel = label;
	}

	public void setFootPullLabel(String label) {
		footPullLabel = label;
	}

	public void setFootReleaseLabel(String label) {
		footReleaseLabel = label;
	}

	public void setFootRefreshingLabel(String label) {
		footRefreshingLabel = label;
	}

	/**
	 * Shows or hides the pull arrow beside the header text.
	 */
	public void setDisplayArrow(boolean display) {
		header.setCompoundDrawablesWithIntrinsicBounds(display ? R.drawable.ic_pulltorefresh_arrow : 0, 0, 0, 0);
	}

	void setHeaderTopMargin(int topMargin) {
		LayoutParams lp = (LayoutParams) header.getLayoutParams();
		lp.topMargin = topMargin;
		header.setLayoutParams(lp);
	}

	private int getHeaderTopMargin() {
		return ((LayoutParams) header.getLayoutParams()).topMargin;
	}

	/**
	 * Shows the header and asks the listener for a refresh, as a full pull would.
	 */
	public void startHeaderRefresh() {
		refreshing = true;
		setHeaderTopMargin(0);
		setHeaderState(REFRESHING);
		if (refreshListener != null) {
			refreshListener.onRefresh(this);
		}
	}

	/**
	 * The refresh has ended: the header slides away.
	 */
	public void onHeaderRefreshComplete() {
		refreshing = false;
		setHeaderState(PULL);
		// Slides only when part of the header is still showing; a fully hidden header is left
		// alone.
		if (getHeaderTopMargin() > -headerHeight) {
			ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
			animator.addUpdateListener(new PullToRefreshAnimListener(this));
			animator.start();
		}
	}

	/**
	 * Loading more has ended: the footer is hidden.
	 */
	public void onFooterRefreshComplete() {
		loading = false;
		footer.setVisibility(View.GONE);
	}

	public void startLoadMore() {
		loading = true;
		footer.setText(footRefreshingLabel);
		footer.setVisibility(View.VISIBLE);
		if (loadMoreListener != null) {
			loadMoreListener.onLoadMore(this);
		}
	}

	private void setHeaderState(int state) {
		header.setText(state == REFRESHING ? headerRefreshingLabel
				: state == RELEASE ? headerReleaseLabel : headerPullLabel);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// A refresh or load already running blocks any new drag.
		if (refreshing || loading) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			dragDirection = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getRawY() - lastY;
			View content = getContent();
			// Moves shorter than the touch slop stay with the child, so taps and small scrolls
			// still reach it.
			if (content == null || Math.abs(dy) < touchSlop) {
				break;
			}
			if (dy > 0 && pullToRefreshEnabled && !content.canScrollVertically(-1)) {
				dragDirection = 1;
				// Restarting from the point where the drag is taken makes the header move from
				// fully hidden.
				lastY = ev.getRawY();
				return true;
			}
			if (dy < 0 && loadMoreEnabled && !content.canScrollVertically(1)) {
				dragDirection = -1;
				footer.setText(footPullLabel);
				footer.setVisibility(View.VISIBLE);
				lastY = ev.getRawY();
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (dragDirection == 0) {
			return super.onTouchEvent(event);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			float dy = event.getRawY() - lastY;
			if (dragDirection > 0) {
				// The header moves by half the finger distance, clamped between -headerHeight and
				// +headerHeight. For example, with height 96 and dy 250, the margin is 125 - 96 =
				// 29, which is at least 0, so the release label shows.
				int margin = Math.max(-headerHeight, Math.min((int) (dy / 2) - headerHeight, headerHeight));
				setHeaderTopMargin(margin);
				setHeaderState(margin >= 0 ? RELEASE : PULL);
			} else {
				// The label switches once half the upward distance reaches headerHeight. For
				// example, dy -200 gives 100, which is at least 96.
				footer.setText(-dy / 2 >= headerHeight ? footReleaseLabel : footPullLabel);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			float total = event.getRawY() - lastY;
			int direction = dragDirection;
			// Cleared before any listener runs, so the next gesture starts with no drag owned.
			dragDirection = 0;
			if (direction > 0) {
				// Releasing with the header fully shown (margin 0 or more) starts the refresh.
				// Otherwise the header jumps back to hidden without animation.
				if (getHeaderTopMargin() >= 0) {
					startHeaderRefresh();
				} else {
					setHeaderTopMargin(-headerHeight);
				}
			} else if (-total / 2 >= headerHeight) {
				startLoadMore();
			} else {
				footer.setVisibility(View.GONE);
			}
			return true;
		}
		// While this view owns a drag, every other action is consumed as well.
		return true;
	}
}
