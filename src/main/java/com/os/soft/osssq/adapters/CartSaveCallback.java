/*
 * Database action that persists the cart. Through one DbSession supplied by the caller, it
 * replaces all stored plans with the given list, then saves all matrix-result groups, and logs the
 * completion time. Both lists are untyped here, and their element types are left to the stores.
 */
package com.os.soft.osssq.adapters;

import android.util.Log;

import app.common2.FormatUtil;
import app.database.DbAction;
import app.database.DbSession;
import com.os.soft.osssq.business.MatrixResultStore;
import com.os.soft.osssq.business.PlanCartStore;

import java.util.List;

/**
 * 持久化购彩车数据.
 */
class CartSaveCallback implements DbAction {
    final CartExpandableListAdapter adapter;
    final List plans;
    final List planGroups;
    
    CartSaveCallback(CartExpandableListAdapter adapter, List plans, List planGroups) {
        this.adapter = adapter;
        this.plans = plans;
        this.planGroups = planGroups;
    }
    
    @Override
    public void execute(DbSession dbSession) {
        // Plans are written first and groups second; both calls use the same session object.
        PlanCartStore.getInstance().replaceAllPlans(plans, dbSession);
        MatrixResultStore.saveAll(planGroups, dbSession);
        
        Log.d("CartExpandableListAdapter",
            "购彩车持久化数据完成: " + FormatUtil.formatNowDateTime());
    }
    
}
