/*
 * Shows a count with a drop-down arrow and, on request, a popup grid of whole numbers to pick
 * from. The constructors inflate the layout, find the text and arrow views, and size them. The
 * starting count comes from a styleable attribute when one is given. showPopup builds the grid
 * from minValue to maxValue inclusive, so setRange must be called first. Picks and dismissal are
 * handed to PullDownItemClickListener and PullDownDismissListener, which get this view, the popup
 * and the value list to work with.
 */
package com.os.soft.osssq.components;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.IntegerListAdapter;

import app.common2.ScreenAdapter;
import app.config2.ConfigIds;

import java.util.ArrayList;

public class PullDownView extends LinearLayout {

    TextView valueText;

    ImageView arrowImage;

    /**
     * Only the two-argument constructor with non-null attrs sets this, from attribute index 0 with
     * a default of 6; otherwise it stays 0.
     */
    int count = 0;

    private int minValue = 1;

    /**
     * With the defaults 1 and 0 the range is empty, so the popup shows no items until setRange is
     * called.
     */
    private int maxValue = 0;

    public PullDownView(Context context) {
        super(context);
        init(context);
    }

    @SuppressLint("Recycle")
    public PullDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.com_os_soft_osssq_components_PullDownView);
            count = arr.getInt(0, 6);
        }
        init(context);
    }

    @TargetApi(11)
    public PullDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This constructor reads no attributes, so count stays 0 here.
        init(context);
    }

    private void inflateViews() {
        inflate(getContext(), R.layout.lt_common_pull, this);
        valueText = (TextView) findViewById(R.id.common_pull_down_txt);
        arrowImage = (ImageView) findViewById(R.id.common_pull_down_img);
    }

    private void bindValues() {
        valueText.setText(String.valueOf(count));
        int padding = ConfigIds.getPadding24();
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
        arrowImage.getLayoutParams().height = ScreenAdapter.getInstanceCached().scaleInt(12);
        arrowImage.getLayoutParams().width = ScreenAdapter.getInstanceCached().scaleInt(24);
        // The arrow's own layout params get equal left and right margins; despite the variable
        // name, the text's params are not touched.
        MarginLayoutParams textLayoutParams = (MarginLayoutParams) arrowImage.getLayoutParams();
        textLayoutParams.setMargins(padding, 0, padding, 0);
        int each = ScreenAdapter.getInstanceCached().scaleInt(50);
        valueText.getLayoutParams().height = each;
    }

    private void init(Context context) {
        inflateViews();
        bindValues();
    }

    /**
     * Show the whole popup panel.
     * 展示popup内容
     */
    public void showPopup(View parent, int width, int height) {
        // Switches the arrow to the down image while the popup is open; setArrowDown(false) shows
        // the up image.
        setArrowDown(true);
        View popUpView = View.inflate(getContext(), R.layout.lt_common_pull_popup, null);
        GridView listGV = (GridView) popUpView.findViewById(R.id.common_pull_down_list);
        int pad = ScreenAdapter.getInstanceCached().scaleInt(2);
        listGV.setPadding(pad, pad, pad, pad);
        PopupWindow pop = new PopupWindow(popUpView);
        pop.setWidth(width);
        pop.setHeight(height);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        listGV.setVerticalSpacing(0);
        ArrayList<Integer> valueList = new ArrayList<>();
        // Both ends are inclusive: setRange(1, 5) gives 1, 2, 3, 4, 5. A range whose min is
        // greater than its max gives an empty grid.
        for (int i = minValue; i <= maxValue; i++) {
            valueList.add(i);
        }
        IntegerListAdapter adapter = new IntegerListAdapter(getContext(), valueList);
        pop.showAsDropDown(parent);
        listGV.setAdapter(adapter);
        // The listeners get the same value list the adapter shows, so a clicked position can be
        // mapped back to its number.
        listGV.setOnItemClickListener(new PullDownItemClickListener(this, pop, valueList));
        pop.setOnDismissListener(new PullDownDismissListener(this));
    }

    /**
     * Set the arrow direction of pull down view.
     */
    void setArrowDown(boolean hasShown) {
        if (hasShown) {
            arrowImage.setImageResource(R.drawable.dropdown_down);
        } else {
            arrowImage.setImageResource(R.drawable.dropdown_up);
        }
    }

    /**
     * 设置所选的注数
     */
    void setValueText(int value) {
        valueText.setText(String.valueOf(value));
    }
    public int getRandomCount() {
        return count;
    }

    /**
     * The bounds are only stored; they take effect the next time showPopup builds the grid.
     */
    public void setRange(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

}
