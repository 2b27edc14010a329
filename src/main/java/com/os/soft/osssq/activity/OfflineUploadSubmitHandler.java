/*
 * Database action that loads the default forecast parameters and reports them to the server. It
 * hands this session to the success listener so that claimAnonymousParams can run on it after a
 * Success reply.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.business.ForecastParamsDao;
import com.os.soft.osssq.pojo.ForecastParams;
import com.os.soft.osssq.utils.SsqApi;

import app.database.DbAction;
import app.database.DbSession;

class OfflineUploadSubmitHandler implements DbAction {
    final ContentOfflineDataUploadActivity activity;

    OfflineUploadSubmitHandler(ContentOfflineDataUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(DbSession request) {
        ForecastParams defaultParams = ForecastParamsDao.loadDefaultParams(request);
        SsqApi.reportForecastParams(defaultParams,
                new OfflineUploadSubmitResponseListener(this, request),
                new OfflineUploadSubmitErrorListener(this));
    }
}
