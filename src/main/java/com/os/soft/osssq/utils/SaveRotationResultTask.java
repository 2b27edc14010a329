/*
 * Database action that stores a rotation matrix result through MatrixResultStore, logs the time,
 * then updates the cart count on the main thread.
 */
package com.os.soft.osssq.utils;

import android.content.Context;

import com.os.soft.osssq.business.MatrixResultStore;
import com.os.soft.osssq.pojo.RotationMatrixResult;

import app.common2.FormatUtil;
import app.database.DbAction;
import app.database.DbSession;

final class SaveRotationResultTask implements DbAction {

    final RotationMatrixResult m;
    final Context context;

    SaveRotationResultTask(RotationMatrixResult m, Context context) {
        this.m = m;
        this.context = context;
    }

    @Override
    public void execute(DbSession dbSession) {
        MatrixResultStore.save(m, dbSession);
        android.util.Log.d(CartUtils.TAG, "购彩车持久化数据完成: " + FormatUtil.formatNowDateTime());
        // The whole result counts as 1, however many plans it holds.
        CartUtils.updateCartCount(context, 1);
    }
}
