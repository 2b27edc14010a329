/*
 * Click handler for a bestow record. It opens the expert forecast history screen for the record's
 * user name and sets the personal-page flag to true.
 */
package com.os.soft.osssq.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.os.soft.osssq.activity.ContentExpertForecastHistoryActivity;
import com.os.soft.osssq.pojo.BestowRecord;

import app.common2.ActivityUtils;

/**
 * 赠送记录项点击事件,打开专家的预测历史页面.
 */
class ExpertHistoryClickListener implements View.OnClickListener {
    final BestowAdapter.ItemViewWrapper wrapper;
    final BestowRecord record;
    
    ExpertHistoryClickListener(BestowAdapter.ItemViewWrapper wrapper,
            BestowRecord record) {
        this.wrapper = wrapper;
        this.record = record;
    }
    
    @Override
    public void onClick(View arg0) {
        Bundle bundle = new Bundle();
        bundle.putString("expertNameKey", record.getUserName());
        bundle.putBoolean("isPersonalPageKey", true);
        // The adapter's context is cast to Activity, so an adapter built with any other kind of
        // Context fails here with a ClassCastException.
        ActivityUtils.startActivity((Activity) wrapper.adapter.context,
            ContentExpertForecastHistoryActivity.class, bundle);
    }
    
}
