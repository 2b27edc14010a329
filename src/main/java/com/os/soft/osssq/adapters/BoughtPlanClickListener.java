/*
 * Click handler for a bought-plan row that opens the plan detail screen. It passes the plan and
 * its drawn data as serializable extras under "plan" and "drawnData". The drawn data is null when
 * the issue has not been drawn or cached. Clicks that arrive within 800 ms of the last accepted
 * click are dropped.
 */
package com.os.soft.osssq.adapters;

import android.os.Bundle;
import android.view.View;

import com.os.soft.osssq.activity.ContentBoughtDetailActivity;
import com.os.soft.osssq.pojo.BoughtPlan;
import com.os.soft.osssq.pojo.DrawnData;

import app.common2.ActivityUtils;

/**
 * 已投注计划点击项.
 */
class BoughtPlanClickListener implements View.OnClickListener {
    final BoughtRecordAdapter.ItemViewHolder holder;
    final BoughtPlan plan;
    final DrawnData data;
    
    private long lastClickTime;
    
    BoughtPlanClickListener(BoughtRecordAdapter.ItemViewHolder holder,
            BoughtPlan plan, DrawnData data) {
        this.holder = holder;
        this.plan = plan;
        this.data = data;
        this.lastClickTime = 0;
    }
    
    @Override
    public void onClick(View arg0) {
        // Debounce example: a second tap 500 ms after the first is ignored, while one 900 ms later
        // opens another screen. Because lastClickTime starts at 0, the first tap always passes.
        if (System.currentTimeMillis() - lastClickTime < 800)
            return;
        this.lastClickTime = System.currentTimeMillis();
        
        Bundle bundle = new Bundle();
        bundle.putSerializable("plan", plan);
        bundle.putSerializable("drawnData", data);
        
        // The activity is taken from the holder's owning adapter rather than from the clicked
        // view.
        ActivityUtils.startActivity(holder.adapter.activity,
            ContentBoughtDetailActivity.class, bundle);
    }
    
}
