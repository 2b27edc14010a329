/*
 * Draws a horizontal progress line. onDraw draws a thin full-length track with a dot at its end,
 * then a thicker segment over it whose length is barWidth scaled by progress/maxProgress. All
 * sizes are scaled once at construction.
 */
package com.os.soft.osssq.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;

import com.pelrimex.lottery.R;
import app.common2.ScreenAdapter;

public class ExpertExperienceProgress extends View {
	private Paint paint=new Paint();
	private int barWidth=0;
	private int strokeWidth=0;
	private int maxProgress=100;
	private int progress;
	private int pointRadius=0;
	private int baseY=0;
	public ExpertExperienceProgress(Context context) {
		super(context);
		initPaintAndSizes();
		
	}
	
	public ExpertExperienceProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaintAndSizes();
	}
	public ExpertExperienceProgress(Context context,AttributeSet attrs,int defStyle){
		super(context,attrs,defStyle);
		initPaintAndSizes();
	}
	private void initPaintAndSizes(){
		barWidth=ScreenAdapter.getInstanceCached().scaleInt(560);
		strokeWidth=ScreenAdapter.getInstanceCached().scaleInt(8);
		pointRadius=ScreenAdapter.getInstanceCached().scaleInt(4);
		baseY=ScreenAdapter.getInstanceCached().scaleInt(10);
		paint.setStyle(Style.FILL);
		paint.setAntiAlias(true);
		paint.setColor(getResources().getColor(R.color.text_white));
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The track uses a 2 px stroke. The filled part is drawn over it with strokeWidth, so the
		// thin track shows only beyond the progress end.
		paint.setStrokeWidth(2);
		canvas.drawLine(0, baseY, barWidth, baseY, paint);
		canvas.drawCircle(barWidth, baseY, pointRadius, paint);
		paint.setStrokeWidth(strokeWidth);
		// Multiplying before dividing keeps the integer result exact enough. For example, barWidth
		// 560 and progress 37 give 20720/100=207.
		canvas.drawLine(0, baseY, barWidth*progress/maxProgress, baseY, paint);
	}
	
	/**
	 * 设置百分比，进度值百分比
	 */
	public void setProgress(int progress){
		// Values at or above maxProgress are capped at it.
		this.progress= (progress>=maxProgress)?maxProgress:progress;
		invalidate();
	}
}
