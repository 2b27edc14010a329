/*
 * Shows a pop-up panel that lists forecast records in a grid and slides it in and out from the
 * top. init inflates the layout and loads two arrow drawables and two 200 ms animations, then runs
 * findViews, setupViews and setupListeners in that order. That order matters because each later
 * step uses the child fields the earlier one assigned. setRecords fills the shared
 * DeletableTextAdapter and resizes the grid, and the editVisible flag decides with the item count
 * whether the edit text shows. toggle and collapse swap the icon passed to setDropDownIcon, so
 * that method must be called before either of them.
 */
package com.os.soft.osssq.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.DeletableTextAdapter;

import java.util.List;

import app.common2.ScreenAdapter;
import app.config2.ConfigIds;

/**
 * 预测记录 - 弹出列表
 */

public class ForecastRecordSelectView extends RelativeLayout {

    public ForecastRecordSelectView(Context context) {
        super(context);
        init(context);
    }

    public ForecastRecordSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Keeps the caller's choice about the edit button so that setRecords can apply it again when
     * the list changes from empty to non-empty.
     */
    private boolean editVisible = false;

    // 控制编辑按钮是否显示
    public void setDeletable(boolean visible) {
        editVisible = visible;
        if (editText != null) {
            // The edit button shows only when editing is allowed and the adapter holds at least
            // one item, so it stays gone on an empty list even when visible is true.
            editText.setVisibility(visible && adapter != null && !adapter.isEmpty() ? VISIBLE : GONE);
        }
    }

    private void init(Context context) {

        inflate(context, R.layout.lt_page_forecastrecord_select_view, this);

        // Both arrows get the same scaled bounds of 21 by 12 base units, so swapping the up and
        // down drawables never changes the icon's size.
        int iconWidth = ScreenAdapter.getInstanceCached().scaleInt(21), iconHeight = ScreenAdapter.getInstanceCached().scaleInt(12);

        // 图标
        dropUpDrawable = context.getResources().getDrawable(R.drawable.dropdown_up);
        dropUpDrawable.setBounds(0, 0, iconWidth, iconHeight);

        dropDownDrawable = context.getResources().getDrawable(R.drawable.dropdown_down);
        dropDownDrawable.setBounds(0, 0, iconWidth, iconHeight);

        // 动画
        slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_top);
        slideInAnimation.setDuration(200);

        slideOutAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_to_top);
        slideOutAnimation.setDuration(200);

        // Only the slide-out animation gets a listener; the slide-in runs without one.
        slideOutAnimation.setAnimationListener(new HeaderRefreshListener(ForecastRecordSelectView.this));

        // setupViews and setupListeners dereference the child fields that findViews assigns, so
        // they must run after it.
        findViews();
        setupViews();
        setupListeners();
    }

    private void findViews() {

        operationContainer = (RelativeLayout) findViewById(R.id.forecastRecord_pop_operationContainer);
        editText = (TextView) findViewById(R.id.forecastRecord_pop_txtEdit);
        allText = (TextView) findViewById(R.id.forecastRecord_pop_txtAll);
        gridView = (GridView) findViewById(R.id.forecastRecord_pop_gridView);
        outContainer = (LinearLayout) findViewById(R.id.forecastRecord_pop_out_container);

        innerContainer = (LinearLayout) findViewById(R.id.forecastRecord_pop_innerContainer);

    }

    private void setupViews() {

        int textSize = ConfigIds.getTextSize28();
        int padding = ScreenAdapter.getInstanceCached().scaleInt(18);
        int leftMargin = ScreenAdapter.getInstanceCached().scaleInt(32);
        // 文字样式

        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        allText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        allText.setPadding(padding, padding, padding, padding);
        ((MarginLayoutParams) allText.getLayoutParams()).leftMargin = leftMargin;
        // The right padding comes from ConfigIds.getMargin32() rather than the shared padding
        // value.
        editText.setPadding(padding, padding, ConfigIds.getMargin32(), padding);

        adapter = new DeletableTextAdapter(getContext());
        // The grid starts at height 0 and takes no space until setRecords receives a non-empty
        // list.
        gridView.setAdapter(adapter);

        ((MarginLayoutParams) gridView.getLayoutParams()).height = 0;

    }

    private void setupListeners() {

        // Each listener object receives this view, which exposes editText, allText, adapter and
        // the two caller listeners as package-visible fields.
        editText.setOnClickListener(new ForecastRecordEditToggleListener(this));
        allText.setOnClickListener(new ForecastRecordAllClickListener(this));
        adapter.setItemActionListener(new ForecastRecordPrimaryListener(this));
        adapter.setDeleteListener(new ForecastRecordSecondaryListener(this));

        // 隐藏
        outContainer.setOnClickListener(new ForecastRecordDismissListener(this));

    }

    /**
     * Replaces the adapter's items and sizes the grid. An empty list sets the height to 0 and
     * hides the edit button; otherwise the height becomes WRAP_CONTENT. The non-empty branch only
     * ever shows the button, so when editVisible is false the button keeps whatever visibility it
     * already had.
     */
    public void setRecords(List<DeletableTextAdapter.ItemData> records) {

        if (adapter != null) {

            adapter.setItems(records);

            if (adapter.isEmpty()) {
                ((MarginLayoutParams) gridView.getLayoutParams()).height = 0;
                editText.setVisibility(View.GONE);
            } else {
                ((MarginLayoutParams) gridView.getLayoutParams()).height = GridView.LayoutParams.WRAP_CONTENT;
                if (editVisible) {
                    editText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    DeletableTextAdapter.OnItemActionListener itemClickListener;

    public void setItemClickListener(DeletableTextAdapter.OnItemActionListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * isShown also checks ancestors, so a hidden parent sends this down the open path. Opening
     * shows the down arrow, makes the view visible and restarts the slide-in, and clearAnimation
     * first stops any slide that is still running.
     */
    public void toggle() {

        if (!isShown()) {
            dropDownIcon.setBackgroundDrawable(dropDownDrawable);
            setVisibility(View.VISIBLE);
            innerContainer.clearAnimation();
            innerContainer.startAnimation(slideInAnimation);
        } else {
            collapse();
        }

    }

    /**
     * Starts the slide-out but does not change this view's visibility itself. It also turns off
     * delete mode and restores the edit and all labels and the all text colour, so a reopened
     * panel starts in normal mode.
     */
    public void collapse() {

        dropDownIcon.setBackgroundDrawable(dropUpDrawable);
        innerContainer.clearAnimation();
        innerContainer.startAnimation(slideOutAnimation);

        if (adapter != null) {
            adapter.setDeleteMode(false);
            editText.setText(getContext().getString(R.string.forecastRecord_txt_edit));
            allText.setText(getContext().getString(R.string.forecastrecord_all));

            allText.setTextColor(getContext().getResources().getColor(R.color.text_dark));
        }
    }

    private LinearLayout outContainer, innerContainer;
    private GridView gridView;
    TextView editText, allText;
    private RelativeLayout operationContainer;

    DeletableTextAdapter adapter;

    DeletableTextAdapter.OnItemActionListener itemDeletedListener;

    public void setItemDeletedListener(DeletableTextAdapter.OnItemActionListener listener) {
        itemDeletedListener = listener;
    }

    private ImageView dropDownIcon;

    private Drawable dropDownDrawable,
            dropUpDrawable;

    private Animation slideInAnimation, slideOutAnimation;

    /**
     * Whenever this view or an ancestor stops being visible, the icon goes back to the up arrow,
     * the same state collapse sets. The null check covers calls made before setDropDownIcon.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (dropDownIcon != null && visibility != View.VISIBLE) {
            dropDownIcon.setBackgroundDrawable(dropUpDrawable);
        }
    }

    /**
     * Touches that no child takes end here, so they do not pass through the panel to the views
     * behind it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // 消费所有触摸事件
        return true;
    }

    /**
     * The icon starts out showing the down drawable.
     */
    public void setDropDownIcon(ImageView icon) {
        dropDownIcon = icon;
        dropDownIcon.setBackgroundDrawable(dropDownDrawable);
    }
}
