/*
 * Dismisses the fragment's ranking type popup on click and leaves the selected type unchanged.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

final class RankingMenuCancelClickListener implements View.OnClickListener {

    private final ExpertForecastRankingTypeMenuFragment fragment;

    RankingMenuCancelClickListener(ExpertForecastRankingTypeMenuFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.popupWindow.dismiss();
    }
}
