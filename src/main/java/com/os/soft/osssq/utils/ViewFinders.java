/*
 * Factory class for view builders that cannot be instantiated. Each builder it creates receives
 * the same static IntConverter, which scales integers through DimenUtils.getScaledSize. The type
 * parameter is chosen by the caller and only narrows the builder's generic type.
 */
package com.os.soft.osssq.utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.view.LinearLayoutBuilder;
import app.view.TextViewBuilder;
import app.view.ViewBuilder;
import common.Converter;

public class ViewFinders {

    private ViewFinders() {
    }

    static final Converter<Integer, Integer> converter = new IntConverter();

    public static <T extends TextView> TextViewBuilder<T> textView() {
        return new TextViewBuilder<T>(converter);
    }

    public static <T extends View> ViewBuilder<T> view() {
        return new ViewBuilder<T>(converter);
    }

    public static <T extends LinearLayout> LinearLayoutBuilder<T> linearLayout() {
        return new LinearLayoutBuilder<T>(converter);
    }
}
