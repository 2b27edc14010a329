package com.os.soft.osssq.activity;

import android.widget.Button;

import com.os.soft.osssq.fragment.TitleFragment;

/**
 * The back button of the expert forecast history title keeps the title's own back handling.
 */
class HistoryTitleBackListener implements TitleFragment.LeftButtonListener {

    final ContentMyExpertForecastHistory activity;

    HistoryTitleBackListener(ContentMyExpertForecastHistory activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftButtonReady(Button leftButton) {
    }
}
