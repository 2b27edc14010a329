/*
 * When a lucky plan request fails, this ends the pull-down refresh. It then shows whatever plans
 * LuckyPlanCache already holds, so the list displays the previously cached plans.
 */
package com.os.soft.osssq.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.os.soft.osssq.business.LuckyPlanCache;

final class LuckyListFetchErrorListener implements Response.ErrorListener {

    private final LuckyListRefreshListener parent;

    LuckyListFetchErrorListener(LuckyListRefreshListener p) {
        this.parent = p;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        parent.fragment.refreshView.onHeaderRefreshComplete();
        parent.fragment.showList(LuckyPlanCache.getLuckyPlans());
    }

}
