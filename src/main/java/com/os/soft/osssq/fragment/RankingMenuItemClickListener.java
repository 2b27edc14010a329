/*
 * Applies a ranking type picked from the popup. It closes the popup, stores the type as selected,
 * shows its description in the title and notifies the fragment's type listener when one is set.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import app.config2.LotteryEnums;

final class RankingMenuItemClickListener implements View.OnClickListener {

    private final ExpertForecastRankingTypeMenuFragment fragment;
    private final LotteryEnums.RankingType item;

    RankingMenuItemClickListener(ExpertForecastRankingTypeMenuFragment f, LotteryEnums.RankingType i) {
        this.fragment = f;
        this.item = i;
    }

    @Override
    public void onClick(View view) {
        fragment.popupWindow.dismiss();
        fragment.selectedType = item;
        fragment.titleView.setText(item.getDescription());
        if (fragment.typeListener != null) {
            fragment.typeListener.onTypeSelected(item);
        }
    }
}
