/*
 * Draws a circular progress ring. It paints a filled background disc, then a stroked arc swept
 * clockwise from the 3 o'clock point in proportion to progress/maxProgress, then an optional
 * percent label and an optional point icon at the arc's end. setProgress redraws at once.
 * setProgressWithAnimation caps the target, resets progress to zero and posts a
 * CircleProgressRunnable on handler; that runnable shares progress and animTarget with the view.
 * onMeasure stores the width and height that onDraw and updatePointPosition use.
 */
package com.os.soft.osssq.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.pelrimex.lottery.R;
import app.config2.ConfigIds;
import app.common2.ScreenAdapter;

/**
 * 自定义圆形进度
 * */
public class CircleProgressBar extends View {
	private int arcColor = 0;
	private int arcAlpha = 100;
	// 弧形的矩阵区域
	private RectF arcBounds;
	private Paint paint;
	// 最大进度
	private float maxProgress = 100;
	// 当前进度
	float progress = 0;

	private Drawable pointDrawable;

	private float pointX;
	private float pointY;

	ProgressStopListener progressStopListener;
	//线条宽度
	private int borderWidth=ConfigIds.getLineWidth()*3;
	//文字大小
	private int textSize=ConfigIds.getTextSize28();
	//弧形距离外围边距大小
	private int padding=ScreenAdapter.getInstanceCached().scaleInt(25);
	//是否启用显示文字
	private boolean enableText=false;
	//是否启用显示进度图标
	private boolean enablePoint=true;
	/**
	 * 动画的最大值
	 */
	float animTarget=0;
	/**
	 * 进度颜色 默认-1 白色
	 */
	private int progressColor=-1;
	/**
	 * 渐变色
	 */
	private int gradientColor1=0;
	private int gradientColor2=0;
	/**
	 * 启用进度渐变色
	 */
	private boolean enableGradient=true;
	/**
	 * Set in onMeasure; both stay 0 until the first measure pass.
	 */
	private int width;
	private int height;
	/**
	 * Created during construction, so it posts to the looper of the thread that builds the view.
	 */
	Handler handler=new Handler();
	/**
	 * One runnable is reused, so a pending run can be removed before the next one is posted.
	 */
	private Runnable animRunnable=new CircleProgressRunnable(this);
	private TextPaint textPaint=new TextPaint(Paint.ANTI_ALIAS_FLAG);

	public CircleProgressBar(Context context) {
		super(context);
		init();
	}

	public CircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		arcBounds = new RectF();
		pointDrawable=getResources().getDrawable(R.drawable.lt_progress_point);
	
		gradientColor1=getContext().getResources().getColor(R.color.border_tran_white);
		gradientColor2=Color.WHITE;
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A fresh Paint on each frame means a shader from an earlier frame never carries over once
		// the gradient is turned off.
		paint = new Paint();
		paint.setAntiAlias(true);
		canvas.drawColor(Color.TRANSPARENT);
		paint.setStyle(Paint.Style.FILL);
		// The ring's bounds are inset by padding on every side of the measured size.
		arcBounds.left=padding;
		arcBounds.top=padding;
		arcBounds.right=width-padding;
		arcBounds.bottom=height-padding;
		paint.setColor(arcColor);
		paint.setAlpha(arcAlpha);
		// A 360 degree sweep with FILL style paints a full disc in arcColor at arcAlpha.
		canvas.drawArc(arcBounds, 0, 360, false, paint);
		paint.setColor(progressColor);
		paint.setStrokeWidth(borderWidth);
		paint.setStyle(Paint.Style.STROKE);
		// When enabled, the shader replaces progressColor. The four colours are spaced evenly
		// round the circle, so the blend from gradientColor1 to gradientColor2 fills only the
		// first third and the rest is gradientColor2.
		if(enableGradient){
			SweepGradient gradient=new SweepGradient(width/2, height/2, 
					new int[]{gradientColor1,gradientColor2,gradientColor2,gradientColor2}, null);
			paint.setShader(gradient);
		}
		// The progress arc always uses alpha 100 of 255, whatever arcAlpha is.
		paint.setAlpha(100);
		// For example, progress 25 of 100 gives a 90 degree sweep that ends at 6 o'clock, because
		// angles grow clockwise.
		canvas.drawArc(arcBounds, 0, progress / maxProgress * 360, false, paint);
		if(enableText){
			// The percent is cut down, not rounded, so 99.9 of 100 shows 99%.
			String text=""+(int)(progress/maxProgress*100)+"%";
			textPaint.setColor(Color.WHITE);
			textPaint.setTextAlign(Align.CENTER);
			textPaint.setFakeBoldText(true);
			textPaint.setTextSize(textSize);
			FontMetrics fm=textPaint.getFontMetrics();
			float fontHeight=(fm.bottom-fm.top);
			//计算基准线的位置
			float baseLine=(float)height-(height-fontHeight)/2.0f-fm.bottom;
			canvas.drawText(text, width/2, baseLine, textPaint);
		}

		// No icon is drawn at zero progress. The icon is a square with sides of 2*padding, centred
		// on the arc's end.
		if (progress!= 0 && enablePoint) {
			updatePointPosition(progress/maxProgress*360);
			pointDrawable.setBounds((int)pointX-padding, (int)pointY-padding,
					(int)pointX+padding, (int)pointY+padding);
			pointDrawable.draw(canvas);
		}
	}

	/**
	 * Turns a sweep angle into the arc's end point, with y growing downward. Each quadrant folds
	 * the angle, giving the same point as cx+r*cos and cy+r*sin. cy equals cx, which relies on the
	 * square size from onMeasure. For example, width 200 and padding 25 give r=75, and 90 degrees
	 * gives (100, 175).
	 */
	private void updatePointPosition(float progress) {
		float cx=width/2;
		float cy=cx;
		float r=(width-2*padding)/2;
		if(progress< 90){
			float angle=(float)(progress*Math.PI/180);
			pointX=cx+r*(float)Math.cos(angle);
			pointY=cy+r*(float)Math.sin(angle);
		}else if(progress==90){
			pointX=cx;
			pointY=cy+r;
		}else if(progress>90&&progress<180){
			float angle=(float)((180-progress)*Math.PI/180);
			pointX=cx-r*(float)Math.cos(angle);
			pointY=cy+r*(float)Math.sin(angle);
		}else if(progress==180){
			pointX=cx-r;
			pointY=cy;
		}else if(progress>180&&progress<270){
			float angle=(float)((progress-180)*Math.PI/180);
			pointX=cx-r*(float)Math.cos(angle);
			pointY=cy-r*(float)Math.sin(angle);
		}else if(progress==270){
			pointX=cx;
			pointY=cy-r;
		}else{
			float angle=(float)((360-progress)*Math.PI/180);
			pointX=cx+r*(float)Math.cos(angle);
			pointY=cy-r*(float)Math.sin(angle);
		}
	}

	// 设置最大进度
	public void setMaxProgress(float maxProgress) {
		this.maxProgress = maxProgress;
	}

	/**
	 * The float maximum is cut to an int.
	 */
	public int getMaxProgress(){
		return (int) this.maxProgress;
	}

	// 以动画方式设置当前进度
	public void setProgressWithAnimation(float progress) {
		// The target is capped at maxProgress and progress restarts from zero. Removing callbacks
		// first stops a repeat call from leaving two pending runs.
		animTarget=progress>maxProgress?maxProgress:progress;
		this.progress=0;
		handler.removeCallbacks(animRunnable);
		handler.post(animRunnable);
	}
	/**
	 * 设置立即的进度
	 */
	public void setProgress(float progress){
		this.progress=progress;
		invalidate();
	}

	/**
	 * A fractional progress is cut to an int here.
	 */
	public int getProgress() {
		return (int) progress;
	}
	//设置弧形背景颜色及透明度
	public void setArcColorAndAlpha(int argb, int alpha) {
		this.arcColor = argb;
		this.arcAlpha=alpha;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
		// Width takes the spec size unless the mode is UNSPECIFIED, when it is 0. Height uses the
		// spec size only when EXACTLY and falls back to 15dp otherwise. The larger value then
		// becomes both sides, so the view is always square: 300 wide EXACTLY with a wrap_content
		// height gives 300x300.
		width = (widthSpecMode == MeasureSpec.EXACTLY || widthSpecMode == MeasureSpec.AT_MOST)
				? widthSpecSize : 0;
		height = (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED) 
				? dp(15) : heightSpecSize;
		width=width<height?height:width;
		height=width<height?height:width;
		setMeasuredDimension(width,height);
	}

	private int dp(int dp){
		// Rounds half away from zero. For example, 15dp at density 1.5 gives 0.5+22.5, which
		// becomes 23.
		return (int) ((dp >= 0 ? 0.5f : -0.5f)+ dp * getContext().getResources().getDisplayMetrics().density);
	}
	public boolean isEnableText() {
		return enableText;
	}
	public void setEnableText(boolean enableText) {
		this.enableText = enableText;
	}
	
	public void setOnProgressStopListener(ProgressStopListener listener){
		this.progressStopListener=listener;
	}
	/**
	 * 设置线条宽度
	 */
	public void setBorderWidth(int width){
		this.borderWidth=width;
		invalidate();
	}
	public void setGradientColors(int color1,int color2){
		this.gradientColor1=color1;
		this.gradientColor2=color2;
		invalidate();
	}
	public void setEnableGradient(boolean enableGradient){
		this.enableGradient=enableGradient;
		invalidate();
	}
	

	public void setProgressColor(int color){
		this.progressColor=color;
		invalidate();
	}
	


	public void setEnablePoint(boolean enablePoint){
		this.enablePoint=enablePoint;
		invalidate();
	}
	public interface ProgressStopListener{
		/**
		 * 当设置的进度停止时调用该行数
		 */
		void onProgressStop();
	}

}
