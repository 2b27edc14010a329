/*
 * Turns the history page's right title button into a text button. It resizes and spaces the button
 * through the cached ScreenAdapter, removes its icons and sets the label, color list and text
 * size. It then wires an ExpertHistoryTitleClickListener that reaches the activity through this
 * callback.
 */
package com.os.soft.osssq.activity;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import app.common2.ScreenAdapter;

/**
 * 标题右侧按钮样式
 */
class ExpertHistoryTitleButtonCallback implements TitleFragment.RightButtonListener {

    ExpertHistoryTitleButtonCallback(ContentMyExpertForecastHistory activity) {
        this.activity = activity;
    }

    final ContentMyExpertForecastHistory activity;

    @Override
    public void onRightButtonReady(Button btn) {
        // The cast requires the button's layout params to support margins; the sizes below are
        // design units scaled by ScreenAdapter.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) btn.getLayoutParams();

        params.height = ScreenAdapter.getInstanceCached().scaleInt(96);
        params.width = ScreenAdapter.getInstanceCached().scaleInt(112);
        params.rightMargin = ScreenAdapter.getInstanceCached().scaleInt(20);

        // Clears all four compound drawables so only the text shows.
        btn.setCompoundDrawables(null, null, null, null);
        btn.setText(activity.getResources().getString(R.string.my_expert_title_right));
        btn.setTextColor(activity.getResources().getColorStateList(R.color.title_font_color));
        // The pixel unit is used because scaleInt already returns a screen-scaled size; a scaled
        // unit would apply font scaling on top of it.
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstanceCached().scaleInt(28));
        btn.setOnClickListener(new ExpertHistoryTitleClickListener(this));
    }

}
