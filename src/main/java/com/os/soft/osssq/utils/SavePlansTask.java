/*
 * Database action for a batch of plans. It inserts them all, logs the time, then raises the cart
 * count by the list size on the main thread.
 */
package com.os.soft.osssq.utils;

import android.content.Context;

import com.os.soft.osssq.business.PlanCartStore;

import app.common2.FormatUtil;
import app.database.DbAction;
import app.database.DbSession;

import java.util.List;

final class SavePlansTask implements DbAction {

    final List planList;
    final Context context;

    SavePlansTask(List planList, Context context) {
        this.planList = planList;
        this.context = context;
    }

    @Override
    public void execute(DbSession dbSession) {
        PlanCartStore.getInstance().insertPlans(planList, dbSession);
        android.util.Log.d(CartUtils.TAG, "购彩车持久化数据完成: " + FormatUtil.formatNowDateTime());
        // Three saved plans add 3, the same number exceedsCartLimit checked before the task was
        // queued.
        CartUtils.updateCartCount(context, planList.size());
    }
}
