/*
 * Draws a circular progress ring into an off-screen bitmap, then paints that bitmap tilted about
 * its horizontal axis. drawProgress renders the background drawable and an arc of 360 * progress /
 * 100 degrees into cacheBitmap; onDraw only rotates the cached image with a Camera and fades it at
 * steep angles. onMeasure has to set viewWidth and viewHeight first, so drawProgress does nothing
 * before the first measure. The setters that change the ring redraw the cache, while the others
 * only store a value that drawProgress or onDraw picks up later.
 */
package com.os.soft.osssq.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.pelrimex.lottery.R;

import app.common2.ScreenAdapter;
import app.config2.ConfigIds;

public class RotateProgressBar extends View {
	/**
	 * 进度条最大值
	 */
	public static final float MAX_PROGRESS = 100;

	/**
	 * 当前进度
	 */
	private float progress = MAX_PROGRESS;
	/**
	 * 进度条的宽度
	 */
	private int borderWidth = 8 * ConfigIds.getLineWidth();
	private int startColor = 0;
	private int endColor = 0;
	private int bgColor = 0;
	private int defaultColor = 0;
	/**
	 * Tilt applied by Camera.rotateX in onDraw; it also drives the fade.
	 */
	private float degrees = 0;

	/**
	 * Inset of the arc rectangle from each edge of the view.
	 */
	private int progressGap = ScreenAdapter.getInstanceCached().scaleInt(10);
	/**
	 * 视图实际宽度
	 */
	private int viewWidth;
	/**
	 * 视图实际高度
	 */
	private int viewHeight;
	/**
	 * 圆形进度条的缓存图
	 */
	private Bitmap cacheBitmap;
	private Drawable bgDrawable;
	/**
	 * 绘制圆形进度条的缓存Canvas
	 */
	private Canvas canvasBuffer;
	/**
	 * 矩形
	 */
	private RectF arcRect;
	/**
	 * 画笔
	 */
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private Matrix matrix = new Matrix();
	private Camera camera = new Camera();

	/**
	 * 开始绘制的角度，默认从90度开始画
	 */
	private float startAngle = 90;
	private boolean enableGradient = true;

	public RotateProgressBar(Context context) {
		super(context);
		canvasBuffer = new Canvas();
		arcRect = new RectF();
		initColors();
	}

	public RotateProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		canvasBuffer = new Canvas();
		arcRect = new RectF();
		initColors();
	}

	public RotateProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		canvasBuffer = new Canvas();
		arcRect = new RectF();
		initColors();
	}

	private void initColors() {
		defaultColor = startColor = getContext().getResources().getColor(R.color.manual_choice_history_score_start);
		bgColor = getContext().getResources().getColor(R.color.bg_base);
		endColor = getContext().getResources().getColor(R.color.manual_choice_history_score_end);
		bgDrawable = getContext().getResources().getDrawable(R.drawable.score_round_bg);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		canvas.drawColor(this.bgColor);// 清空画布

		// The cache is built on the first draw after measuring.
		if (cacheBitmap == null) {
			this.drawProgress();
		}

		this.camera.save();
		this.camera.rotateX(degrees);
		this.camera.getMatrix(matrix);
		this.camera.restore();
		// The translations move the rotation pivot from the origin to the view centre.
		this.matrix.preTranslate(-this.viewWidth / 2, -this.viewHeight / 2);
		matrix.postTranslate(this.viewWidth / 2, this.viewHeight / 2);

		// Alpha falls linearly from 255 at 0 degrees to 0 at 90, and is only applied once below
		// 50, beyond about 72 degrees; 80 degrees gives 28.
		int alpha = (int) ((90 - degrees) / 90 * 255);
		if (alpha < 50) {
			paint.setAlpha(alpha);
		}
		paint.setAntiAlias(true);
		canvas.drawBitmap(cacheBitmap, matrix, paint);
	}

	/**
	 * 生成进度条图象
	 */
	private void drawProgress() {
		// Before onMeasure there is no size, so there is no bitmap to draw into.
		if (this.viewWidth <= 0 || this.viewHeight <= 0) {
			return;
		}
		this.ensureBitmap();
		Canvas canvas = this.canvasBuffer;
		// The paint is shared with onDraw, so it is reset here to drop any alpha or shader left
		// from before.
		this.paint.reset();
		this.paint.setAntiAlias(true);

		canvas.drawColor(this.bgColor);// 清空画布

		this.bgDrawable.draw(canvas);
		this.arcRect.left = this.progressGap;
		this.arcRect.top = this.progressGap;
		this.arcRect.right = viewWidth - this.progressGap;
		this.arcRect.bottom = viewHeight - this.progressGap;
		this.paint.setStrokeWidth(borderWidth);// 画笔宽度
		this.paint.setStyle(Paint.Style.STROKE);
		this.paint.setAlpha(255);

		canvas.save();
		// drawArc angle 0 is the 3 o'clock position; rotating by startAngle about the centre moves
		// the start, so the default 90 begins at the bottom and sweeps clockwise. The gradient
		// rotates with it.
		canvas.rotate(this.startAngle, this.viewWidth / 2, this.viewHeight / 2);
		if (progress != 0) {
			// With the gradient off both stops are startColor, giving a solid arc. The sweep
			// blends around the whole circle, so a 25% arc of 90 degrees shows only the first
			// quarter of the blend.
			int color = enableGradient ? endColor : startColor;
			SweepGradient gradient = new SweepGradient(viewWidth / 2, viewHeight / 2, new int[] { startColor, color },
					null);
			paint.setShader(gradient);
			canvas.drawArc(arcRect, 0, 360 * (progress / MAX_PROGRESS), false, paint);

		} else {
			// Zero progress draws the full ring in defaultColor as an empty track.
			paint.setShader(null);
			paint.setMaskFilter(null);
			paint.setColor(this.defaultColor);
			canvas.drawArc(arcRect, 0, 360, false, paint);
		}

		canvas.restore();
	}
	

	private void ensureBitmap() {
		if (cacheBitmap == null) {
			// Created once, at the view size current on the first drawProgress call.
			cacheBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
			this.canvasBuffer.setBitmap(cacheBitmap);
		}
	}

	public void setStartAngle(float startAngle) {
		this.startAngle = startAngle;
	}

	public void setEnbleGradient(boolean enbleGradient) {
		this.enableGradient = enbleGradient;
	}

	public void setProgress(float value) {
		progress = value;

		drawProgress();
		invalidate();
	}

	public int getProgress() {
		return (int) progress;

	}

	public void setProgressGap(int progressGap) {
		this.progressGap = progressGap;
	}

	public void setBorderWidth(int width) {
		borderWidth = width;

		drawProgress();
		invalidate();
	}

	public void setColors(int startColor, int endColor) {
		this.startColor = startColor;
		this.endColor = endColor;

		drawProgress();
		invalidate();
	}

	public void setDegrees(float degrees) {
		this.degrees = degrees;

		drawProgress();
		invalidate();
	}

	public void setBgDrawable(Drawable bg) {
		bgDrawable = bg;
	}

	public void setBgColor(int c) {
		this.bgColor = c;
	}

	public void setDefaultProgressColor(int color) {
		this.defaultColor = color;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// 测量视图大小
		int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
		int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);

		int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
		int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);

		// EXACTLY and AT_MOST both take the offered width; UNSPECIFIED gives 0, which the squaring
		// step below raises to the height.
		if (specModeWidth == MeasureSpec.EXACTLY || specModeWidth == MeasureSpec.AT_MOST) {
			viewWidth = specSizeWidth;
		} else {
			viewWidth = 0;
		}

		if (specModeHeight == MeasureSpec.AT_MOST || specModeHeight == MeasureSpec.UNSPECIFIED) {// wrap_content
			viewHeight = dpToPx(15);
		} else {
			viewHeight = specSizeHeight;
		}

		// Both sides become the larger one, so the view is square: an exact width of 200 with a
		// wrapped height gives 200 by 200.
		viewWidth = viewWidth < viewHeight ? viewHeight : viewWidth;
		viewHeight = viewWidth < viewHeight ? viewHeight : viewWidth;

		// The background drawable is stretched to the measured square, and drawProgress draws it
		// with these bounds.
		bgDrawable.setBounds(0, 0, viewWidth, viewHeight);
		setMeasuredDimension(viewWidth, viewHeight);
	}

	private int dpToPx(int dp) {
		// Adds 0.5 in the direction of the sign before truncating, so halves round away from zero:
		// 15 dp at density 2.625 is 39.375 + 0.5, truncated to 39.
		return (int) ((dp >= 0 ? 1 : -1) * 0.5f + dp * getContext().getResources().getDisplayMetrics().density);
	}
}
