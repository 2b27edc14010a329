/*
 * A database action that reads ad statistics in the session and, if there are any, sends them to
 * the handler as message 1000 with the list as its object; an empty result sends nothing.
 */
package com.os.soft.osssq.business;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import app.database.DbAction;
import app.database.DbSession;
import com.os.soft.osssq.utils.DebugLog;

final class HandlerNotifier implements DbAction {

    final Handler handler;

    HandlerNotifier(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(DbSession session) {
        DebugLog.log(new Object[]{handler});
        List statistics = AdsStatisticsStore.queryStatistics(session);

        if (!statistics.isEmpty()) {
            Message.obtain(handler, 1000,
                    statistics).sendToTarget();
        }
    }
}
