/*
 * An animated path shown while a forecast runs. A dot traces a large ring, then a quarter of a
 * smaller circle beside it, then a straight line to the right that ends in a filled dot. A faint
 * circle sits inside the ring. currentValue is the distance along this path, and onDraw maps it to
 * the segment being drawn. startAnimation resets currentValue and posts a
 * ForecastAnimationRunnable on handler. initSizes computes the segment lengths at construction and
 * again after every measure.
 */
package com.os.soft.osssq.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.pelrimex.lottery.R;
import app.common2.ScreenAdapter;

/**
 * 公式运算期间显示的动画View
 */
public class ForecastAnimationView extends View {
	private Paint paint=new Paint();
	private int arcRadius=0;
	int ringRadius=0;
	int smallRadius=0;
	private float pointX;
	private float pointY;
	private int viewHeight=0;
	private int viewWidth=0;
	int padding=0;
	private int pointRadius=0;
	private RectF arcBounds=new RectF();
	Handler handler=new Handler();
	double currentValue=0;
	double totalLength=0;
	double switchLength=0;
	private Runnable animRunnable=new ForecastAnimationRunnable(this);

	public ForecastAnimationView(Context context) {
		super(context);
		initSizes();
	}
	
	public ForecastAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSizes();
	}
	public ForecastAnimationView(Context context,AttributeSet attrs,int defStyle){
		super(context,attrs,defStyle);
		initSizes();
	}
	private void initSizes(){
		paint.setAntiAlias(true);
		paint.setColor(getResources().getColor(R.color.text_red));
		paint.setStyle(Style.STROKE);
		// viewWidth is set from the screen width here, which also replaces the value onMeasure
		// took from its spec.
		viewWidth=ScreenAdapter.getInstanceCached().getScreenWidth()
				-ScreenAdapter.getInstanceCached().scaleInt(56);
		paint.setStrokeWidth(3);
		arcRadius=ScreenAdapter.getInstanceCached().scaleInt(69);
		ringRadius=ScreenAdapter.getInstanceCached().scaleInt(78);
		smallRadius=ScreenAdapter.getInstanceCached().scaleInt(45);
		padding=ScreenAdapter.getInstanceCached().scaleInt(10);
		pointRadius=ScreenAdapter.getInstanceCached().scaleInt(8);
		// Path units are radius times degrees, so dividing by a radius gives degrees. The ring
		// spans ringRadius*360 units and the quarter arc spans smallRadius*90.
		switchLength=ringRadius*360;
		// The last part is the line's length. It starts at the small circle's bottom point and
		// ends with its dot at viewWidth-padding.
		totalLength=ringRadius*360+smallRadius*90+viewWidth
				-ringRadius*2-smallRadius-padding*2-pointRadius;
	}
	
	public void startAnimation(boolean fast){
		currentValue=0;
		handler.removeCallbacks(animRunnable);
		// fast starts at once; otherwise the start waits 500 ms. Removing the runnable first
		// leaves only one pending run.
		handler.postDelayed(animRunnable, fast?0:500);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The faint circle has radius arcRadius and shares the ring's centre. Its top and left are
		// inset by the difference between the two radii.
		arcBounds.top=padding+ringRadius-arcRadius;
		arcBounds.left=arcBounds.top;
		arcBounds.bottom=viewHeight-arcBounds.top;
		arcBounds.right=arcBounds.left+arcRadius*2;
		paint.setColor(getResources().getColor(R.color.border_common));
		paint.setStrokeWidth(1);
		canvas.drawArc(arcBounds, 0, 360, false, paint);
		paint.setStrokeWidth(3);
		paint.setColor(getResources().getColor(R.color.text_red));
		//修改arcBounds，代表一个大圆
		arcBounds.top=padding;
		arcBounds.left=padding;
		arcBounds.bottom=viewHeight-padding;
		arcBounds.right=padding+ringRadius*2;
		if(currentValue<=switchLength){
			// (int)currentValue/ringRadius is integer division, so the sweep grows in whole
			// degrees. For example, ringRadius 78 and currentValue 7800 give 100 degrees. The dot
			// uses float division.
			canvas.drawArc(arcBounds, 0, (int)currentValue/ringRadius, false, paint);
			if (currentValue> 0) {
				drawPointOnArc(arcBounds.left+ringRadius, arcBounds.top+ringRadius, (float)currentValue/ringRadius, ringRadius, canvas);
			}
		}else{
			canvas.drawArc(arcBounds, 0,360, false, paint);
		}
		//修改arcBounds为小圆
		arcBounds.top=padding+ringRadius-smallRadius;
		arcBounds.left=padding+ringRadius*2;
		arcBounds.bottom=viewHeight-padding-ringRadius+smallRadius;
		arcBounds.right=padding+ringRadius*2+smallRadius*2;
		// The second segment takes the next smallRadius*90 units, which is 90 degrees.
		if(currentValue>switchLength&&currentValue<=(switchLength+smallRadius*90)){
			// Starts at 180 degrees, where the small circle touches the ring, and the negative
			// sweep turns toward 90, its bottom point.
			canvas.drawArc(arcBounds,180, -(int)(currentValue-switchLength)/smallRadius, false, paint);
			drawPointOnArc(arcBounds.left+smallRadius, arcBounds.top+smallRadius, 
					(180-(int)(currentValue-switchLength)/smallRadius), smallRadius, canvas);
		}
		// Once the quarter arc is complete it stays fully drawn. A line then grows rightward from
		// the small circle's bottom point by the remaining distance.
		if(currentValue>(switchLength+smallRadius*90)){
			canvas.drawArc(arcBounds, 90, 90, false, paint);
			//绘制终点到起点之间的线
			int right=padding+ringRadius*2+smallRadius+(int)(currentValue-switchLength-smallRadius*90);
			int top=padding+ringRadius+smallRadius;
			canvas.drawLine(padding+ringRadius*2+smallRadius, padding+ringRadius+smallRadius, 
					right, top, paint);
			//绘制终点处的圆
			arcBounds.top=top-pointRadius;
			arcBounds.left=right-pointRadius;
			arcBounds.bottom=top+pointRadius;
			arcBounds.right=right+pointRadius;
			paint.setStyle(Style.FILL);
			canvas.drawArc(arcBounds, 0, 360, false, paint);
			paint.setStyle(Style.STROKE);
		}
	}
	
	/**
	 * Uses the same quadrant mapping as cx+radius*cos and cy+radius*sin of the angle in degrees,
	 * with y downward. It overwrites arcBounds for the dot, so callers must set arcBounds again
	 * before drawing with it.
	 */
	public 	void drawPointOnArc(float cx, float cy, float angle, int radius,
			Canvas canvas) {
		
		if (angle< 90) {
			float radian=(float)(angle*Math.PI/180);
			pointX=cx+(float)Math.cos(radian)*radius;
			pointY=cy+(float)Math.sin(radian)*radius;
		} else if (angle == 90) {
			pointX=cx;
			pointY=cy+radius;
		} else if (angle >90&&angle<180) {
			float radian=(float)((180-angle)*Math.PI/180);
			pointX=cx-((float)Math.cos(radian)*radius);
			pointY=cy+((float)Math.sin(radian)*radius);
		} else if (angle == 180) {
			pointX=cx-radius;
			pointY=cy;
		} else if (angle>180&&angle<270) {
			float radian=(float)((angle-180)*Math.PI/180);
			pointX=cx-((float)Math.cos(radian)*radius);
			pointY=cy-((float)Math.sin(radian)*radius);
		} else if (angle == 270) {
			pointX=cx;
			pointY=cy-radius;
		} else {
			float radian=(float)((360-angle)*Math.PI/180);
			pointX=cx+((float)Math.cos(radian)*radius);
			pointY=cy-((float)Math.sin(radian)*radius);
		}
		arcBounds.top=pointY-pointRadius;
		arcBounds.left=pointX-pointRadius;
		arcBounds.bottom=pointY+pointRadius;
		arcBounds.right=pointX+pointRadius;
		paint.setStyle(Style.FILL);
		canvas.drawArc(arcBounds,0, 360, false, paint);
		paint.setStyle(Style.STROKE);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		// viewWidth takes the spec size, or 0 when UNSPECIFIED. The height fits the ring plus
		// padding on both sides, and the measured width is viewWidth-padding.
		viewWidth = (widthSpecMode == MeasureSpec.EXACTLY || widthSpecMode == MeasureSpec.AT_MOST) ? widthSpecSize
				: 0;
		viewHeight=ringRadius*2+padding*2;
		setMeasuredDimension(viewWidth-padding, viewHeight);
		// Runs after setMeasuredDimension. It resets viewWidth, the paint colour and stroke, and
		// the path lengths.
		initSizes();
	}
}
