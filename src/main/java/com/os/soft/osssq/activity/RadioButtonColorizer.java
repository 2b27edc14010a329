/*
 * Gives each radio button on the trend settings screen the shared type-button style, with a
 * red-select text color list. Works as the action paired with RadioButtonPredicate while the
 * layout tree is walked.
 */
package com.os.soft.osssq.activity;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.RadioButton;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.LotteryViewStyler;

import common.Callback;

/**
 * 给所有的 RadioButton 配色
 *
 */
class RadioButtonColorizer implements Callback<View> {

    final ContentTrendSettingActivity activity;

    RadioButtonColorizer(ContentTrendSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(View view) {
        // The cast has no check, so this must only receive views that passed RadioButtonPredicate.
        // Any other view throws ClassCastException.
        RadioButton radioButton = (RadioButton) view;

        // The color list is loaded from the button's own resources, so no activity context is
        // needed.
        ColorStateList textColorSelector = radioButton.getResources().getColorStateList(R.color.lt_common_txt_color_red_select);

        LotteryViewStyler.styleTypeButton(radioButton, textColorSelector);
    }
}
