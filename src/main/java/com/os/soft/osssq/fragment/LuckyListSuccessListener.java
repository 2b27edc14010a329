/*
 * Loads the lucky-plan cache from the response and shows the cached list. It checks no result
 * code, so both steps run for every successful response.
 */
package com.os.soft.osssq.fragment;

import com.android.volley.Response;
import com.os.soft.osssq.business.LuckyPlanCache;

import java.util.HashMap;

import app.net.ApiResponse;

/**
 * 收藏列表请求成功
 */
class LuckyListSuccessListener implements Response.Listener<ApiResponse<HashMap>> {

    final ContentLuckyListFragment fragment;

    LuckyListSuccessListener(ContentLuckyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ApiResponse<HashMap> response) {
        LuckyPlanCache.loadFromResponse(response);
        fragment.showList(LuckyPlanCache.getLuckyPlans());
    }
}
