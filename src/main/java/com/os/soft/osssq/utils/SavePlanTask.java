/*
 * Database action for one plan. It inserts the plan into the cart store on the given session, logs
 * the time, and then has CartUtils add 1 to the cart count on the main thread.
 */
package com.os.soft.osssq.utils;

import android.content.Context;

import com.os.soft.osssq.business.PlanCartStore;
import com.os.soft.osssq.pojo.Plan;

import app.common2.FormatUtil;
import app.database.DbAction;
import app.database.DbSession;

import java.util.Collections;
import java.util.List;

final class SavePlanTask implements DbAction {

    final Plan p;
    final Context context;

    SavePlanTask(Plan p, Context context) {
        this.p = p;
        this.context = context;
    }

    @Override
    public void execute(DbSession session) {
        // Wrapping the plan in a one-element list lets the single save reuse the list insert.
        List<Plan> plans = Collections.singletonList(p);
        PlanCartStore.getInstance().insertPlans(plans, session);

        android.util.Log.d(CartUtils.TAG, "购彩车持久化数据完成: " + FormatUtil.formatNowDateTime());
        CartUtils.updateCartCount(context, 1);
    }
}
