/*
 * Shares the selected forecast plans from the title button. It first checks that the adapter
 * exists, has items and has a selection of 1 to 20 plans; plans that pass go to ShareUtils as
 * JSON, along with the forecast-history share text.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.ShareUtils;
import app.common2.CommonUtils2;

class ForecastRecordShareButtonClickListener implements View.OnClickListener {
    final ForecastRecordTitleButtonListener parent;
    private long lastClickTime;
    
    ForecastRecordShareButtonClickListener(ForecastRecordTitleButtonListener self){
        this.parent = self;
        lastClickTime=0;
    }
    
    @Override
    public void onClick(View arg0) {
        if (System.currentTimeMillis() - lastClickTime < 800) {
            return;
        }
        this.lastClickTime = System.currentTimeMillis();
        // The checks short-circuit in order, so getSelectedPlans is only called on a non-null
        // adapter. A selection of 21 plans passes this test and then hits the 20-plan limit toast.
        if (parent.activity.adapter == null
                || parent.activity.adapter.isEmpty()
                || parent.activity.adapter.getSelectedPlans() == null
                || parent.activity.adapter.getSelectedPlans().size() == 0) {
            // 如果未选择任何项目
            CommonUtils2.showToast(R.string.forecastRecord_selectedIsEmpty);
        } else if (parent.activity.adapter.getSelectedPlans().size() > 20) {
            // 分享号码不能超过20条
            CommonUtils2.showToast(R.string.forecastRecord_maxShareCount);
        } else {
            // 分享选择的号码
            ShareUtils.share(parent.activity, parent.activity.getString(
                    R.string.component_share_text_forecasthistory), ShareUtils
                    .buildForecastRecordJson(parent.activity.adapter.getSelectedPlans()));
        }
    }
}
