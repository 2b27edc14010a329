/*
 * Draws a circular progress ring: a full background ring, a centred percentage label, and a
 * progress arc starting at twelve o'clock and running clockwise, with round dots capping both ends
 * of the arc. Defaults come from colour resources and ScreenAdapter-scaled sizes in the instance
 * initializer, which runs before each constructor body. setMax and setProgress keep progress
 * between 0 and max under the instance lock, and setProgress schedules a redraw. Geometry uses the
 * width alone, so the view is expected to be square.
 */
package com.os.soft.osssq.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.pelrimex.lottery.R;

import app.common2.ScreenAdapter;

public class RoundProgressBar extends View {

	private  Paint paint ;
	private TextPaint textPaint ;

	// ##########################色##########################//
	//圆环颜色
	private int cricleColor;
	//进度颜色
	private int cricleProgressColor;
	//文字颜色
	private int textColor;
	//文大小
	private float textSize;
	//prgressbar幅度
	private float roundWidth;
	//最大值
	private int max;
	//当前进度
	private int progress;
	//是否显示中间文字
	private boolean showText;
	//显示风格
	private int style;

	/**
	 * STYLE_STROKE draws the arc, end dots and label; STYLE_FILL draws a filled pie wedge and no
	 * label.
	 */
	public static final int STYLE_STROKE = 0;
	public static final int STYLE_FILL = 1;

	public RoundProgressBar(Context context) {
		this(context, null);
	}

    {
		paint = new Paint();
		textPaint = new TextPaint();
		cricleColor = getContext().getResources().getColor(R.color.common_tab_btn_bg);
		cricleProgressColor = getContext().getResources().getColor(R.color.bg_caption);
		textColor = getContext().getResources().getColor(R.color.bg_caption);
		textSize = ScreenAdapter.getInstanceCached().scaleInt(84);
		roundWidth = ScreenAdapter.getInstanceCached().scaleInt(46);
		max = 100;
		showText = true;
		style = STYLE_STROKE;
	}
	public RoundProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		/**
		 * 画最外层的大圆
		 */
		//获取圆心x坐标
		int centre = getWidth() / 2;
		// The stroke is centred on the radius, so subtracting half the ring width keeps the ring
		// inside the view; e.g. width 200 and roundWidth 46 give radius 100 - 23 = 77.
		int radius = (int) (centre - roundWidth / 2); //圆环的半径
		paint.setColor(cricleColor); //设置圆环的颜
		paint.setStyle(Paint.Style.STROKE); //设置空心
		paint.setStrokeWidth(roundWidth); //设置圆环的宽度
		paint.setAntiAlias(true); //消除锯齿
		canvas.drawCircle(centre, centre, radius, paint); //画出圆
		
		/**
		 * 画进度百分比
		 */
		textPaint.setStrokeWidth(0);
		textPaint.setColor(textColor);
		textPaint.setTextSize(textSize);
		textPaint.setAntiAlias(true); // 设置画笔为抗锯齿
		textPaint.setTextAlign(Paint.Align.CENTER);//居中
		
		int percent = (int)(((float)progress / (float)max) * 100);  //中间的进度百分比，先转换成float在进行除法运算，不然都为0
		// A progress of 0 is still labelled 1%.
		if(percent < 1){
			percent = 1;
		}
		Paint.FontMetricsInt fm =new Paint.FontMetricsInt();
	    textPaint.getFontMetricsInt(fm);
	     // Centres the text box vertically: with centre 100, top -40 and bottom 10, baseline =
	     // (200 - 10 - 40) / 2 + 40 = 115, so the glyphs span 75 to 125.
	     int baseline =(centre*2 - fm.bottom + fm.top)/2 - fm.top;
		if(showText && percent != 0 && style == STYLE_STROKE){
			canvas.drawText(percent+"%", centre,	baseline, textPaint); //画出进度百分比
		}

		/**
		 * 画进度条
		 */
		//设置进度是实心还是空心
		paint.setStrokeWidth(roundWidth); //设置圆环的宽度
		paint.setColor(cricleProgressColor);  //设置进度的颜
		RectF oval = new RectF(centre - radius, centre - radius, centre
				+ radius, centre + radius);  //用于定义的圆弧的形
		
		Paint roundPaint= new Paint();
		roundPaint.setColor(cricleProgressColor); //设置球颜色
		roundPaint.setAntiAlias(true); //消除锯齿
		
		float mX = centre;
		float mY = centre;
		float radiusM =  radius;
		float mRoundRadius = roundWidth/2; //小球半径

		switch (style) {
		case STYLE_STROKE:{
			paint.setStyle(Paint.Style.STROKE);

			// Integer degrees, and a max of 0 draws no arc. Example: progress 25 of 100 gives 90.
			int sweep = max > 0 ? progress * 360 / max : 0; //sweep角度
			canvas.drawArc(oval, 270f, sweep , false, paint); //根据进度画圆弧
			
			// Dots are drawn only for a partial arc, so sweep here is from 0 to 359 and pointX and
			// pointY never reach their final branch.
			if(progress >0 && progress<max){
				float n_x = pointX(mX , radiusM , sweep);//圆球X坐标
				float n_y = pointY(mY , radiusM , sweep);//圆球Y坐标
				canvas.drawCircle(n_x, n_y , mRoundRadius, roundPaint); //小球开始
				// The top of the ring lies at y = centre - radius = roundWidth / 2, so this dot
				// caps the arc where it starts at 270 degrees.
				canvas.drawCircle(mX, mRoundRadius, mRoundRadius, roundPaint); //小球结束
			}
			break;
		}
		case STYLE_FILL:{
			paint.setStyle(Paint.Style.FILL_AND_STROKE);  //设置填充
			// Because setMax and setProgress clamp progress to max, a nonzero progress implies a
			// positive max, so this division never divides by zero.
			if(progress !=0)
				canvas.drawArc(oval, 270f, 360 * progress / max, true, paint);  //// 根据进度画圆弧
			break;
		}
		default:break;
		}
	}
	
	/**
	 * Returns the x of the point at angle degrees clockwise from the top of a circle of radius A
	 * centred at mX; every branch reduces to mX + A·sin(angle), with pi taken as 3.14 and exact
	 * values used at 90, 180 and 270. Example: angle 90 gives mX + A.
	 */
	public float pointX(float mX,float A , int angle){
		double REdeg = 3.14;
		float nX = mX;
		if(angle < 90){
			nX = (float) (mX + (Math.sin(angle*REdeg / 180)*A));
		}else if(angle == 90){
			nX = mX + A;
		}else if(angle < 180){
			nX = (float) (mX + (Math.sin(REdeg*(180-angle) / 180)*A));
		}else if(angle == 180){
			nX = mX;
		}else if(angle < 270){
			nX = (float) (mX - (Math.sin(REdeg*(angle - 180) / 180)*A));
		}else if(angle == 270){
			nX = mX - A;
		}else if(angle < 360){
			nX = (float) (mX - (Math.sin(REdeg*(360-angle) / 180)*A));
		}else{
			nX = 0;
		}
		return nX;
	}
	
	/**
	 * Companion to pointX: every branch reduces to mY - A·cos(angle) because screen y grows
	 * downward, so angle 0 gives mY - A, the top of the circle.
	 */
	public float pointY(float mY,float A , int angle){
		double REdeg = 3.14;
		float nY = mY;
		if(angle < 90){
			nY = (float) (mY - (Math.cos(angle*REdeg / 180)*A));
		}else if(angle == 90){
			nY = mY;
		}else if(angle < 180){
			nY = (float) (mY + (Math.cos(REdeg*(180 - angle) / 180)*A));
		}else if(angle == 180){
			nY = mY + A;
		}else if(angle < 270){
			nY = (float) (mY + (Math.cos(REdeg*(angle - 180) / 180)*A));
		}else if(angle == 270){
			nY = mY;
		}else if(angle < 360){
			nY = (float) (mY - (Math.cos(REdeg*(360 - angle) / 180)*A));
		}else{
			nY = 0;
		}
		return nY;
	}


	public synchronized int getMax() {
			return max;
	}
	/**
	 * 设置进度的最大
	 * @param max
	 */
	public synchronized void setMax(int max) {
		if(max < 0){
			throw new IllegalArgumentException("max not less than 0");
		}
		this.max = max;
		// Lowering max below the current progress pulls progress down with it.
		if(progress > max){
			progress = max;
		}
	}

	/**
	 * 获取进度.需要同步
	 * @return
	 */
	public synchronized int getProgress() {
		return progress;
	}

	/**
	 * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
	 * 刷新界面调用postInvalidate()能在非UI线程刷新
	 * @param progress
	 */
	public synchronized void setProgress(int progress) {
		if(progress < 0){
			throw new IllegalArgumentException("progress not less than 0");
		}
		if(progress > max){
			progress = max;
		}
		if(progress <= max){
			this.progress = progress;
			postInvalidate();
		}
	}

	public int getCricleColor() {
		return cricleColor;
	}

	/**
	 * The colour and size setters do not request a redraw; changes appear on the next draw.
	 */
	public void setCricleColor(int cricleColor) {
		this.cricleColor = cricleColor;
	}

	public int getCricleProgressColor() {
		return cricleProgressColor;
	}

	public void setCricleProgressColor(int cricleProgressColor) {
		this.cricleProgressColor = cricleProgressColor;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public float getTextSize() {
		return textSize;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public float getRoundWidth() {
		return roundWidth;
	}

	public void setRoundWidth(float roundWidth) {
		this.roundWidth = roundWidth;
	}

}
