/*
 * Handles a tap on the PK button, choosing the PK screen by the detail activity's isLatest flag
 * and passing data from the expert's first forecast.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.view.View;

import app.common2.ActivityUtils;

/**
 * pk点击事件
 */
class ExpertDetailPkClickListener implements View.OnClickListener {

    final ExpertDetailPkButtonCallback callback;

    ExpertDetailPkClickListener(ExpertDetailPkButtonCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The latest forecast passes the whole first forecast object; a historical one instead
        // passes the expert's username, the activity's issue and the first forecast's drawn
        // numbers to a different PK screen.
        if (callback.activity.isLatest) {      // 最新预测
            // Reads get(0); ExpertDetailResponseListener stores expertInfo on the activity only
            // when its forecast list is non-empty.
            bundle.putSerializable("expertForecastKey", callback.activity.expertInfo.getForecasts().get(0));
            ActivityUtils.startActivity(callback.activity, ContentMyExpertForecastDetailPKActivity.class, bundle);
        } else {                                         // 历史信息
            bundle.putString("pk_expertNameKey", callback.activity.expertInfo.getUsername());
            bundle.putString("pkIssue", callback.activity.issue);
            bundle.putString("pkdrawnDrawnNumbers", callback.activity.expertInfo.getForecasts().get(0).getDrawnNumbers());
            ActivityUtils.startActivity(callback.activity, ContentExpertForecastPKActivity.class, bundle);
        }
    }
}
