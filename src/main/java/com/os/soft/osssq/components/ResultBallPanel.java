/*
 * Draws a grid of numbered lottery balls: dan red balls first, then the other red balls, then blue
 * balls, filled row by row with ballsPerRow columns. Numbers in the marked arrays get a different
 * drawable, and hollow mode swaps both the drawables and the text colours. Each mutator that
 * changes balls or sizing goes through refresh. refresh sorts the three lists, recomputes
 * ballWidth, padding, rowCount and the text paint, then invalidates and requests layout. onMeasure
 * then derives the view size and may widen the gaps to fill the space the parent gives.
 */
package com.os.soft.osssq.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.pelrimex.lottery.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import app.config2.LotteryEnums;

public class ResultBallPanel extends View {
	private final int redMax = 33;
	private final int blueMax = 16;
	private int ballsPerRow = 7;

	private Drawable redBallDrawable = null;
	private Drawable blueBallDrawable = null;
	private Drawable orangeBallDrawable = null;
	private Drawable azureBallDrawable = null;
	private Drawable redDanBallDrawable = null;
	private int ballWidth = 0;
	private int rowCount = 1; // 行数
	private int gapsWidth = 0; // 球之间的横向间隔
	private int gapsHeight = 0;
	private List<Integer> blueBalls = new ArrayList<Integer>();
	private List<Integer> selectedRedBalls = new ArrayList<Integer>();
	private List<Integer> redBalls = new ArrayList<Integer>();
	/**
	 * Red numbers listed here are drawn with orangeBallDrawable unless they are dan balls, and
	 * blue ones with azureBallDrawable; null means nothing is marked.
	 */
	private Integer[] redMarked = null;
	private Integer[] blueMarked = null;
	private TextPaint textPaint = null;
	private boolean multiMode = false;// 多选开关
	private int padding = 0;

	private float textSize = 0;

	private boolean hollowMode = false;// 空心模式

	int reservedValue = 0;

	public ResultBallPanel(Context context) {
		this(context, null);
	}

	public ResultBallPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (redDanBallDrawable == null) {
			redDanBallDrawable = getResources().getDrawable(R.drawable.reddanball);
		}
		if (redBallDrawable == null) {
			redBallDrawable = getResources().getDrawable(R.drawable.redball);
		}
		if (blueBallDrawable == null) {
			blueBallDrawable = getResources().getDrawable(R.drawable.blueball);
		}
		if (orangeBallDrawable == null) {
			orangeBallDrawable = getResources().getDrawable(R.drawable.orangeball);
		}
		if (azureBallDrawable == null) {
			azureBallDrawable = getResources().getDrawable(R.drawable.azureball);
		}
		// Gaps are only seeded here, so a panel built without attributes starts with zero gaps
		// until a setter or onMeasure changes them.
		if (attrs != null) {
			TypedArray t = context.obtainStyledAttributes(attrs,
					R.styleable.com_os_soft_osssq_components_ResultBallPanel);
			// Styleable indexes: 0 is the text colour, 1 the text size (a float, -1 when absent),
			// 2 the multi-select switch.
			multiMode = t.getBoolean(2, false);
			textSize = t.getFloat(1, -1);

			int color = t.getColor(0, Color.WHITE);

			if (textPaint == null) {
				textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

				if (textSize > 0) {
					textPaint.setTextSize(textSize);
				}

				textPaint.setColor(color);
			}
			gapsWidth = ScreenAdapter.getInstanceCached().scaleInt(31);
			gapsHeight = ScreenAdapter.getInstanceCached().scaleInt(20);
			t.recycle();
		}

		// Without attributes textPaint is still null here; refresh then creates a white paint at
		// the scaled size 32.
		refresh();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The draw index covers all balls in the same order getBallCount counts them: dan reds,
		// then other reds, then blues.
		int resCount = getBallCount(LotteryEnums.ColorType.Red.getCode())
				+ getBallCount(LotteryEnums.ColorType.Blue.getCode());

		for (int i = 0; i < resCount; i++) {
			Integer value = 0;
			if (i < getBallCount(LotteryEnums.ColorType.Red.getCode())) {
				if (i < selectedRedBalls.size()) {
					value = selectedRedBalls.get(i);
				} else {
					// Indexes past the dan list shift into redBalls; with 2 dan balls, i = 3 reads
					// redBalls[1].
					value = redBalls.get(i - selectedRedBalls.size());
				}
			} else {
				value = blueBalls.get(i - getBallCount(LotteryEnums.ColorType.Red.getCode()));
			}

			Drawable drawable = null;
			if (i < getBallCount(LotteryEnums.ColorType.Red.getCode())) {
				// In hollow mode an unmarked ball shows its number in the ball colour, since its
				// drawable is an outline; marked balls and every ball outside hollow mode use
				// white text.
				if (hollowMode && !StringUtils.contains(redMarked, value)) {
					textPaint.setColor(getContext().getResources().getColor(R.color.red_ball));
				} else {
					textPaint.setColor(Color.WHITE);
				}
				// Red drawable priority: dan beats marked, and marked beats plain.
				if (selectedRedBalls != null && selectedRedBalls.size() > 0
						&& StringUtils.contains(selectedRedBalls, value)) {
					drawable = redDanBallDrawable;
				} else if (StringUtils.contains(redMarked, value)) {
					drawable = orangeBallDrawable;
				} else {
					drawable = redBallDrawable;
				}
			} else {
				if (hollowMode && !StringUtils.contains(blueMarked, value)) {
					textPaint.setColor(getContext().getResources().getColor(R.color.blue_ball));
				} else {
					textPaint.setColor(Color.WHITE);
				}
				if (StringUtils.contains(blueMarked, value)) {
					drawable = azureBallDrawable;
				} else {
					drawable = blueBallDrawable;
				}
			}

			// Column is i % ballsPerRow and row is i / ballsPerRow; with 7 per row, i = 9 lands in
			// column 2 of row 1.
			int left = padding + (ballWidth + gapsWidth) * (i % ballsPerRow);
			int top = padding + (ballWidth + gapsHeight) * (i / ballsPerRow);
			drawable.setBounds(left, top, left + ballWidth, top + ballWidth);
			drawable.draw(canvas);

			// A zero value is drawn as a ball with no label.
			if (value != 0) {
				Paint.FontMetrics fm = textPaint.getFontMetrics();

				float textHeight = fm.bottom - fm.top;
				// Puts the baseline so the font's top-to-bottom box sits centred in the ball; x is
				// the ball centre because refresh sets CENTER alignment.
				float y0 = ballWidth - (ballWidth - textHeight) / 2 - fm.bottom;
				float x = padding + (i % ballsPerRow) * (ballWidth + gapsWidth) + (ballWidth / 2);
				float y = y0 + (padding + (i / ballsPerRow) * (ballWidth + gapsHeight));
				// Zero-padding to two digits turns 5 into 05.
				canvas.drawText(String.format("%02d", value), x, y, textPaint);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Desired size is n balls plus n-1 gaps plus padding on both sides; ballWidth 56, gap 31,
		// padding 4 and 7 per row give 7*87 - 31 + 8 = 586.
		adjustGaps();
		// Measure Width
		int width = (ballWidth + gapsWidth) * ballsPerRow - gapsWidth + padding * 2;
		int height = (ballWidth + gapsHeight) * rowCount - gapsHeight + padding * 2;

		width = View.resolveSize(width, widthMeasureSpec);
		height = View.resolveSize(height, heightMeasureSpec);

		// When the parent imposes a different width, the gap is rederived so the balls span it:
		// width 600 gives (600 - 8 - 392) / 6 = 33. The new gap is kept for later measures, and a
		// negative result is replaced by adjustGaps on the next pass.
		if (width != (ballWidth + gapsWidth) * ballsPerRow - gapsWidth + padding * 2) {
			if (ballsPerRow == 1) {
				gapsWidth = 0;
			} else {
				gapsWidth = (width - padding * 2 - (ballWidth * ballsPerRow)) / (ballsPerRow - 1);
			}
		}

		// The same stretch applies vertically; a single row has no gap to stretch, so it is
		// zeroed.
		if (height != (ballWidth + gapsHeight) * rowCount - gapsHeight + padding * 2) {
			if (rowCount == 1) {
				gapsHeight = 0;
			} else {
				gapsHeight = (height - padding * 2 - (ballWidth * rowCount)) / (rowCount - 1);
			}
		}

		setMeasuredDimension(width, height);
	}

	public void setMarkedBalls(Integer[] red, Integer[] blue) {
		redMarked = red;
		blueMarked = blue;
		refresh();
	}

	/**
	 * The lists are stored as given, so refresh sorts the caller's lists in place and later add
	 * and remove calls change them; null becomes a new empty list.
	 */
	public void setBalls(java.util.List<Integer> selectedRed, java.util.List<Integer> red, java.util.List<Integer> blue) {
		blueBalls = blue == null ? new ArrayList<Integer>() : blue;
		selectedRedBalls = selectedRed == null ? new ArrayList<Integer>() : selectedRed;
		redBalls = red == null ? new ArrayList<Integer>() : red;
		refresh();
	}

	/**
	 * Does not call refresh, so the old image and size stay until something else triggers a redraw
	 * or layout.
	 */
	public void clearBalls() {
		blueBalls.clear();
		selectedRedBalls.clear();
		redBalls.clear();
		redMarked = null;
		blueMarked = null;
	}

	private void refresh() {

		// Sorting keeps each group ascending on screen and lets setMultiMode trim from the end so
		// the lowest numbers stay.
		Collections.sort(selectedRedBalls);
		Collections.sort(redBalls);
		Collections.sort(blueBalls);

		// ballWidth is only defaulted when unset; 50 is the fallback if the scaled 56 comes out
		// non-positive.
		if (ballWidth <= 0) {
			ballWidth = ScreenAdapter.getInstanceCached().scaleInt(56);
		}

		padding = ScreenAdapter.getInstanceCached().scaleInt(4);

		if (ballWidth <= 0) {
			ballWidth = 50;
		}

		adjustGaps();
		int count = getBallCount(LotteryEnums.ColorType.Red.getCode())
				+ getBallCount(LotteryEnums.ColorType.Blue.getCode());
		// Ceiling division: 7 balls at 7 per row give 1 row, 8 give 2; an empty panel still
		// reserves 1 row.
		rowCount = count / ballsPerRow + ((count % ballsPerRow == 0) ? 0 : 1);
		rowCount = rowCount > 0 ? rowCount : 1;

		// Paint

		if (textPaint == null) {
			textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			textPaint.setTextSize(ScreenAdapter.getInstanceCached().scaleInt(32));
			textPaint.setColor(Color.WHITE);
		}
		// After the first refresh textSize is positive, so later refreshes leave the paint size
		// alone, including a size set through setTextSize.
		if (textSize <= 0) {
			textSize = ScreenAdapter.getInstanceCached().scaleInt(32);
			textPaint.setTextSize(textSize);
		}

		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setFakeBoldText(true);

		invalidateView(true);
	}

	/**
	 * For red only the non-dan red balls are returned; any code other than red or blue gives null.
	 */
	public Integer[] getBalls(int colorCode) {
		if (colorCode == LotteryEnums.ColorType.Blue.getCode()) {
			return blueBalls.toArray(new Integer[] {});
		} else if (colorCode == LotteryEnums.ColorType.Red.getCode()) {
			return redBalls.toArray(new Integer[] {});
		}
		return null;
	}

	public void setTextSize(float textSize) {
		if (textPaint == null) {
			textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			textPaint.setColor(Color.WHITE);
			textPaint.setTextAlign(Paint.Align.CENTER);
			textPaint.setFakeBoldText(true);
		}
		textPaint.setTextSize(textSize);

	}

	/**
	 * onDraw sets the paint colour for each ball before drawing its number.
	 */
	public void setTextColor(int color) {
		if (textPaint == null) {
			textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
			// A paint created here sizes its text to half the ball width.
			textPaint.setTextSize(ballWidth / 2);
			textPaint.setTextAlign(Paint.Align.CENTER);
			textPaint.setFakeBoldText(true);
		}
		textPaint.setColor(color);
	}

	/**
	 * Ignores the call when the group is full per getMaxBalls, with dan balls counting toward red,
	 * or when the number is outside 1..33 for red or 1..16 for blue; duplicates are skipped. An
	 * out-of-range number returns before refresh.
	 */
	public void addBall(int colorCode, int ball) {
		if (colorCode == LotteryEnums.ColorType.Red.getCode()
				&& getBallCount(LotteryEnums.ColorType.Red.getCode()) < getMaxBalls(LotteryEnums.ColorType.Red.getCode())) {
			if (ball < 1 || ball > redMax) {
				return;
			}
			synchronized (redBalls) {
				if (!redBalls.contains(ball))
					redBalls.add(ball);
			}
		}
		if (colorCode == LotteryEnums.ColorType.Blue.getCode()
				&& getBallCount(LotteryEnums.ColorType.Blue.getCode()) < getMaxBalls(LotteryEnums.ColorType.Blue.getCode())) {
			if (ball < 1 || ball > blueMax) {
				return;
			}
			synchronized (blueBalls) {
				if (!blueBalls.contains(ball))
					blueBalls.add(ball);
			}
		}

		refresh();
	}

	/**
	 * 显示被单选的球，比如胆码
	 */
	public void addBallMarked(int colorCode, int ball, boolean selected) {
		// selected = true sends a red number to the dan list, otherwise to redBalls; the capacity
		// check counts both lists together, while each branch checks duplicates only within its
		// own list.
		if (colorCode == LotteryEnums.ColorType.Red.getCode()
				&& getBallCount(LotteryEnums.ColorType.Red.getCode()) < getMaxBalls(LotteryEnums.ColorType.Red.getCode())) {
			if (ball < 1 || ball > redMax) {
				return;
			}
			synchronized (selectedRedBalls) {
				if (selected) {
					if (!selectedRedBalls.contains(ball))
						selectedRedBalls.add(ball);
				} else if (!redBalls.contains(ball))
					redBalls.add(ball);
			}
		}
		if (colorCode == LotteryEnums.ColorType.Blue.getCode()
				&& getBallCount(LotteryEnums.ColorType.Blue.getCode()) < getMaxBalls(LotteryEnums.ColorType.Blue.getCode())) {
			if (ball < 1 || ball > blueMax) {
				return;
			}
			synchronized (blueBalls) {
				if (!blueBalls.contains(ball))
					blueBalls.add(ball);
			}
		}

		refresh();
	}

	public void removeBall(final int colorCode, final int ball) {
		// Only redBalls is searched, so dan balls stay; Integer.valueOf makes remove match by
		// value instead of treating ball as an index.
		if (colorCode == LotteryEnums.ColorType.Red.getCode() && redBalls.contains(ball)) {
			synchronized (redBalls) {
				redBalls.remove(Integer.valueOf(ball));
			}
		}
		if (colorCode == LotteryEnums.ColorType.Blue.getCode() && blueBalls.contains(ball)) {
			synchronized (blueBalls) {
				blueBalls.remove(Integer.valueOf(ball));
			}
		}
		refresh();
	}

	/**
	 * Multi mode allows every number, 33 red and 16 blue; otherwise 6 red and 1 blue; -1 for other
	 * codes.
	 */
	public int getMaxBalls(int colorCode) {
		if (multiMode && colorCode == LotteryEnums.ColorType.Red.getCode()) {
			return redMax;
		} else if (multiMode && colorCode == LotteryEnums.ColorType.Blue.getCode()) {
			return blueMax;
		} else if (!multiMode && colorCode == LotteryEnums.ColorType.Red.getCode()) {
			return 6;
		} else if (!multiMode && colorCode == LotteryEnums.ColorType.Blue.getCode()) {
			return 1;
		}
		return -1;
	}

	/**
	 * The red count includes dan balls; -1 for unknown codes.
	 */
	public int getBallCount(int colorCode) {
		if (colorCode == LotteryEnums.ColorType.Red.getCode()) {
			return selectedRedBalls.size() + redBalls.size();
		}

		if (colorCode == LotteryEnums.ColorType.Blue.getCode()) {
			return blueBalls.size();
		}

		return -1;
	}

	public void setBallWidth(int ballWidth) {
		this.ballWidth = ballWidth;
		refresh();
	}

	/**
	 * Only stores the field; it shows after the next layout or draw, and onMeasure may still
	 * replace it.
	 */
	public void setGapsWidth(int gapsX) {
		gapsWidth = gapsX;
	}

	public void setGapsHeight(int gapsY) {
		if (gapsHeight != gapsY) {
			gapsHeight = gapsY;
			invalidateView(true);
		}
	}

	public void setPadding(int v) {
		if (padding != v) {
			padding = v;
			invalidateView(true);
		}
	}

	public void setMultiMode(boolean v) {
		if (multiMode != v) {
			multiMode = v;

			// Leaving multi mode trims redBalls to its first 6 and blueBalls to its first 1; since
			// refresh keeps them sorted, the lowest numbers remain. The dan list is not trimmed.
			if (!multiMode) {
				synchronized (redBalls) {
					while (redBalls.size() > 6) {
						redBalls.remove(6);
					}
				}
				synchronized (blueBalls) {
					while (blueBalls.size() > 1) {
						blueBalls.remove(1);
					}
				}
			}

			refresh();
		}
	}

	public boolean isMultiMode() {
		return multiMode;
	}

	public void setBallsCountPerRow(int v) {
		ballsPerRow = v;
		refresh();
		invalidateView(true);
	}

	/**
	 * Only negative gaps are replaced: by the scaled 28 when layout params exist, or by 0 when
	 * that dimension is MATCH_PARENT; without layout params they stay negative.
	 */
	private void adjustGaps() {
		int size = ScreenAdapter.getInstanceCached().scaleInt(28);
		if (gapsWidth < 0) {

			ViewGroup.LayoutParams lp = this.getLayoutParams();
			if (lp != null) {
				gapsWidth = size;
				if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
					gapsWidth = size;
				}

				if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
					gapsWidth = 0;
				}
			}
		}
		int sizeY = ScreenAdapter.getInstanceCached().scaleInt(28);
		if (gapsHeight < 0) {

			ViewGroup.LayoutParams lp = this.getLayoutParams();
			if (lp != null) {
				gapsHeight = sizeY;
				if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
					gapsHeight = sizeY;
				}

				if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
					gapsHeight = 0;
				}
			}
		}
	}

	private void invalidateView(boolean requestLayout) {
		invalidate();
		if (requestLayout)
			requestLayout();
	}

	/**
	 * 是否为空心模式
	 */
	public boolean isHollowMode()
	{
		return hollowMode;
	}

	/**
	 * 设置空心模式
	 * 
	 * @param hollowMode
	 *            true 空心球模式,false 实心球模式
	 * @param black
	 *            是否为黑色球
	 */
	public void setHollowMode(boolean hollowMode, boolean black)
	{
		// Hollow black uses the black ball for both plain red and blue and leaves the dan and
		// marked drawables as they were. Hollow coloured uses outline balls and shows marked
		// numbers as solid red or blue. Turning it off reloads all five defaults. Only
		// invalidates, since sizes do not change.
		this.hollowMode = hollowMode;
		
		if(hollowMode)
		{
			if(black)
			{
				this.redBallDrawable = this.getResources().getDrawable(R.drawable.blackball);
				this.blueBallDrawable = this.getResources().getDrawable(R.drawable.blackball);
			}
			else
			{
				this.redBallDrawable = this.getResources().getDrawable(R.drawable.hollowredball);
				this.blueBallDrawable = this.getResources().getDrawable(R.drawable.hollowblueball);
				this.orangeBallDrawable = this.getResources().getDrawable(R.drawable.redball);
				this.azureBallDrawable = this.getResources().getDrawable(R.drawable.blueball);
			}
		}
		else
		{
			this.redDanBallDrawable = this.getResources().getDrawable(R.drawable.reddanball);
			this.redBallDrawable = this.getResources().getDrawable(R.drawable.redball);
			this.blueBallDrawable = this.getResources().getDrawable(R.drawable.blueball);
			this.orangeBallDrawable = this.getResources().getDrawable(R.drawable.orangeball);
			this.azureBallDrawable = this.getResources().getDrawable(R.drawable.azureball);
		}
		
		this.invalidate();
	}

}
