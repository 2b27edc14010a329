/*
 * Extra styling step for the expert detail title button. It removes all four compound drawables
 * and sets the text colour from the title_font_color state list, so the colour follows pressed and
 * other states.
 */
package com.os.soft.osssq.activity;

import android.widget.TextView;

import com.pelrimex.lottery.R;

import common.Callback;

class TitleTextViewStyler implements Callback<TextView> {

    final TitleButtonCallback callback;
    TitleTextViewStyler(TitleButtonCallback callback) {
        this.callback = callback;
    }

    @Override
    public void apply(TextView tvTitle) {
        tvTitle.setCompoundDrawables(null, null, null, null);
        tvTitle.setTextColor(callback.activity.getResources().getColorStateList(R.color.title_font_color));
    }
}
