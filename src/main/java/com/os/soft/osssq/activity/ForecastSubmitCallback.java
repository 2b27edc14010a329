/*
 * Database action run when forecast settings are submitted. It fills in the logged-in user's name
 * when the params have none, then saves the params and the activity's current filter in the same
 * session. It then asks DataSyncManager for a sync and hands control back to the UI thread to
 * close the screen.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.business.ForecastFilterDao;
import com.os.soft.osssq.business.ForecastParamsDao;
import com.os.soft.osssq.pojo.ForecastParams;

import app.account.OSAuthManager;
import app.common2.StringUtils;
import app.database.DbAction;
import app.database.DbSession;
import forecast.DataSyncManager;

class ForecastSubmitCallback implements DbAction {
    final ForecastSubmitClickListener2 outer;
    final ForecastParams params;

    ForecastSubmitCallback(ForecastSubmitClickListener2 outer, ForecastParams params) {
        this.outer = outer;
        this.params = params;
    }

    @Override
    public void execute(DbSession dbSession) {
        // A blank user name is replaced only while someone is logged in; a name that is already
        // set is kept.
        if (OSAuthManager.isLoggedIn() && StringUtils.isEmpty(this.params.getUserName())) {
            this.params.setUserName(OSAuthManager.getCurrentUser().getUserName());
        }

        if (params != null) {
            ForecastParamsDao.saveParams(dbSession, params);
        }

        ForecastFilterDao.saveFilter(dbSession, outer.activityHolder.activity.buildFilter());
        DataSyncManager.getInstance().requestSync(false);
        // Posted last, so the activity closes only after both saves and the sync request have been
        // made in this session.
        outer.activityHolder.activity.runOnUiThread(new ForecastFinishRunnable(this));
    }
}
