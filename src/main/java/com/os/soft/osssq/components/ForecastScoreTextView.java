/*
 * Paints a pill-shaped background behind a TextView's text: a half-circle on the left, a rectangle
 * out to the right edge, and a faint white strip at the far right. The fill colour comes from the
 * first styleable attribute or from setBackColor, and a value of 0 (transparent) turns all of this
 * painting off. animateTo stores a target value, sets the progress back to zero and reposts the
 * ScoreTextAnimator runnable on the view's Handler. It removes any queued run first, so no earlier
 * post is left waiting.
 */
package com.os.soft.osssq.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pelrimex.lottery.R;

import java.text.DecimalFormat;

import app.common2.ScreenAdapter;

public class ForecastScoreTextView extends TextView {

    public ForecastScoreTextView(Context context) {
        super(context);
    }

    public ForecastScoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ForecastScoreTextView(Context context,
                                 AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private RectF arcRect = new RectF();

    /**
     * Width of the lighter strip at the right edge, scaled from 8 base units.
     */
    private int highlightWidth = ScreenAdapter.getInstanceCached().scaleInt(8);

    private void readAttributes(Context context, AttributeSet attrs) {

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.com_os_soft_osssq_components_ForecastScoreTextView);

            try {
                // Reads index 0 of the styleable array. When the attribute is absent the colour
                // stays transparent, which disables the background drawing.
                backColor = array.getColor(0, Color.TRANSPARENT);
            } finally {
                array.recycle();
            }
        }
    }

    private Paint paint = new Paint();

    /**
     * The new colour is used at the next draw; this method does not request a redraw.
     */
    public void setBackColor(int color) {
        backColor = color;
    }

    private int backColor = Color.TRANSPARENT;

    int duration = 500;
    Handler handler = new Handler();

    float value, animProgress;

    public void animateTo(float to) {

        value = to;
        animProgress = 0;

        handler.removeCallbacks(updater);
        handler.post(updater);
    }

    DecimalFormat decimalFormat = new DecimalFormat("#.0");

    private Runnable updater = new ScoreTextAnimator(this);

    @Override
    protected void onDraw(Canvas canvas) {

        // Color.TRANSPARENT is 0, so by default all of the background work is skipped.
        if (backColor != 0) {

            paint.setAntiAlias(true);

            int width = getMeasuredWidth(), height = getMeasuredHeight();

            // 背景半圆
            arcRect.top = 0;
            arcRect.bottom = height;

            arcRect.left = 0;
            // Forms a square of height by height at the left edge; sweeping from 90 to 270 degrees
            // fills its left half, giving a rounded end with radius height/2.
            arcRect.right = height;

            paint.setColor(backColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawArc(arcRect, 90, 180, false, paint);

            // 偏移半像素再画一次半圆
            arcRect.top = 0.5f;
            arcRect.bottom = height;

            arcRect.left = 0.5f;
            arcRect.right = height;
            canvas.drawArc(arcRect, 90, 180, false, paint);

            // 矩形部分
            arcRect.top = 0;
            arcRect.bottom = height;

            // The rectangle starts at the arc's centre, height / 2 in integer division, so it
            // overlaps the half-circle. For example, with height 40 and width 200 it spans x from
            // 20 to 200.
            arcRect.left = height / 2;
            arcRect.right = width;

            canvas.drawRect(arcRect, paint);

            // 高亮
            arcRect.top = 0;
            arcRect.bottom = height;

            arcRect.left = width - highlightWidth;
            arcRect.right = width;

            // White at alpha 50 of 255 over the fill lightens the last highlightWidth pixels. The
            // paint colour is set back to backColor at the next draw.
            paint.setARGB(50, 255, 255, 255);
            canvas.drawRect(arcRect, paint);
        }

        // The text is drawn last, on top of the background.
        super.onDraw(canvas);
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    private String format;
}
