package com.os.soft.osssq.fragment;

import android.view.View;

import config.Enums;

final class RankingMenuItemClickListener implements View.OnClickListener {

    private final ExpertForecastRankingTypeMenuFragment fragment;
    private final Enums.RankingType item;

    RankingMenuItemClickListener(ExpertForecastRankingTypeMenuFragment f, Enums.RankingType i) {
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
