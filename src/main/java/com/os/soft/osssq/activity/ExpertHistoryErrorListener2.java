/*
 * Volley failure handler for the forecast history page: it hides the progress bar, ends both the
 * header and footer refresh animations, and shows the empty view only if the list still has no
 * items.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 错误接收请求接受类
 */
class ExpertHistoryErrorListener2 implements Response.ErrorListener {

    final ContentMyExpertForecastHistory activity;

    ExpertHistoryErrorListener2(ContentMyExpertForecastHistory activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.progressBar.setVisibility(View.GONE);
        activity.refreshView.onHeaderRefreshComplete();     // 停止刷新
        activity.refreshView.onFooterRefreshComplete();    // 停止加载更多

        // Records already loaded stay visible after a failed load-more; the empty view is attached
        // only when the adapter count is zero.
        if (activity.adapter.getCount() == 0) {      // 历史记录为空
            activity.listView.setEmptyView(activity.emptyView);
        }
    }

}
