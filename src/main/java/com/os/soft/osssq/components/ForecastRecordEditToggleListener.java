/*
 * Toggles the record list's adapter between normal and delete mode and relabels the controls to
 * match. Normal mode shows the edit label with a dark "all" label; delete mode shows the finished
 * label with a red clear label.
 */
package com.os.soft.osssq.components;

import android.view.View;

import com.pelrimex.lottery.R;

class ForecastRecordEditToggleListener implements View.OnClickListener {
    final ForecastRecordSelectView view;

    ForecastRecordEditToggleListener(ForecastRecordSelectView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // With no adapter or an empty one the tap does nothing, so delete mode cannot be entered
        // on an empty list.
        if (view.adapter != null && !view.adapter.isEmpty()) {
            if (view.adapter.isDeleteMode()) {
                view.adapter.setDeleteMode(false);
                view.editText.setText(view.getContext().getString(R.string.forecastRecord_txt_edit));
                view.allText.setText(view.getContext().getString(R.string.forecastrecord_all));
                view.allText.setTextColor(view.getContext().getResources().getColor(R.color.text_dark));
            } else {
                view.adapter.setDeleteMode(true);
                view.editText.setText(view.getContext().getString(R.string.forecastRecord_txt_finished));
                view.allText.setText(view.getContext().getString(R.string.common_btn_clear));
                view.allText.setTextColor(view.getContext().getResources().getColor(R.color.text_red));
            }
        }
    }
}
