/*
 * Clickable span that forwards clicks to a listener and draws its text in one fixed color with an
 * underline, in place of the paint's link color.
 */
package com.os.soft.osssq.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class ColoredClickableSpan extends ClickableSpan {

    ColoredClickableSpan(View.OnClickListener listener, int color) {
        super();
        this.clickListener = listener;
        this.color = color;
    }

    private final View.OnClickListener clickListener;
    private final int color;

    @Override
    public void onClick(View widget) {
        clickListener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(true);
    }
}
