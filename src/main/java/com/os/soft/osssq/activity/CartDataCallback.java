/*
 * Database action that reads the saved cart plans and every matrix result in one session and
 * passes them to a Handler. A SQL error is logged and reported as an empty message with code 12
 * instead of data.
 */
package com.os.soft.osssq.activity;

import android.database.SQLException;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import app.database.DbAction;
import app.database.DbSession;
import com.os.soft.osssq.business.MatrixResultStore;
import com.os.soft.osssq.business.PlanCartStore;

import java.util.List;

/**
 * 读取数据库的数据
 */
class CartDataCallback implements DbAction {
    final ContentCartActivity activity;
    final Handler handler;

    CartDataCallback(ContentCartActivity contentCartActivity, Handler handler) {
        this.activity = contentCartActivity;
        this.handler = handler;
    }

    @Override
    public void execute(DbSession session) {
        List matrixResults;
        List plans;
        try {
            plans = PlanCartStore.getInstance().loadPlans(session);
            matrixResults = MatrixResultStore.loadAll(session);
        } catch (SQLException e) {
            Log.e(ContentCartActivity.TAG, "loadSavedData", e);
            handler.sendEmptyMessage(12);
            return;
        }

        Message msg = new Message();
        // Matrix results go first and plans second in the Pair, so the receiver must read them in
        // that order; the message is put at the front of the queue.
        msg.obj = new Pair(matrixResults, plans);
        handler.sendMessageAtFrontOfQueue(msg);
    }
}
