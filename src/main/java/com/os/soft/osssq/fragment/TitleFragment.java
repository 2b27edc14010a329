/*
 * Title bar fragment with a title and optional left and right buttons. Setters can run before or
 * after the view exists: they store the value and also apply it once the views have been found.
 * initViews, run from onViewCreated, applies the stored title and visibility flags and then hands
 * the views to any registered ready listeners. Listeners therefore receive their ready calls only
 * if they are set before the view is created.
 */
package com.os.soft.osssq.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import app.common2.ScreenAdapter;
import app.config2.ConfigIds;

public class TitleFragment extends OSSsqBaseFragment {
    private TextView titleView = null;
    private Button leftButton = null;
    private Button rightButton = null;
    /**
     * The left button starts visible and the right one hidden until a setter changes them.
     */
    private boolean leftButtonVisible = true;
    private boolean rightButtonVisible = false;
    private LeftButtonListener leftButtonListener;
    private RightButtonListener rightButtonListener;
    TitleListener titleListener;
    /**
     * Defaults to a TitleBackListener on this fragment; setCallback replaces it.
     */
    TitleCallback callback =new TitleBackListener(this);

    private CharSequence title = "";

    public TitleFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.common_title, container, false);
        // Fixes the bar to full width and a scaled height of 96.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenAdapter.getInstanceCached().scaleInt(96));
        contentView.setLayoutParams(layoutParams);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view){
        titleView = (TextView)view.findViewById(R.id.commontitle_txtTitle);
        leftButton = (Button)view.findViewById(R.id.commontitle_btnLeftBaseButton);
        rightButton = (Button)view.findViewById(R.id.commontitle_btnRightBaseButton);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize39());
        leftButton.setText(null);
        // The same scaled 96 is used for both button widths and the back icon's square bounds, so
        // they match the bar height.
        int textSize = ScreenAdapter.getInstanceCached().scaleInt(96);
        rightButton.getLayoutParams().width = textSize;
        leftButton.getLayoutParams().width = textSize;
        if (rightButtonVisible) {
            rightButton.setVisibility(View.VISIBLE);
        } else if(!rightButtonVisible){
            rightButton.setVisibility(View.GONE);
        }
        // The right ready callback runs whether or not the button is shown. The left one runs only
        // when the left button is visible, after its back icon and click listener are set.
        if (rightButtonListener != null) rightButtonListener.onRightButtonReady(rightButton);
        if (leftButtonVisible) {
            leftButton.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.title_left_back);
            drawable.setBounds(0, 0, textSize, textSize);
            leftButton.setCompoundDrawables(null, drawable, null, null);
            leftButton.setOnClickListener(new TitleOptionClickListener(this));
            if (leftButtonListener != null) leftButtonListener.onLeftButtonReady(leftButton);
        }
        // The title becomes clickable only when a title listener is registered.
        if (titleListener != null){
            titleListener.onTitleViewReady(titleView);
            titleView.setOnClickListener(new TitleHelpClickListener(this));
        }
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) titleView.setText(title);
    }

    public void setLeftButtonVisible(boolean visible) {
        this.leftButtonVisible = visible;
        if (leftButton != null) leftButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightButtonVisible(boolean visible) {
        this.rightButtonVisible = visible;
        if (rightButton != null) rightButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Unlike setRightButtonVisible, this keeps the button's space when hidden by using INVISIBLE.
     * It also leaves the stored flag unchanged and does nothing before the view exists.
     */
    public void setRightButtonVisibleOrHidden(boolean visible) {
        if (rightButton != null) {
            if (visible)
                rightButton.setVisibility(View.VISIBLE);
            else
                rightButton.setVisibility(View.INVISIBLE);
        }
    }

    public void setLeftButtonListener(LeftButtonListener listener) {
        leftButtonListener = listener;
    }

    public void setRightButtonListener(RightButtonListener listener) {
        rightButtonListener = listener;
    }

    public void setTitleListener(TitleListener listener){
        titleListener=listener;
    }

    public void setCallback(TitleCallback callback){
        this.callback=callback;
    }


    /**
     * Called from initViews with the left button after its icon and click listener are set.
     */
    public static interface LeftButtonListener {
        void onLeftButtonReady(Button leftButton);
    }

    public static interface RightButtonListener {
        void onRightButtonReady(Button rightButton);
    }

    public static interface TitleListener{
        void onTitleViewReady(TextView textView);
        void onTitleClick();
    }

    public static interface TitleCallback{
        void onAction();
    }

}
