/*
 * When the lucky-plan list request fails, shows the list from the local lucky-plan cache, so
 * whatever was cached before stays visible.
 */
package com.os.soft.osssq.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.os.soft.osssq.business.LuckyPlanCache;

/**
 * 收藏列表请求失败
 */
class LuckyListErrorListener implements Response.ErrorListener {

    final ContentLuckyListFragment fragment;

    LuckyListErrorListener(ContentLuckyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.showList(LuckyPlanCache.getLuckyPlans());
    }
}
