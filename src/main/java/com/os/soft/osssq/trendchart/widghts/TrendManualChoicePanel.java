/*
 * Collapsed manual choice bar shown under the trend charts. It displays the current red and blue
 * picks and listens on the default event bus while attached. An upward drag opens
 * ExpandTrendManualChoicePanel in a bottom popup. Any ManualChoiceStatus from the bus, updateBalls
 * or restoreState replaces currentStatus and refreshes the ball strip and text. A PanelMarker
 * event dismisses the popup, and saveState and restoreState carry the picks through a Bundle.
 */
package com.os.soft.osssq.trendchart.widghts;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.google.common.collect.Lists;
import app.common2.ScreenAdapter;
import app.args.ClientHolder;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.activity.ContentTrendChartActivity;
import com.os.soft.osssq.utils.ColoredNumberText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrendManualChoicePanel extends LinearLayout {
	/**
	 * saveState and restoreState both use these exact strings; changing either one means
	 * restoreState no longer finds the saved picks.
	 */
	private static final String RED_BALL_KEY = "selevted_red_ball";
	private static final String BLUE_BALL_KEY = "selected_blue_ball";

	/**
	 * Minimum vertical drag distance, in touch-event pixels, for a drag to count.
	 * ExpandSwipeTouchListener uses it as well.
	 */
	static final int DRAG_THRESHOLD = 4;

	private SelectedBalls selectedBalls;
	private TextView selectedBallsText;
	/**
	 * Y position of the last ACTION_DOWN; each move is measured from it.
	 */
	private float touchStartY;

	/**
	 * Popup holding the expanded panel. It is null until the first upward drag.
	 */
	private PopupWindow popupWindow;

	/**
	 * Starts with two empty lists, so the getters and saveState work before any status arrives.
	 */
	private ManualChoiceStatus currentStatus = new ManualChoiceStatus(Collections.<Integer> emptyList(), Collections.<Integer> emptyList());

	@Subscribe
	public void onTrendChanged(ContentTrendChartActivity.ChartTypeEvent event) {
		if (event.type == ContentTrendChartActivity.ChartType.RedBlue) {
			selectedBalls.setVisibility(View.VISIBLE);
		} else {
			selectedBalls.setVisibility(View.GONE);
		}
	}

	public void saveState(Bundle savedState) {
		// Nothing is written when both lists are empty. restoreState then finds no keys and leaves
		// the panel unchanged.
		if (!currentStatus.redBalls.isEmpty() || !currentStatus.blueBalls.isEmpty()) {
			// The casts hold because ManualChoiceStatus stores the ArrayLists that
			// Lists.newArrayList creates.
			savedState.putIntegerArrayList(RED_BALL_KEY, (ArrayList<Integer>) currentStatus.redBalls);
			savedState.putIntegerArrayList(BLUE_BALL_KEY, (ArrayList<Integer>) currentStatus.blueBalls);
		}
	}

	public void restoreState(Bundle savedState) {
		// Both keys must be present; saveState writes them together.
		if (savedState.containsKey(BLUE_BALL_KEY) && savedState.containsKey(RED_BALL_KEY)) {
			ArrayList<Integer> redBalls = savedState.getIntegerArrayList(RED_BALL_KEY);
			ArrayList<Integer> blueBalls = savedState.getIntegerArrayList(BLUE_BALL_KEY);
			// Restoring goes through the same handler as a bus event, so the strip, the text and
			// currentStatus all update.
			this.onManualChoiceStatusChanged(new ManualChoiceStatus(redBalls, blueBalls));
		}
	}

	/**
	 * ManualChoiceStatus copies the given lists, so later changes to the caller's lists do not
	 * reach the panel.
	 */
	public void updateBalls(List<Integer> redBalls, List<Integer> blueBalls) {
		this.onManualChoiceStatusChanged(new ManualChoiceStatus(redBalls, blueBalls));
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller that changes it also changes
	 * currentStatus.
	 */
	public List<Integer> getCurrentRedBalls() {
		return currentStatus.redBalls;
	}

	public List<Integer> getCurrentBlueBalls() {
		return currentStatus.blueBalls;
	}

	public TrendManualChoicePanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TrendManualChoicePanel(Context context) {
		super(context);
		init();
	}

	/**
	 * The collapsed layout must be inflated before bindViews looks up its children. setupTextViews
	 * then uses the view that bindViews bound.
	 */
	private void init() {
		this.setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(Color.parseColor("#f3f3f3"));
		inflate(getContext(), R.layout.lt_page_trend_2_0_manual_choice_panel_collapse, this);
		bindViews();
		setupTextViews();
	}

	public void setWideMode(boolean wideMode) {
		selectedBalls.setWideMode(wideMode);
	}

	public void refreshSelectedBalls() {
		selectedBalls.resetScroll();
	}

	private void bindViews() {
		selectedBalls = (SelectedBalls) findViewById(R.id.trend_manual_choice_panel_selected_balls);
		selectedBallsText = (TextView) findViewById(R.id.trend_manual_choice_panel_show_seletecd_balls_tv);
	}

	/**
	 * The label width comes from TrendChartDimens.gridWidth, so TrendChartDimens.init must have
	 * run. The values 26 and 20 are design sizes that ScreenAdapter scales.
	 */
	private void setupTextViews() {
		int gridWidth = TrendChartDimens.gridWidth;
		TextView xuanHaoQuText = (TextView) findViewById(R.id.trend_manual_choice_panel_xuanhaoqu_tv);
		ViewGroup.LayoutParams params = xuanHaoQuText.getLayoutParams();
		params.width = gridWidth;
		xuanHaoQuText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstanceCached().scaleInt(26));
		int padding = ScreenAdapter.getInstanceCached().scaleInt(20);
		selectedBallsText.setPadding(padding, padding, padding, padding);
		selectedBallsText.setText("");
	}

	@Override
	protected void onAttachedToWindow() {
		// The panel registers on attach and unregisters on detach, so the bus only delivers events
		// while the view is in a window.
		ClientHolder.getDefaultClient().register(this);
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		ClientHolder.getDefaultClient().unregister(this);
		super.onDetachedFromWindow();
	}

	@Subscribe
	public void onManualChoiceStatusChanged(ManualChoiceStatus status) {
		selectedBalls.setBalls(status.redBalls, status.blueBalls);
		selectedBallsText.setText(ColoredNumberText.buildColoredText(getContext(), status.redBalls, status.blueBalls));
		currentStatus = status;
	}

	/**
	 * Status event whose final fields hold copies of the given lists, so changes to the caller's
	 * lists do not alter an event after it is built.
	 */
	static class ManualChoiceStatus {
		public final List<Integer> redBalls;
		public final List<Integer> blueBalls;

		public ManualChoiceStatus(List<Integer> redBalls, List<Integer> blueBalls) {
			this.redBalls = Lists.newArrayList(redBalls);
			this.blueBalls = Lists.newArrayList(blueBalls);
		}

		@Override
		public String toString() {
			return "ManualChoiceStatusChageEvent [redBalls=" + redBalls + ", blueBalls=" + blueBalls + "]";
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Masking removes the pointer-index bits, so multi-touch actions compare as their base
		// action.
		int state = event.getAction() & MotionEvent.ACTION_MASK;
		switch (state) {
		case MotionEvent.ACTION_DOWN:
			touchStartY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float currentY = event.getY();
			float sign = Math.signum(currentY - touchStartY);
			float abs = Math.abs(currentY - touchStartY);
			// an upward drag opens the expanded panel
			if (abs > DRAG_THRESHOLD && sign < 0) {
				// Example: down at y=200 and a move to y=190 gives abs 10 > 4 and sign -1, so the
				// popup opens. Further moves do nothing while it is showing.
				showExpandedPanel(getContext());
			}
			break;
		default:
			break;
		}
		// Returns true for every event, including ACTION_DOWN, so the view keeps receiving the
		// move events that follow.
		return true;
	}

	@Subscribe
	public void onCollapse(ExpandTrendManualChoicePanel.PanelMarker marker) {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	private void showExpandedPanel(Context context) {
		// A new panel and popup are built each time; a dismissed popup is replaced, not shown
		// again.
		if (popupWindow == null || !popupWindow.isShowing()) {
			final ExpandTrendManualChoicePanel collapse = new ExpandTrendManualChoicePanel(context);
			popupWindow = new PopupWindow(collapse, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			popupWindow.setAnimationStyle(R.style.popwin_anim_style);
			popupWindow.setTouchable(true);
			// The popup is full width and content height, anchored to the bottom edge of the
			// parent view.
			popupWindow.showAtLocation((View) TrendManualChoicePanel.this.getParent(), Gravity.BOTTOM, 0, 0);
			// The new panel is filled with currentStatus only after the popup is shown.
			collapse.showSelectedBalls(currentStatus.redBalls, currentStatus.blueBalls);
		}
	}
}
