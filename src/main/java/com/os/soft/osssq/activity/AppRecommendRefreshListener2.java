/*
 * Handles the load-more gesture of the app recommendation list. With a network it asks the
 * activity's adapter for the next page; without one it shows a network error toast and closes the
 * footer.
 */
package com.os.soft.osssq.activity;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.PullToRefreshView;

import app.common2.CommonUtils2;
import app.config2.AppContext;

class AppRecommendRefreshListener2 implements  PullToRefreshView.OnLoadMoreListener{

    final ContentAPPRecommendActivity activity;

    AppRecommendRefreshListener2(ContentAPPRecommendActivity contentapprecommendactivity){
        activity = contentapprecommendactivity;
    }

    @Override
    public void onLoadMore(PullToRefreshView pulltorefreshview){
        if(!AppContext.isNetworkAvailable()){
            CommonUtils2.showToast(R.string.common_msg_netwrong);
            // The footer refresh state is closed right away, since no load is started on this
            // branch.
            activity.refreshView.onFooterRefreshComplete();
        } else{
            activity.adapter.loadMore();
        }
    }
}
