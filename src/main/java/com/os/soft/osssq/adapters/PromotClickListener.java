/*
 * Click handler for a promotion item. Every click increments the play count, and then only
 * promotions with status 2 are opened through openPromotion, using the adapter's context.
 */
package com.os.soft.osssq.adapters;

import android.view.View;

import com.os.soft.osssq.pojo.ADSStatistics;
import com.os.soft.osssq.pojo.PromotObject;

/**
 * 点击应用推广项时的回调.
 */
class PromotClickListener implements View.OnClickListener {
    final AppRecommendAdapter adapter;
    final ADSStatistics statistics;
    final PromotObject promotObject;
    
    PromotClickListener(AppRecommendAdapter adapter,
            ADSStatistics statistics,
            PromotObject promotObject) {
        this.adapter = adapter;
        this.statistics = statistics;
        this.promotObject = promotObject;
    }
    
    @Override
    public void onClick(View arg0) {
        statistics.incPlayCount();
        // For any status other than 2, the click's only effect is the play-count increment above.
        if (promotObject.getStatus() == 2)
            AppRecommendAdapter.openPromotion(promotObject, statistics,
                adapter.context);
        else if (promotObject.getStatus() == 1) {
        }
    }
}
