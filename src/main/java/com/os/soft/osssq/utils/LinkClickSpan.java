/*
 * Clickable span that forwards each click to the listener given at construction and keeps
 * ClickableSpan's default link color and underline.
 */
package com.os.soft.osssq.utils;

import android.text.style.ClickableSpan;
import android.view.View;

class LinkClickSpan extends ClickableSpan {

    LinkClickSpan(View.OnClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

    private final View.OnClickListener clickListener;

    @Override
    public void onClick(View widget) {
        clickListener.onClick(widget);
    }
}
