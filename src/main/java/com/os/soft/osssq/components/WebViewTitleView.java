/*
 * Builds a title bar by inflating a layout that holds left, close and right buttons and a title,
 * then scales their sizes through ScreenAdapter. The left button is wired to a WebViewBackListener
 * through ThrottledClickListener.create. The close and right buttons get no listener here; callers
 * reach them, and the title, through the getters.
 */
package com.os.soft.osssq.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common2.ScreenAdapter;
import app.config2.ConfigIds;
import touch.ThrottledClickListener;

import com.pelrimex.lottery.R;

public class WebViewTitleView extends RelativeLayout {
    private Button leftButton;
    private Button closeButton;
    private Button rightButton;
    private TextView titleView;

    public WebViewTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WebViewTitleView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.lt_common_webview_title, null); //has no parent
        // With no parent at inflation the layout's root params are dropped, and addView assigns
        // defaults that applyStyles then resizes, so addView must come before applyStyles.
        addView(root);

        // Field binding must come before styling and listeners, because both use the fields.
        bindViews(root);
        applyStyles(root);
        setListeners();
    }

    private void bindViews(View root) {
        leftButton = (Button) root.findViewById(R.id.webview_title_btnLeft);
        closeButton = (Button) root.findViewById(R.id.webview_title_txtClose);
        rightButton = (Button) root.findViewById(R.id.webview_title_txtRight);
        titleView = (TextView) root.findViewById(R.id.webview_title_txtTitle);
    }

    private void applyStyles(View root) {
        // This scaled 96 sets the bar height and the heights of the left and close buttons and
        // their icons.
        final int _96 = ScreenAdapter.getInstanceCached().scaleInt(96);
        root.getLayoutParams().height = _96;

        titleView.getLayoutParams().width = ScreenAdapter.getInstanceCached().scaleInt(320);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ConfigIds.getTextSize39());

        // cache
        final int _51 = ScreenAdapter.getInstanceCached().scaleInt(51);
        final int c8 = ScreenAdapter.getInstanceCached().scaleInt(8);

        Drawable leftBtnDrawable = getResources().getDrawable(R.drawable.common_webview_left_button);
        // setCompoundDrawables draws with the drawable's own bounds, so the scaled 51 by 96 size
        // is set first.
        leftBtnDrawable.setBounds(0, 0, _51, _96);
        leftButton.setCompoundDrawables(leftBtnDrawable, null, null, null);
        leftButton.setCompoundDrawablePadding(c8);
        ((MarginLayoutParams) leftButton.getLayoutParams()).rightMargin = ConfigIds.getSpacing16();
        leftButton.getLayoutParams().height = _96;

        Drawable closeDrawable = getResources().getDrawable(R.drawable.common_webview_close_button);
        closeDrawable.setBounds(0, 0, _51, _96);
        // The close icon gets the same size and padding as the left icon.
        closeButton.setCompoundDrawablePadding(c8);
        closeButton.getLayoutParams().height = _96;

        closeButton.setCompoundDrawables(closeDrawable, null, null, null);

        // All three buttons share one scaled 32 text size.
        closeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstanceCached().scaleInt(32));
        leftButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstanceCached().scaleInt(32));
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstanceCached().scaleInt(32));
    }

    private void setListeners() {
        // Only the left button gets a listener in this class.
        leftButton.setOnClickListener(ThrottledClickListener.create(new WebViewBackListener(this)));
    }

    /**
     * Sets the title text only; its width stays fixed at the scaled 320.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public Button getLeftButton() {
        return leftButton;
    }

    public Button getCloseButton() {
        return closeButton;
    }

    public Button getRightButton() {
        return rightButton;
    }

    public TextView getTitleView() {
        return titleView;
    }
}
