package com.os.soft.osssq.utils;

import android.os.Handler;
import android.os.Looper;

import com.os.soft.osssq.business.DrawnDataRepository;
import com.os.soft.osssq.business.ForecastParamsDao;
import com.os.soft.osssq.pojo.ForecastParams;

import app.database.DbAction;
import app.database.DbSession;

import java.util.List;

class DataCollectionsSaveTask implements DbAction  {
    final DataCollectionsResponseListener parent;
    final List forecastParams;
    final List drawnDatas;

    DataCollectionsSaveTask(DataCollectionsResponseListener dataCollectionsResponseListener, List forecastParams, List drawnDatas) {
        this.parent = dataCollectionsResponseListener;
        this.forecastParams = forecastParams;
        this.drawnDatas = drawnDatas;
    }

    @Override
    public void execute(DbSession session) {
        // Both lists are written in one transaction. It is marked successful only if every save
        // returns normally, and endTransaction runs either way.
        session.beginTransaction();
        try {
            if (forecastParams != null) {
                for (Object item : forecastParams) {
                    ForecastParamsDao.saveParams(session, (ForecastParams) item);
                }
            }
            // A null or empty list skips the save call and its notification.
            if (drawnDatas != null && drawnDatas.size() > 0) {
                DrawnDataRepository.saveAllAndNotify(parent.context, session, drawnDatas, false);
            }
            session.setTransactionSuccessful();
        } finally {
            session.endTransaction();
        }

        // Reached only when nothing above threw, so success is reported after the transaction has
        // ended. Its observers update views, so it is reported on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                WebViewManager.StateObservable.getInstance().setState(true);
            }
        });
    }
}
