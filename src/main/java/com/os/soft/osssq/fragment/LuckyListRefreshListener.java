/*
 * Starts a lucky plan request on pull-down refresh. Its success and error listeners reach the
 * fragment through this object's package-visible fragment field.
 */
package com.os.soft.osssq.fragment;

import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.utils.SsqApi;

final class LuckyListRefreshListener implements PullToRefreshView.OnRefreshListener {

    final ContentLuckyListFragment fragment;

    LuckyListRefreshListener(ContentLuckyListFragment f) {
        this.fragment = f;
    }

    @Override
    public void onRefresh(PullToRefreshView view) {
        SsqApi.requestLuckyPlans(new LuckyListFetchSuccessListener(this), new LuckyListFetchErrorListener(this));
    }

}
