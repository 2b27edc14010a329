/*
 * Draws a fixed-size rocket progress bar: a background drawable, then a left-aligned slice of a
 * progress image whose width follows progress / maxProgress. The progress drawable is rendered
 * once into progressBitmap at construction, and each onDraw crops a new bitmap of the needed width
 * from it. The view always measures to the scaled 166 by 71 size.
 */
package com.os.soft.osssq.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.pelrimex.lottery.R;

import app.common2.ScreenAdapter;

public class RocketProgressBar extends View {
	private int barWidth = 0;
	private int barHeight = 0;
	private Drawable backgroundDrawable;
	private Bitmap clipBitmap;
	private volatile Bitmap progressBitmap;
	private int progress = 0;
	private int maxProgress = 100;

	public RocketProgressBar(Context context) {
		super(context);
		initViews(context);
	}

	public RocketProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public RocketProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	private void initViews(Context context) {
		barWidth = ScreenAdapter.getInstanceCached().scaleInt(166);
		barHeight = ScreenAdapter.getInstanceCached().scaleInt(71);
		backgroundDrawable = context.getResources().getDrawable(R.drawable.rocket_progress_bg);
		backgroundDrawable.setBounds(0, 0, barWidth, barHeight);
		Drawable progressDrawable = context.getResources().getDrawable(R.drawable.rocket_progress);

		// An opaque drawable can use the smaller RGB_565 format; any transparency needs ARGB_8888.
		Config config = progressDrawable.getOpacity() != PixelFormat.OPAQUE ? Config.ARGB_8888 : Config.RGB_565;
		progressBitmap = Bitmap.createBitmap(barWidth, barHeight, config);
		Canvas canvas = new Canvas(progressBitmap);
		progressDrawable.setBounds(0, 0, barWidth, barHeight);
		progressDrawable.draw(canvas);
		clipBitmap = Bitmap.createBitmap(progressBitmap, 0, 0, 1, progressBitmap.getHeight());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		backgroundDrawable.draw(canvas);
		// Progress 50 of 100 on a 166 px bar gives 83 px. At least 1 px is kept because a bitmap
		// cannot have zero width, and anything wider than the image is capped one pixel short of
		// it.
		float width = progress * 1.0f / maxProgress * barWidth;
		if (width < 1)
			width = 1;
		else if (width > progressBitmap.getWidth()) {
			width = progressBitmap.getWidth() - 1;
		}
		clipBitmap = Bitmap.createBitmap(progressBitmap, 0, 0, (int) width, progressBitmap.getHeight());
		canvas.drawBitmap(clipBitmap, 0, 0, null);
		clipBitmap.recycle();
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	public int getMaxProgress() {
		return this.maxProgress;
	}

	public void setMaxProgress(int max) {
		// Does not invalidate; the new maximum applies on the next draw.
		this.maxProgress = max;
	}

	@Override
	 protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(this.barWidth, this.barHeight);
	}

}
