/*
 * Draws a horizontal pill-shaped progress bar with centred text: a border-coloured pill, an inset
 * background pill, and a fill pill whose length follows progress / maxProgress. onMeasure records
 * the size in viewWidth and viewHeight, which onDraw uses for all geometry. The fill uses either a
 * solid colour or a vertical gradient. setProgress, setText and setFontSize redraw; the other
 * setters only store values for the next draw.
 */
package com.os.soft.osssq.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import app.config2.ConfigIds;

import com.pelrimex.lottery.R;

public class SemicircleProgressBar extends View {
	private Paint paint;
	private int viewWidth;		// 控件宽
	private int viewHeight;		// 控件高
	private float maxProgress = 100;	// 最大进度
	private float progress = 0;			// 当前进度
	private TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private String text = "";
	private int fontSize = ConfigIds.getTextSize28();		// 文字大小
	private int textColor = Color.BLACK;	// 文字颜色
	private int borderWidth = ConfigIds.getLineWidth();	// 边框宽度
	private int borderColor = Color.rgb(179, 179, 179);	// 边框颜色
	private int backgroundColor = Color.rgb(215, 215, 215);	// 进度条背景色
	private int startColor = Color.rgb(248, 104, 104);
	private int endColor = Color.rgb(188, 12, 12);
	private boolean gradient = false;
	private int progressColor =getContext().getResources().getColor(R.color.btn_highlight);

	// 构造函数
	public SemicircleProgressBar(Context context) {
		super(context);
	}

	public SemicircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SemicircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A new paint on each draw means a gradient shader from an earlier draw does not reach the
		// border or background.
		paint = new Paint();
		paint.setAntiAlias(true);

		// A corner radius of half the height turns the ends of each rectangle into semicircles.
		int radius2 = viewHeight / 2;

		paint.setColor(borderColor);
		RectF rf = new RectF(0, 0, viewWidth, viewHeight);
		canvas.drawRoundRect(rf, radius2, radius2, paint);

		paint.setColor(backgroundColor);
		rf = new RectF(borderWidth, borderWidth, viewWidth - borderWidth, viewHeight - borderWidth);
		canvas.drawRoundRect(rf, radius2, radius2, paint);

		float left = 0;
		left = progress / maxProgress;
		// The fill is never shorter than one height, so its two round ends do not overlap; e.g.
		// width 300, height 20, border 2 and progress 50 of 100 give right = 0.5 * (300 - 2 - 20)
		// + 20 = 159.
		rf = new RectF(borderWidth, borderWidth, left * (viewWidth - borderWidth - radius2 * 2) + radius2 * 2, viewHeight - borderWidth);
		if (gradient) {
			// The gradient runs top to bottom across the bar's height, not along the direction of
			// progress.
			LinearGradient lg = new LinearGradient(0, borderWidth, 0, viewHeight - borderWidth, startColor, endColor, Shader.TileMode.MIRROR);
			paint.setShader(lg);
		} else {
			paint.setColor(progressColor);
		}
		canvas.drawRoundRect(rf, radius2, radius2, paint);
		textPaint.setColor(textColor);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(fontSize);
		// Places the baseline so the text box sits centred in the height, with equal space above
		// its top and below its bottom.
		float y = (viewHeight - (viewHeight - (textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top))/2) - textPaint.getFontMetrics().bottom;
		float x = viewWidth / 2;
		canvas.drawText(text, x, y, textPaint);
	}
	// dip to pix
	private int dipToPx(int dip) {
		// Adds 0.5 away from zero before truncating, so results round to nearest; e.g. 15dp at
		// density 1.5 gives (int)(22.5 + 0.5) = 23.
		float aFloat = (float) 0.5;
		if (dip >= 0)
			aFloat = (float) 0.5;
		else {
			aFloat = -0.5f;
		}

		return (int) (dip * getContext().getResources().getDisplayMetrics().density + aFloat);
	}

	public void setMaxProgress(int maxProgress) {
		this.maxProgress = maxProgress;
	}

	public int getMaxProgress() {
		return (int) maxProgress;
	}

	public void setProgress(float progress) {
		// Values above maxProgress are capped; lower values, negatives included, are stored as
		// given.
		this.progress =  progress > maxProgress? maxProgress : progress;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int mode_Width = MeasureSpec.getMode(widthMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int mode_Height = MeasureSpec.getMode(heightMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// Width follows the spec unless it is UNSPECIFIED, in which case it becomes 0.
		if (mode_Width == MeasureSpec.EXACTLY || mode_Width == MeasureSpec.AT_MOST) {
			viewWidth = width;
		} else {
			viewWidth = 0;
		}
		// Only an EXACTLY height is honoured; otherwise the bar is 15dp tall.
		if (mode_Height == MeasureSpec.AT_MOST || mode_Height == MeasureSpec.UNSPECIFIED) {
			viewHeight = dipToPx(15);
		} else {
			viewHeight = height;
		}
		setMeasuredDimension(viewWidth, viewHeight);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
		invalidate();
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
		invalidate();
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public void setBorderWidth(int borderWidth) {
		this.borderWidth = borderWidth;
	}

	public void setStartColor(int startColor) {
		this.startColor = startColor;
	}

	public void setEndColor(int endColor) {
		this.endColor = endColor;
	}

	@Override
	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
	}

	public boolean isGradient() {
		return gradient;
	}

	public void setGradient(boolean gradient) {
		this.gradient = gradient;
	}

	public int getProgressColor() {
		return progressColor;
	}

	public void setProgressColor(int progressColor) {
		this.progressColor = progressColor;
	}
}
