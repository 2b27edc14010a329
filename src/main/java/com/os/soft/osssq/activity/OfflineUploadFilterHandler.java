/*
 * Database action that loads the default forecast filter, stamps it with the current user's name
 * and reports it to the server. The same session is passed to the success listener so that it can
 * update the database once the server replies.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.business.ForecastFilterDao;
import com.os.soft.osssq.pojo.ForecastFilter;
import com.os.soft.osssq.utils.SsqApi;

import app.account.OSAuthManager;
import app.database.DbAction;
import app.database.DbSession;

class OfflineUploadFilterHandler implements DbAction {
    final ContentOfflineDataUploadActivity activity;

    OfflineUploadFilterHandler(ContentOfflineDataUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(DbSession request) {
        ForecastFilter forecastFilter = ForecastFilterDao.loadDefaultFilter(request);
        // String.valueOf turns a null user name into the text "null" rather than leaving the field
        // null.
        forecastFilter.setUserName(String.valueOf(OSAuthManager.getCurrentUser().getUserName()));
        SsqApi.reportUserForecastFilter(forecastFilter,
                new OfflineUploadFilterResponseListener(this, request),
                new OfflineUploadFilterErrorListener(this));
    }
}
