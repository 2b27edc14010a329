/*
 * Click handler that opens a promotion through openPromotion with the context given at
 * construction. Unlike the item click handler, it checks no status and does not increment the play
 * count itself.
 */
package com.os.soft.osssq.adapters;

import android.content.Context;
import android.view.View;

import com.os.soft.osssq.pojo.ADSStatistics;
import com.os.soft.osssq.pojo.PromotObject;

/**
 * 点击应用推广项时打开该推广的回调项.
 */
class PromotDetailClickListener implements View.OnClickListener {
    final AppRecommendAdapter.AppRecommendViewHolder holder;
    final PromotObject promotObject;
    final ADSStatistics statistics;
    final Context context;
    
    PromotDetailClickListener(AppRecommendAdapter.AppRecommendViewHolder holder,
            PromotObject promotObject,
            ADSStatistics statistics, Context context) {
        this.holder = holder;
        this.promotObject = promotObject;
        this.statistics = statistics;
        this.context = context;
    }
    
    @Override
    public void onClick(View arg0) {
        AppRecommendAdapter.openPromotion(promotObject, statistics, context);
    }
}
