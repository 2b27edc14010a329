/*
 * Draws lottery numbers as a grid of ball images with two-digit labels, in the order dan reds,
 * other reds, then blues, with each group sorted ascending. Numbers arrive from a Plan, from drawn
 * data or as lists through setNumberLists, and optional hit data switches matching balls to
 * highlight images. Each change goes through refresh, which recomputes rowCount and requests
 * layout and redraw. onMeasure derives the size from ballSize, the paddings, ballsPerRow and
 * rowCount, and numberAt and drawableAt map a flat index onto the three groups for onDraw.
 */
package com.os.soft.osssq.components;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindDrawable;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.utils.LotteryNumbers;
import com.os.soft.osssq.utils.PlanNumberSelector;

import java.util.Collections;
import java.util.List;

import app.common2.ScreenAdapter;

public class SimpleBallPanel extends View {
    /**
     * Filled by ButterKnife.bind in the constructor; drawBall dereferences these, so binding has
     * to happen before the first draw.
     */
    @BindDrawable(R.drawable.redball)
    Drawable redBall;
    @BindDrawable(R.drawable.blueball)
    Drawable blueBall;
    @BindDrawable(R.drawable.reddanball)
    Drawable redDanBall;
    @BindDrawable(R.drawable.orangeball)
    Drawable redHited;
    @BindDrawable(R.drawable.azureball)
    Drawable blueHited;
    private int ballsPerRow = 7;
    private List<Integer> redHitNumbers = Collections.emptyList();
    private List<Integer> blueHitNumbers = Collections.emptyList();
    private  TextPaint textPaint  = null;
    private int rowCount ;
    private int ballSize;
    private   int horizontalPadding;
    private  int verticalPadding;
    private List<Integer> blueNumbers;
    private List<Integer> redDanNumbers;
    private List<Integer> redNumbers;
    private Paint.FontMetrics fontMetrics; //文字绘制
    private boolean hideNumbers;


    {
         textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(ScreenAdapter.getInstanceCached().scaleInt(32));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        rowCount = 0;
        ballSize = ScreenAdapter.getInstanceCached().scaleInt(56);
        horizontalPadding = ScreenAdapter.getInstanceCached().scaleInt(31);
        verticalPadding = ScreenAdapter.getInstanceCached().scaleInt(20);
        blueNumbers = Collections.emptyList();
        redDanNumbers = Collections.emptyList();
        redNumbers = Collections.emptyList();
        fontMetrics = new Paint.FontMetrics();
    }
    public SimpleBallPanel(Context context) {
        this(context, null);
    }

    public SimpleBallPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this);
    }
    public void showPlan(Plan plan) {
        // hideNumbers is never reset, so after showPlan every later draw labels the balls with *
        // instead of numbers.
        hideNumbers = true;
        fillPlan(plan);
    }
    public <T extends Plan> void fillPlan(@NonNull T plan) {
        checkNotNull(plan);
        // The plan's dan numbers become the dan group and its drag numbers the plain red group.
        List<Integer> blue = PlanNumberSelector.getBlueNumbers(plan.getPlanNumbers());
        setNumberLists(PlanNumberSelector.getDanNumbers(plan.getPlanNumbers()), PlanNumberSelector.getDragNumbers(plan.getPlanNumbers()), blue);
    }

    public void setDrawnData(DrawnData drawnData) {
        checkNotNull(drawnData);
        setNumbers(LotteryNumbers.extractRedFromData(drawnData), LotteryNumbers.extractBlueFromData(drawnData));
    }

    public void setNumbers(List<Integer> red, List<Integer> blue) {
        // Red and blue only; any previous dan numbers are cleared.
        setNumberLists(null, red, blue);
    }

    public void setNumberLists(@Nullable List<Integer> redDan, List<Integer> red, List<Integer> blue) {
        // A null or empty dan list becomes the shared empty list.
        if (redDan != null && !redDan.isEmpty()) {
            // Sorting happens in place on the caller's list, which must therefore be mutable; the
            // stored list is an unmodifiable view, so later changes made by the caller still show.
            Collections.sort(checkNotNull(redDan));
            redDanNumbers = Collections.unmodifiableList(redDan);
        } else {
            redDanNumbers = Collections.emptyList();
        }
        Collections.sort(checkNotNull(red));
        Collections.sort(checkNotNull(blue));
        redNumbers = (Collections.unmodifiableList(red));
        blueNumbers = Collections.unmodifiableList(blue);
        refresh();
    }
    public void setHitData(DrawnData drawnData) {
        // Null data or null numbers clears both hit lists, so no ball is highlighted.
        if(drawnData == null || drawnData.getNumbers() == null) {
            blueHitNumbers = Collections.emptyList();
            redHitNumbers = Collections.emptyList();
            refresh();
            return;
        }
        redHitNumbers = LotteryNumbers.extractRedFromData(drawnData);
        blueHitNumbers = LotteryNumbers.extractBlueFromData(drawnData);
        refresh();
    }
    public void setBallCountPerRow(int ballCountPerRow) {
        checkArgument(ballCountPerRow > 0, "size: %s must > 0", ballCountPerRow);
        this.ballsPerRow = ballCountPerRow;
        refresh();
    }

    public void setHorizentalIntervalPadding(int horizentalIntervalPadding) {
        checkArgument(horizentalIntervalPadding > 0, "padding: %s (must > 0)", horizentalIntervalPadding);
        this.horizontalPadding = horizentalIntervalPadding;
        refresh();
    }
    private void refresh() {
        int div = getTotalCount()/ ballsPerRow;
        // rowCount is total / ballsPerRow rounded up; e.g. 10 balls at 7 per row give 1 + 1 = 2
        // rows.
        rowCount = (int)Math.ceil(div + (getTotalCount() % ballsPerRow == 0 ? 0 : 1));
        requestLayout();
        invalidate();

    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int totalCount=  getTotalCount();
        for(int i=0; i <totalCount; i++) {
            int number = numberAt(i );
            Drawable ball = drawableAt(i );
            drawBall(canvas, i, ball);
            if(hideNumbers){
                drawLabel(canvas, i,  "*" );
            } else {
                // %02d pads single digits, e.g. 5 becomes 05.
                drawLabel(canvas, i,  String.format("%02d", number) );
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The natural size leaves no padding after the last column or row; e.g. 7 balls of 56 with
        // padding 31 give 7 * 87 - 31 = 578.
        int computedWidth = (ballSize + horizontalPadding) * ballsPerRow -horizontalPadding ;
        int computedHeight =  (ballSize +verticalPadding) * rowCount - verticalPadding;
        int widthSize = resolveSize(computedWidth, widthMeasureSpec);
        int heightSize = resolveSize(computedHeight, heightMeasureSpec);
        // When the parent imposes another width, the gap is recalculated to spread the balls
        // across it, e.g. width 600 gives (600 - 7 * 56) / 6 = 34; the field keeps this value for
        // later measures.
        if(widthSize != computedWidth) {
            if(ballsPerRow == 1) {
                horizontalPadding = 0;
            } else {
                horizontalPadding = (widthSize - ballSize*ballsPerRow)/(ballsPerRow -1);
            }
        }
        if(heightSize != computedHeight){
            if(rowCount== 1) {
                verticalPadding = 0;
            } else {
                verticalPadding = (heightSize - ballSize*rowCount)/(rowCount -1) ;
            }
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    private int numberAt(int i) {
        int number;
        // Index order is dan, then red, then blue; e.g. with 2 dan, 4 red and 1 blue, i = 6 maps
        // to blue index 0.
        if(i < redDanNumbers.size()){
            number = redDanNumbers.get(i);
        } else if (i < redDanNumbers.size() + redNumbers.size()) {
            number = redNumbers.get(i - redDanNumbers.size());
        } else {
            int j = i - redDanNumbers.size() - redNumbers.size();
            number = blueNumbers.get(j);
        }
        return number;
    }
    private Drawable drawableAt(int i ) {
        Drawable ball;
        // The hit test comes first, so a hit dan ball shows the same image as a hit plain red
        // ball.
        if(i < redDanNumbers.size() + redNumbers.size()
                && redHitNumbers.contains(numberAt(i))){
            ball = redHited;
        } else  if(i < redDanNumbers.size()){
            ball = redDanBall;
        } else if (i < redDanNumbers.size() + redNumbers.size()) {
            ball = redBall;
        } else if(blueHitNumbers.contains(numberAt(i))){
            ball = blueHited;
        } else {
            ball = blueBall;
        }
        return ball;
    }
    private void drawLabel(Canvas canvas, int i , String number) {
        textPaint.getFontMetrics(fontMetrics);
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        // Baseline that centres the text box vertically within a first-row ball; the row offset is
        // added when drawing.
        float y = ballSize - (ballSize - textHeight)/2 - fontMetrics.bottom;
        canvas.drawText(number, (i % ballsPerRow) * (ballSize + horizontalPadding) + ballSize / 2, y + (i / ballsPerRow) * (ballSize + verticalPadding), textPaint);
    }
    private void drawBall(Canvas canvas, int i, Drawable drawable) {
       // The column is i % ballsPerRow and the row is i / ballsPerRow, and each step is one ball
       // plus its padding.
       int left = (ballSize+ horizontalPadding) *  (i % ballsPerRow);
        int top = (ballSize+ verticalPadding) * ( (i / ballsPerRow) );
        drawable.setBounds(left, top, left +ballSize, top+ballSize);
        drawable.draw(canvas);
    }
    private int getTotalCount() {
        return blueNumbers.size()+ redDanNumbers.size() + redNumbers.size();
    }
}
