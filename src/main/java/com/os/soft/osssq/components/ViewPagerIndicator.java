/*
 * Provides a tab strip for a ViewPager: a HorizontalScrollView whose single child is a horizontal
 * row of TextView tabs, each one screen width divided by visibleTabCount wide. It draws a border
 * line under all tabs and a one-tab-wide underline at positionOffsetX, which onPageScrolled moves;
 * once a page settles, onPageScrolled also scrolls the strip. bindViewPager installs an
 * IndicatorPageListener on the pager and highlights the start tab. Call setVisibleTabCount before
 * setTabItemTitles, and set titles before the first draw, since dispatchDraw reads titles.length.
 */
package com.os.soft.osssq.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common2.ScreenAdapter;

import com.pelrimex.lottery.R;

public class ViewPagerIndicator extends HorizontalScrollView {
    private static final float TAB_WIDTH_RATIO = 1f / 6f;
    private static final int DEFAULT_TAB_COUNT = 2;
    private final static int NORMAL_COLOR_RES = R.color.tab_btn_normal;
    private final static int SELECTED_COLOR_RES = R.color.tab_btn_selected;

    public ViewPager pager;

    private int indicatorWidth;

    private float positionOffsetX;

    private int indicatorOffset;

    private String[] titles;

    OnPageScrollListener listener;

    /**
     * Caps the indicator at a sixth of a third of the screen; on a 1080 px screen, 1080 / 3 = 360,
     * times 1/6 gives 60.
     */
    private final int maxIndicatorWidth = (int) (getScreenWidth() / 3 * TAB_WIDTH_RATIO);

    private int visibleTabCount = DEFAULT_TAB_COUNT;

    /**
     * Stays zero until setTabItemTitles computes it from the screen width.
     */
    private int tabWidth = 0;

    private Paint selectedPaint = new Paint();

    private Paint borderPaint;

    private LinearLayout tabContainer;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScreenAdapter scaler = ScreenAdapter.getInstanceCached();
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(getResources().getColor(R.color.tab_btn_line_selected));
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setStrokeWidth(scaler.scaleInt(6));

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(getResources().getColor(R.color.tab_btn_border));
        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStrokeWidth(1);

        setBackgroundColor(getResources().getColor(R.color.bg_content));

        tabContainer = new LinearLayout(getContext());
        tabContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setBackgroundColor(0xffee22);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(indicatorOffset + positionOffsetX, getHeight() + 5);
        canvas.restore();
        // The border spans every tab along the bottom pixel row; the selected line sits 3 px up
        // and is one tab wide, and super then draws the tabs after both lines.
        canvas.drawLine(0, getHeight() - 1, titles.length * (tabWidth), getHeight() - 1, borderPaint);
        canvas.drawLine(positionOffsetX, getHeight() - 3, positionOffsetX + tabWidth, getHeight() - 3, selectedPaint);
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example with w 1080, two visible tabs and a 1080 px screen: 540 * 1/6 = 90, capped to
        // 60, so indicatorOffset = 540 / 2 - 60 / 2 = 240.
        indicatorWidth = (int) (w / visibleTabCount * TAB_WIDTH_RATIO);
        indicatorWidth = Math.min(maxIndicatorWidth, indicatorWidth);
        indicatorOffset = getWidth() / visibleTabCount / 2 - indicatorWidth / 2;
    }

    /**
     * Only later setTabItemTitles, onSizeChanged and onPageScrolled calls use the new count; it
     * must be nonzero, since it divides widths.
     */
    public void setVisibleTabCount(int vibleTabCount) {
        this.visibleTabCount = vibleTabCount;
    }

    public void setTabItemTitles(String[] titles) {
        // A null or empty array changes nothing and keeps the current tabs.
        if (titles != null && titles.length > 0) {
            // The row is detached first because a HorizontalScrollView accepts only one direct
            // child, and the row is re-added below.
            removeAllViews();
            tabContainer.removeAllViews();
            this.titles = titles;
            tabWidth = getScreenWidth() / visibleTabCount;

            for (String title : this.titles) {
                tabContainer.addView(createTabView(title));
            }

            addView(tabContainer);
            // Listeners are attached after the tabs are added, so each one gets its child index.
            setTabClickListeners();
        }
    }

    public void setOnPageChangeListener(OnPageScrollListener listener) {
        this.listener = listener;
    }

    public interface OnPageScrollListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public void bindViewPager(ViewPager viewPager, int currentItem) {
        this.pager = viewPager;
        // The pager keeps one listener through this setter, so any earlier listener set this way
        // is replaced.
        viewPager.setOnPageChangeListener(new IndicatorPageListener(this));
        viewPager.setCurrentItem(currentItem);
        // Only the given tab is recolored; other tabs keep their colors until resetTabColors runs.
        highlightTab(currentItem);
    }

    protected void highlightTab(int currentItem) {
        View view = tabContainer.getChildAt(currentItem);
        if (view instanceof TextView) {
            TextView tab = (TextView) view;
            tab.setTextColor(getResources().getColor(SELECTED_COLOR_RES));
        }
    }

    final void resetTabColors() {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View tabView = tabContainer.getChildAt(i);
            if (tabView instanceof TextView) {
                TextView tab = (TextView) tabView;
                tab.setTextColor(getResources().getColor(NORMAL_COLOR_RES));
            }
        }
    }

    public void setTabClickListeners() {
        int count = tabContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = tabContainer.getChildAt(i);
            v.setOnClickListener(new IndicatorTabClickListener(this, i));
        }
    }

    private TextView createTabView(String title) {
        TextView tab = new TextView(getContext());
        LayoutParams wl = new LayoutParams(tabWidth, LayoutParams.MATCH_PARENT);
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(getResources().getColor(NORMAL_COLOR_RES));
        tab.setText(title);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstanceCached().scaleInt(24));
        tab.setLayoutParams(wl);
        return tab;
    }

    public void onPageScrolled(int position, float positionOffset) {
        // The underline moves in slots of the view width; for example, width 1080 with two tabs at
        // position 1 and offset 0.5 gives 540 * 1.5 = 810.
        positionOffsetX = (getWidth() / visibleTabCount) * (position + positionOffset);
        // This local shadows the field and is recomputed from the screen width.
        int tabWidth = getScreenWidth() / visibleTabCount;
        // The strip scrolls only once the page has settled at offset 0.
        if (positionOffset == 0) {
            int selectedRight = tabContainer.getChildAt(position).getRight();
            // True when the selected tab's right edge, in visible coordinates, lies beyond one tab
            // short of the screen width.
            boolean isToRight = selectedRight - getScreenWidth() - computeHorizontalScrollOffset() > -tabWidth;
            // True only for a position past the last child, so for valid positions the branch
            // below depends on isToRight alone.
            boolean isNotLast = position > tabContainer.getChildCount() - 1;
            if (!isNotLast && isToRight) {
                smoothScrollTo(tabWidth * visibleTabCount, 0);
            } else {
                int selectedLeft = tabContainer.getChildAt(position).getLeft();
                if (selectedLeft - computeHorizontalScrollOffset() < tabWidth) {
                    // The target is zero or negative, and the scroll view clamps it to its start.
                    smoothScrollTo(-(visibleTabCount / 2) * tabWidth, 0);
                }
            }
        }

        invalidate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int cCount = tabContainer.getChildCount();
        if (cCount != 0) {
            for (int i = 0; i < cCount; i++) {
                View view = tabContainer.getChildAt(i);
                LayoutParams lp = (LayoutParams) view.getLayoutParams();
                lp.width = getScreenWidth() / visibleTabCount;
                view.setLayoutParams(lp);
            }
            setTabClickListeners();
        }
    }

    /**
     * Returns the full display width in pixels, not this view's width, so tab widths follow the
     * screen while onSizeChanged and onPageScrolled use getWidth.
     */
    public int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
