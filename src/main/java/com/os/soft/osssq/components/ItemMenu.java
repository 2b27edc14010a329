/*
 * Builds a clickable row in code: an icon, a title with an optional subtitle stacked beside it,
 * and an arrow aligned to the right. The XML constructor reads the icon, texts, title colour,
 * target activity class name and size values from styled attributes. buildLayout turns those
 * values into views and scales each size through ScreenAdapter. A click opens the named activity
 * before normal click handling, unless it comes within 500 ms of the last click any ItemMenu
 * accepted.
 */
package com.os.soft.osssq.components;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.LotteryViewStyler;

import app.common2.ActivityUtils;
import app.common2.ScreenAdapter;
import app.config2.ConfigIds;

/**
 * 带图标的文字菜单
 */
public class ItemMenu extends LinearLayout {

    /**
     * Without attributes every field keeps its default: no icon, no title, no target activity, and
     * sizes of 0 passed to scaleInt.
     */
    public ItemMenu(Context context) {
        super(context);
        buildLayout(context);
    }

    public ItemMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.com_os_soft_osssq_components_ItemMenu, 0, 0);
        try {
            iconRes = a.getResourceId(1, 0);
            title = a.getString(2);
            subtitle = a.getString(3);
            titleColor = a.getColor(0, 0);
            activityClassName = a.getString(4);
            // When absent, the icon defaults to 68 by 68 base units and the title margin to 24,
            // all scaled later in buildLayout.
            iconWidth = a.getInt(6, 68);
            iconHeight = a.getInt(7, 68);
            titleMarginLeft = a.getInt(8, 24);
        } finally {
            a.recycle();
        }
        buildLayout(context);
    }

    private CharSequence title;

    private CharSequence subtitle;

    private String activityClassName;

    private ImageView icon;

    private TextView titleText;

    private TextView subtitleText;

    private int iconRes, iconWidth, iconHeight;

    /**
     * 标题文字的色值（0 表示未设置，此时使用 text_dark）
     */
    private int titleColor;

    private int titleMarginLeft;

    private void buildLayout(Context context) {

        setClickable(true);
        setGravity(Gravity.CENTER_VERTICAL);

        // 图标
        icon = new ImageView(context);
        // The icon size is scaled here, so the attribute values are base units, not pixels.
        LayoutParams p = new LayoutParams(ScreenAdapter.getInstanceCached().scaleInt(iconWidth), ScreenAdapter.getInstanceCached().scaleInt(iconHeight));
        icon.setLayoutParams(p);

        // 标签容器
        LinearLayout labelContainer = new LinearLayout(context);
        ViewGroup.LayoutParams labelContainerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelContainer.setLayoutParams(labelContainerParams);
        labelContainer.setOrientation(LinearLayout.VERTICAL);

        // 标题文字
        titleText = new TextView(context);
        LayoutParams textLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLayoutParams.leftMargin = ScreenAdapter.getInstanceCached().scaleInt(titleMarginLeft);
        titleText.setGravity(Gravity.CENTER);
        titleText.setLayoutParams(textLayoutParams);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());

        // 副标题文字
        subtitleText = new TextView(context);
        subtitleText.setGravity(Gravity.CENTER);
        // The subtitle shares the title's LayoutParams object, so it gets the same scaled left
        // margin, and changing that object later changes both views.
        subtitleText.setLayoutParams(textLayoutParams);
        subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstanceCached().scaleInt(25));
        subtitleText.setPadding(0, (int) ScreenAdapter.getInstanceCached().scaleInt(4), 0, 0);

        if (iconRes != 0) {
            icon.setImageResource(iconRes);
        }

        if (title != null) {
            titleText.setText(title);
        }

        // Because 0 means unset, fully transparent black can never be chosen as the title colour.
        if (titleColor != 0) {
            titleText.setTextColor(titleColor);
        } else {
            titleText.setTextColor(getResources().getColor(R.color.text_dark));
        }

        labelContainer.addView(titleText);

        if (subtitle != null) {
            subtitleText.setText(subtitle);
        } else {
            // With no subtitle the text view is gone, so the label container holds only the title.
            subtitleText.setVisibility(GONE);
        }
        // 设置副标题颜色
        subtitleText.setTextColor(getResources().getColor(R.color.text_light));
        labelContainer.addView(subtitleText);

        ImageView arrow = new ImageView(context);
        arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.indicator_arrow));
        arrow.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LotteryViewStyler.setSmallVerticalPadding(arrow);

        LinearLayout arrowContainer = new LinearLayout(context);
        arrowContainer.addView(arrow);
        // The arrow container fills the width left over after the icon and labels and aligns the
        // arrow to the right, which puts it at the end of the row.
        LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        arrowContainer.setGravity(Gravity.RIGHT + Gravity.CENTER_VERTICAL);
        arrowContainer.setLayoutParams(p2);

        addView(icon);
        addView(labelContainer);
        addView(arrowContainer);

        setPadding(0, 0, 0, 0);
        setBackgroundResource(R.drawable.lt_common_item_bg_selector);

        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Static, so every ItemMenu shares the 500 ms guard: an accepted click on one row blocks
     * clicks on all rows for that time.
     */
    private static long lastClickTime = -1;

    @Override
    public boolean performClick() {
        // A rejected click returns false and skips both the activity start and any attached click
        // listener.
        if ((System.currentTimeMillis() - lastClickTime) <= 500) {
            return false;
        } else {
            lastClickTime = System.currentTimeMillis();
            // The activity starts before super.performClick, so it is launched before any attached
            // click listener runs.
            openActivity();
            return super.performClick();
        }
    }

    /**
     * Looks up the class by its full name. A null name does nothing, and an unknown name only logs
     * a warning. The context is cast to Activity, so the view must sit in an activity context.
     */
    private void openActivity() {

        Class<?> clazz = null;

        if (activityClassName != null) {
            try {
                clazz = Class.forName(activityClassName);
            } catch (ClassNotFoundException e) {
                Log.w("ItemMenu，页面跳转失败", "跳转失败，请检查Activity名字:" + activityClassName);
            }

            if (clazz != null) {
                ActivityUtils.startActivity((Activity) getContext(), clazz);
            }
        }
    }
}
