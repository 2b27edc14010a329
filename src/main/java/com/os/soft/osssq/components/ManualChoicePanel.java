/*
 * Draws a grid of numbered balls, 33 when ballColor is red and 16 when blue, and lets the user
 * toggle them by tapping. The constructor reads column count, ball color and text size from XML
 * attributes. initDimensions then derives ball size, gaps, padding and row count, which onMeasure,
 * onDraw and onTouchEvent all share to map between a zero-based index and a pixel position.
 * Selected, dan and fixation numbers live in three lists: onDraw picks each ball's drawable from
 * them, while toggleBall, pickRandom and the setters change them and ask for a redraw. When
 * showOmission is on, rows are spaced by verticalGap and an omission value is written under each
 * ball.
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
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import app.common2.CommonUtils2;
import app.common2.ScreenAdapter;
import app.config2.ConfigIds;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ManualChoicePanel extends View {
    /**
     * ARGB values compared against ballColor everywhere to choose between the 16-ball blue set and
     * the 33-ball red set; any other color makes getTotalBallCount return -1.
     */
    public static final int RED_COLOR = 0xffff0000;
    public static final int BLUE_COLOR = 0xff0000ff;

    private Drawable redBallDrawable = null;
    private Drawable blueBallDrawable = null;
    private Drawable blackBallDrawable = null;
    private Drawable danMutexDrawable = null;
    private Drawable fixationDrawable = null;
    /**
     * Balls per row, 8 by default and replaced by styled attribute index 2; every position formula
     * takes a division and a modulo by it.
     */
    private int columnCount = 8;
    private int ballColor = RED_COLOR;
    private float textSize = 20f;


    private int ballSize = 0;                //球的大小
    private int horizontalGap = -1;          //球之间的横向间隔
    private int totalBallCount = -1;         //球的总数
    private int rowCount = 0;
    /**
     * Margin in pixels around the grid, added before each ball's left and top and twice into the
     * measured size; -1 until initDimensions scales it.
     */
    private int padding = -1;
    /**
     * Zero-based index of the ball under the finger during a touch, drawn with the translucent
     * selectedDrawable; -1 when no ball is pressed.
     */
    private int pressedIndex = -1;
    /**
     * One-based numbers drawn with fixationDrawable; toggleBall ignores taps on them, so they stay
     * until clearFixation or clearSelection.
     */
    private List<Integer> fixationBalls = new ArrayList<Integer>();
    /**
     * One-based numbers drawn with danMutexDrawable when not selected; deselecting a ball in
     * toggleBall also drops it from here.
     */
    private List<Integer> danBalls = new ArrayList<Integer>();
    /**
     * Upper bounds on the size of selectedBalls for red and blue, checked by toggleBall through
     * getMaxSelectedCount.
     */
    private int maxRedChoice = 33;
    private int maxBlueChoice = 16;
    /**
     * Rebuilt in each onDraw with mutate(), so setting its alpha does not change other drawables
     * loaded from the same resource.
     */
    private Drawable selectedDrawable = null;
    private boolean showOmission = false;
    /**
     * Row spacing used in omission mode, leaving room under each ball for its omission text.
     */
    private int verticalGap = 0;
    /**
     * Omission counts for red (33) and blue (16); onDraw points omissionDisplayValues at the one
     * matching ballColor.
     */
    private int[] omissionValues = new int[33];
    private int[] omissionNumbers = new int[16];
    private int omissionTextColor = getResources().getColor(R.color.text_dark);
    private int omissionTextSize = ScreenAdapter.getInstanceCached().scaleInt(19);
    private int[] omissionDisplayValues = new int[33];
    /**
     * When false, drawOmission writes "--" in place of the numbers.
     */
    private boolean showOmissionValues = false;

    private TextPaint textPaint = null;
    /**
     * One-based numbers the user has chosen. getSelectedBalls returns this same object, but
     * pickRandom replaces it, so a reference taken earlier stops tracking the panel.
     */
    private ArrayList<Integer> selectedBalls = new ArrayList<Integer>();
    private OnStatusChangeListener listener;

    /**
     * Delegates with null attrs, so the drawables and dimensions are set up with default
     * attributes.
     */
    public ManualChoicePanel(Context context) {
        this(context, null);
    }

    public ManualChoicePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Loads the ball drawables, applies the styled attributes (0 text size, 1 ball color, 2 column
     * count), picks the fixation drawable by color, then sizes everything in initDimensions.
     */
    public ManualChoicePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (redBallDrawable == null) {
            redBallDrawable = getResources().getDrawable(R.drawable.redball);
        }
        if (blueBallDrawable == null) {
            blueBallDrawable = getResources().getDrawable(R.drawable.blueball);
        }
        if (blackBallDrawable == null) {
            blackBallDrawable = getResources().getDrawable(R.drawable.blackball);
        }
        if (danMutexDrawable == null) {
            danMutexDrawable = getResources().getDrawable(R.drawable.reddanmutex);
        }
        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.com_os_soft_osssq_components_ManualChoicePanel);
            // setColumnCount runs before the color attribute is read, so its row count uses the
            // default red total; initDimensions recomputes both afterwards with the final color.
            int cols = arr.getInt(2, 8);
            if (columnCount != cols) {
                setColumnCount(cols);
            }
            int bcolor = arr.getInt(1, ballColor);
            if (ballColor != bcolor) {
                ballColor = bcolor;
            }
            // initDimensions later replaces textSize with ConfigIds.getCellTextSize(), which is
            // the size the paint and onDraw use.
            textSize = arr.getFloat(0, textSize);
            arr.recycle();
        }
        // Chosen after the color attribute is read so it matches the ball color; for a color other
        // than red or blue it stays null.
        if (fixationDrawable == null) {
            if (ballColor == BLUE_COLOR) {
                fixationDrawable = getResources().getDrawable(R.drawable.bluefixation);
            } else if (ballColor == RED_COLOR) {
                fixationDrawable = getResources().getDrawable(R.drawable.redfixation);
            }
        }
        initDimensions();
    }

    /**
     * Ball size, padding and horizontal gap are scaled fixed sizes, while verticalGap is screen
     * width over (columnCount + 6), e.g. 1080 px and 8 columns give 77 px. The row count is a
     * ceiling division: 33 balls in 8 columns give 4 + 1 = 5 rows.
     */
    private void initDimensions() {
        DisplayMetrics dMetrics = getResources().getDisplayMetrics();
        int sWidth = dMetrics.widthPixels;
        ballSize = ScreenAdapter.getInstanceCached().scaleInt(56);
        verticalGap = (int) (sWidth / (columnCount + 6));
        textSize = ConfigIds.getCellTextSize();
        padding = ScreenAdapter.getInstanceCached().scaleInt(10);
        horizontalGap = ScreenAdapter.getInstanceCached().scaleInt(28);
        totalBallCount = getTotalBallCount();
        rowCount = totalBallCount / columnCount + (totalBallCount % columnCount == 0 ? 0 : 1);
        // Built once; its color and size are changed per ball in onDraw and drawOmission, so these
        // are only starting values.
        if (textPaint == null) {
            textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            textPaint.setColor(getTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setFakeBoldText(true);
            textPaint.setTextSize(textSize);
        }
    }

    private int getTotalBallCount() {
        return ballColor == BLUE_COLOR ? 16 : (ballColor == RED_COLOR ? 33 : -1);
    }

    /**
     * Number color for balls that are neither selected nor dan: the color resource matching
     * ballColor, or opaque white otherwise.
     */
    private int getTextColor() {
        return ballColor == BLUE_COLOR ? getResources().getColor(R.color.blue_ball) : (ballColor == RED_COLOR ? getResources().getColor(R.color.red_ball) : 0xffffffff);
    }

    /**
     * Recomputes the row count and requests a layout, since the measured width and height depend
     * on both.
     */
    public void setColumnCount(int columnCnt) {
        if (columnCnt >= 0) {
            columnCount = columnCnt;
            totalBallCount = getTotalBallCount();
            rowCount = totalBallCount / columnCount + (totalBallCount % columnCount == 0 ? 0 : 1);
            refresh(true);
        }
    }

    /**
     * requestLayout when the measured size may change (column count, omission mode); otherwise
     * invalidate only redraws at the current size.
     */
    private void refresh(boolean requestLayout) {
        if (requestLayout) {
            requestLayout();
        } else {
            invalidate();
        }
    }

    /**
     * Ball index i shows number i + 1. The pressed ball wins; otherwise fixation overrides
     * selected, selected overrides dan, and the black ball is the default, while the number color
     * follows the selected or dan state. Omission mode positions balls inline with verticalGap
     * between rows and adds the omission text; otherwise drawBall spaces rows by horizontalGap.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable targetDrawable = null;
        if (ballColor == BLUE_COLOR) {
            targetDrawable = blueBallDrawable;
            selectedDrawable = getResources().getDrawable(R.drawable.blueball).mutate();
            // Re-aimed each frame, so arrays passed to setOmissionValues or setOmissionNumbers
            // take effect on the next draw.
            omissionDisplayValues = omissionNumbers;
        }
        if (ballColor == RED_COLOR) {
            targetDrawable = redBallDrawable;
            selectedDrawable = getResources().getDrawable(R.drawable.redball).mutate();
            omissionDisplayValues = omissionValues;
        }
        Drawable defaultDrawable = blackBallDrawable;
        // Alpha 80 of 255 makes the pressed ball a faint copy of the colored ball.
        selectedDrawable.setAlpha(80);
        for (int i = 0; i < totalBallCount; i++) {
            int ballNumber = i + 1;
            Drawable toDraw = defaultDrawable;
            if (i == pressedIndex) {
                toDraw = selectedDrawable;
            } else {
                if (selectedBalls.contains(ballNumber)) {
                    toDraw = targetDrawable;
                    textPaint.setColor(getResources().getColor(R.color.title_font_color));
                } else if (danBalls.contains(ballNumber)) {
                    toDraw = danMutexDrawable;
                    textPaint.setColor(getResources().getColor(R.color.title_font_color));
                } else {
                    textPaint.setColor(getTextColor());
                }

                if (fixationBalls.contains(ballNumber)) {
                    toDraw = fixationDrawable;
                }
            }
            if (showOmission) {
                // If the scaled sizes were ball 56, gap 28 and padding 10 with 8 columns, index 9
                // sits in column 1, row 1: left = 10 + 84 × 1 = 94 and top = 10 + (56 +
                // verticalGap) × 1.
                int ballLt = padding + (ballSize + horizontalGap) * (i % columnCount);
                int ballTp = padding + (ballSize + verticalGap) * (int) (i / columnCount);
                int ballRt = ballLt + ballSize;
                int ballBt = ballTp + ballSize;
                toDraw.setBounds(ballLt, ballTp, ballRt, ballBt);
                toDraw.draw(canvas);
                if (ballNumber != 0) {
                    textPaint.setTextSize(textSize);
                    Paint.FontMetrics metrics = textPaint.getFontMetrics();
                    float txtHeight = metrics.bottom - metrics.top;
                    // Centres the text box in the ball: the space above the text is (ballSize -
                    // txtHeight) / 2, and subtracting metrics.bottom from the box's lower edge
                    // gives the baseline that drawText expects.
                    float dy = ballSize - (ballSize - txtHeight) / 2 - metrics.bottom;
                    // The ball's horizontal centre, since the paint is aligned CENTER.
                    float x = (float) (padding + (i % columnCount) * (ballSize + horizontalGap) + ballSize / 2);
                    float y = dy + (float) (padding + (int) (i / columnCount) * (ballSize + verticalGap));
                    canvas.drawText((ballNumber) + "", x, y, textPaint);
                }
                drawOmission(canvas, i);
            } else {
                drawBall(canvas, i, ballNumber, toDraw);
            }
        }
    }

    /**
     * Draws one ball in the plain layout, where both rows and columns step by ballSize +
     * horizontalGap, and writes its number centred with the same baseline arithmetic as onDraw.
     */
    private void drawBall(Canvas canvas, int i, int ballNumber, Drawable toDraw) {
        int ballLt = padding + (ballSize + horizontalGap) * (i % columnCount);
        int ballTp = padding + (ballSize + horizontalGap) * (int) (i / columnCount);
        int ballRt = ballLt + ballSize;
        int ballBt = ballTp + ballSize;
        toDraw.setBounds(ballLt, ballTp, ballRt, ballBt);
        toDraw.draw(canvas);
        if (ballNumber != 0) {
            textPaint.setTextSize(textSize);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float txtHeight = metrics.bottom - metrics.top;
            float dy = ballSize - (ballSize - txtHeight) / 2 - metrics.bottom;
            float x = (float) (padding + (i % columnCount) * (ballSize + horizontalGap) + ballSize / 2);
            float y = dy + (float) (padding + (int) (i / columnCount) * (ballSize + horizontalGap));
            canvas.drawText((ballNumber) + "", x, y, textPaint);
        }
    }

    /**
     * Writes ball i's omission value 2 px left of centre with its baseline ballSize - padding
     * below the number's, in the verticalGap space. Nothing is drawn unless the current color's
     * array has exactly totalBallCount entries. It leaves the paint in the omission color and
     * size, so onDraw resets the size before each number.
     */
    protected void drawOmission(Canvas canvas, int i) {
        if (omissionDisplayValues != null && omissionDisplayValues.length == totalBallCount) {
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float txtHeight = metrics.bottom - metrics.top;
            float dy = ballSize - (ballSize - txtHeight) / 2 - metrics.bottom;
            //首先标上geli值
            float x = (float) (padding + (i % columnCount) * (ballSize + horizontalGap) + ballSize / 2 - 2);
            float y = dy + (float) (padding + ballSize + (int) (i / columnCount) * (ballSize + verticalGap) - padding);
            textPaint.setColor(omissionTextColor);
            textPaint.setTextSize(omissionTextSize);
            // The flag comes from the alwaysShow argument of the last setOmissionValues or
            // setOmissionNumbers call.
            if (showOmissionValues) {
                int colors = Color.parseColor("#dfcb88");
                int omission = omissionDisplayValues[i];
                // Values from 10 for red or 20 for blue switch from omissionTextColor to the
                // highlight color.
                if (ballColor == RED_COLOR && omission >= 10) {
                    textPaint.setColor(colors);
                }
                if (ballColor == BLUE_COLOR && omission >= 20) {
                    textPaint.setColor(colors);
                }
                canvas.drawText(omission + "", x, y, textPaint);
            } else {
                canvas.drawText("--", x, y, textPaint);
            }
        }
    }

    /**
     * Width is columnCount × (ballSize + horizontalGap) minus one trailing gap plus both paddings,
     * e.g. 84 × 8 − 28 + 20 = 664 for sizes 56, 28 and 10. Height follows the same pattern over
     * rowCount, with ballSize + verticalGap as row pitch in omission mode; resolveSize lets the
     * parent's spec limit or override these.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int toSetWidth = (ballSize + horizontalGap) * columnCount - horizontalGap + padding * 2;
        int toSetHeight = showOmission ? (ballSize + verticalGap) * rowCount - horizontalGap + padding * 2 : (ballSize + horizontalGap) * rowCount - horizontalGap + padding * 2;
        setMeasuredDimension(resolveSize(toSetWidth, widthMeasureSpec), resolveSize(toSetHeight, heightMeasureSpec));
    }

    /**
     * Inverts the drawing formulas to find the cell under the finger. (int) truncates toward zero,
     * so a touch in the left or top padding still maps to column or row 0. Down and move mark the
     * cell pressed, up toggles its ball, and cancel or a point outside the view clears the press.
     * Every event is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();

        //这里的column row数目不是ball的数目，而是布局框架的数目，当有遗漏显示的时候整数位框架位置就变成了两个整数框之间的位置
        int _column = -1;
        int _row = -1;
        // Here a row is recognised only when y falls within the ball's own height; a touch in the
        // gap below, where omission text sits, leaves _row at -1 and clears the press.
        if (showOmission) {
            _column = (int) ((x - padding) / (ballSize + horizontalGap));
            int offsetTop = (int) ((y - padding) / (ballSize + verticalGap)) * (verticalGap + ballSize) + padding;
            int offsetBottom = offsetTop + ballSize;
            if (y >= offsetTop && y <= offsetBottom) {
                _row = (int) ((y - padding) / (ballSize + verticalGap));
            }
        } else {
            _column = (int) ((x - padding) / (ballSize + horizontalGap));
            _row = (int) ((y - padding) / (ballSize + horizontalGap));
        }
        // A touch in the right or bottom margin is clamped onto the last column or row.
        int column = _column >= columnCount ? columnCount - 1 : _column;
        int row = _row >= rowCount ? rowCount - 1 : _row;
        if (x < 0 || y < 0 || x > width || y > height || row == -1) {
            pressedIndex = -1;
            refresh(false);
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressedIndex = row * columnCount + column;
                refresh(false);
                break;
            case MotionEvent.ACTION_MOVE:
                pressedIndex = row * columnCount + column;
                refresh(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                pressedIndex = -1;
                refresh(false);
                break;
            case MotionEvent.ACTION_UP:
                // One-based number, e.g. row 2, column 3 with 8 columns gives 20. Cells past the
                // last ball, such as row 4, column 3 giving 36 of 33, are dropped by toggleBall's
                // range check.
                toggleBall(row * columnCount + column + 1);
                pressedIndex = -1;
                refresh(false);
                break;
            default:
                break;
        }
        refresh(false);
        return true;
    }

    public int getBallCount() {
        return selectedBalls == null || selectedBalls.size() == 0 ? 0 : selectedBalls.size();
    }

    public int getSelectedFixationSize() {
        return fixationBalls == null || fixationBalls.size() == 0 ? 0 : fixationBalls.size();
    }

    /**
     * Does not redraw; the change shows on the next invalidate.
     */
    public void clearFixation() {
        fixationBalls.clear();
    }

    /**
     * Numbers outside 1..total and fixation numbers are ignored. Removing also drops the number
     * from danBalls; adding is refused with a toast once the color's maximum is reached. The
     * listener hears each actual change before the redraw.
     */
    public void toggleBall(int ballNumber) {
        if (ballNumber > 0 && ballNumber <= getTotalBallCount()) {
            synchronized (selectedBalls) {
                if (selectedBalls == null) {
                    selectedBalls = new ArrayList<Integer>();
                }
                if (!fixationBalls.contains(ballNumber)) {
                    if (selectedBalls.contains(ballNumber)) {
                        // Integer.valueOf makes remove act by value; remove(int) would remove by
                        // position.
                        selectedBalls.remove(Integer.valueOf(ballNumber));
                        if (danBalls.contains(ballNumber)) {
                            danBalls.remove(Integer.valueOf(ballNumber));
                        }
                        if (listener != null) {
                            listener.onStatusChanged(ballNumber);
                        }
                    } else {
                        if (selectedBalls.size() >= getMaxSelectedCount()) {
                            CommonUtils2.showToast(getContext().getString(R.string.toast_manualchoice_over_maxredballs, maxRedChoice));
                            return;
                        }
                        selectedBalls.add(ballNumber);
                        if (listener != null) {
                            listener.onStatusChanged(ballNumber);
                        }
                    }
                    refresh(false);
                }
            }
        }
    }

    private int getMaxSelectedCount() {
        return ballColor == RED_COLOR ? maxRedChoice : (ballColor == BLUE_COLOR ? maxBlueChoice : -1);
    }

    /**
     * Returns early when nothing is selected, leaving fixation and dan lists as they are;
     * otherwise all three are emptied and the view redrawn.
     */
    public void clearSelection() {
        if (selectedBalls == null || selectedBalls.size() == 0) {
            return;
        }
        synchronized (selectedBalls) {
            selectedBalls.clear();
        }
        if (fixationBalls.size() > 0) {
            fixationBalls.clear();
        }
        if (danBalls.size() > 0) {
            danBalls.clear();
        }
        refresh(false);
    }

    /**
     * 快速随机选取球号,
     * 此方法会清空用户已选择的号码
     */

    public void quickPick(int count) {
        pickRandom(count, null);
    }

    /**
     * 随机选择球号
     */
    public void pickRandom(int count, List<Integer> seed) {
        Random rd = new Random();
        ArrayList<Integer> selection = new ArrayList<Integer>();
        if (seed == null) {
            selectedBalls.clear();
        }
        int maxSeed = ballColor == BLUE_COLOR ? 16 : 0;
        maxSeed = ballColor == RED_COLOR ? 33 : maxSeed;
        int toPick = rd.nextInt(maxSeed) + 1;
        while (selection.size() < count) {
            if (!selection.contains(toPick)) {
                if (seed != null) {
                    if (!seed.contains(toPick)) {
                        selection.add(toPick);
                    }
                } else {
                    selection.add(toPick);
                }
            }
            toPick = rd.nextInt(maxSeed) + 1;
        }
        selectedBalls = selection;
        if (seed != null && seed.size() > 0) {
            for (Integer ballNumber : seed) {
                selectedBalls.add(ballNumber);
            }
        }
        refresh(false);
    }

    /**
     * 设置红球遗漏值
     * 如果遗漏值的个数跟红球的总数不相等则不设置
     */
    public void setOmissionValues(int[] ommValues, boolean alwaysShow) {
        showOmissionValues = alwaysShow;
        if (ommValues != null && ommValues.length == omissionValues.length) {
            omissionValues = ommValues;
            if (showOmission) {
                refresh(false);
            }
        }
    }

    /**
     * 设置蓝球遗漏值
     */
    public void setOmissionNumbers(int[] ommValues, boolean alwaysShow) {
        showOmissionValues = alwaysShow;
        if (ommValues != null && ommValues.length == ommValues.length) {
            omissionNumbers = ommValues;
            if (showOmission) {
                refresh(false);
            }
        }
    }

    public int getOmissionTextColor() {
        return omissionTextColor;
    }

    /**
     * Takes effect on the next redraw; nothing is invalidated here.
     */
    public void setOmissionTextColor(int omissionTextColor) {
        this.omissionTextColor = omissionTextColor;
    }

    public boolean isShowOmission() {
        return showOmission;
    }

    /**
     * Requests layout, not just a redraw, because omission mode changes the row pitch and so the
     * measured height.
     */
    public void setShowOmission(boolean showOmission) {
        this.showOmission = showOmission;
        refresh(true);
    }

    public ArrayList<Integer> getSelectedBalls() {
        return selectedBalls;
    }

    public List<Integer> getSelectedFixationBalls() {
        return fixationBalls;
    }

    public List<Integer> getSelectedDanBalls() {
        return danBalls;
    }

    /**
     * Appends the given numbers that are not already selected, so each number appears at most
     * once.
     */
    public void setSelectedBalls(List<Integer> selections) {
        DebugLog.log(new Object[]{selections});
        // The containsAll check skips the loop only when every number is already present; no range
        // or maximum check applies, unlike toggleBall.
        synchronized (selectedBalls) {
            if (!selectedBalls.containsAll(selections)) {
                for (Integer ballNumber : selections) {
                    if (!selectedBalls.contains(ballNumber)) {
                        selectedBalls.add(ballNumber);
                    }
                }
            }
        }
        refresh(false);
    }

    /**
     * Appends every number, duplicates included, and redraws; a null list is ignored.
     */
    public void setSelectedFixationBalls(List<Integer> selections) {
        if (selections != null) {
            synchronized (fixationBalls) {
                for (Integer ballNumber : selections) {
                    fixationBalls.add(ballNumber);
                }
            }
            refresh(false);
        }
    }

    /**
     * Accepts 0 to 33 whatever the color and adds each number once.
     */
    public void addDanBall(int ballNumber) {
        if (ballNumber <= 33 && ballNumber >= 0) {
            synchronized (danBalls) {
                if (!danBalls.contains(ballNumber)) {
                    danBalls.add(ballNumber);
                }
            }
            refresh(false);
        }
    }

    /**
     * Same 0..33 bound as addDanBall; a number not in the list still triggers a redraw.
     */
    public void removeDanBall(int ballNumber) {
        if (ballNumber <= 33 && ballNumber >= 0) {
            synchronized (danBalls) {
                if (danBalls.contains(ballNumber)) {
                    danBalls.remove(Integer.valueOf(ballNumber));
                }
            }
            refresh(false);
        }
    }

    public void removeSelectedBall(int ballNumber) {
        if (ballNumber <= 33 && ballNumber >= 0) {
            synchronized (selectedBalls) {
                if (selectedBalls.contains(ballNumber)) {
                    selectedBalls.remove(Integer.valueOf(ballNumber));
                }
            }
            refresh(false);
        }
    }

    /**
     * Removes every occurrence of each given number from the selection; fixation and dan lists are
     * untouched.
     */
    public void removeBalls(List<Integer> balls) {
        synchronized (selectedBalls) {
            selectedBalls.removeAll(balls);
        }
        refresh(false);
    }

    public int getMaxRedChoice() {
        return maxRedChoice;
    }

    /**
     * Checked only when toggleBall adds a ball; a selection already larger is not trimmed.
     */
    public void setMaxRedChoice(int maxRedChoice) {
        this.maxRedChoice = maxRedChoice;
    }

    public int getMaxBlueChoice() {
        return maxBlueChoice;
    }

    public void setMaxBlueChoice(int maxBlueChoice) {
        this.maxBlueChoice = maxBlueChoice;
    }

    /**
     * Keeps a single listener; a later call replaces it.
     */
    public void setOnStatusChangeListner(OnStatusChangeListener listner) {
        this.listener = listner;
    }

    /**
     * Called only from toggleBall, with the number added or removed; pickRandom, the setters and
     * the clears do not notify it.
     */
    public static abstract class OnStatusChangeListener {
        public abstract void onStatusChanged(int selectedBallNumber);
    }
}
