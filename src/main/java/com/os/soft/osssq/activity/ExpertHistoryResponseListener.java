/*
 * Volley success handler for a page of the user's own forecast history. It first stops the
 * progress bar and both refresh animations. It then either sends the user to log in again when the
 * response calls for it, or, on success, fills in the adapter's expert info, updates the total
 * income and avatar, and replaces or appends forecasts by pageIndex. A failure code shows the
 * server's message.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.ExpertInfo;
import app.account.ActivityNavigator;
import app.common.ApiTypes;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

/**
 * 我的预测历史记录
 */
class ExpertHistoryResponseListener implements Response.Listener<ApiResponse<ExpertInfo>> {

    final ContentMyExpertForecastHistory activity;
    /**
     * Zero marks a refresh whose forecasts replace the adapter's items; any other value appends
     * them.
     */
    final int pageIndex;

    ExpertHistoryResponseListener(ContentMyExpertForecastHistory activity, int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onResponse(ApiResponse<ExpertInfo> expertInfo) {
        handleHistoryResponse(expertInfo);
    }

    /**
     * 解析历史记录信息
     */
    public void handleHistoryResponse(ApiResponse<ExpertInfo> expertInfo) {
        // Done before the relogin check, so the indicators stop on every path, including the jump
        // to login.
        activity.progressBar.setVisibility(View.GONE);
        activity.refreshView.onHeaderRefreshComplete();     // 停止刷新
        activity.refreshView.onFooterRefreshComplete();    // 停止加载更多

        if (ActivityNavigator.handleReloginResult(expertInfo)) {
            ActivityNavigator.openLoginJustFinish(activity, activity.requestCode);
        } else {
            if (expertInfo.getCode() == ApiTypes.ResultCode.Success) {
                ExpertInfo data = expertInfo.getData();
                if (data != null) {
                    // Set only while the adapter reports the expert info missing, so a later page
                    // does not replace it.
                    if (activity.adapter.isExpertInfoMissing()) {
                        activity.adapter.setExpertInfo(data);
                    }
                    activity.showTotalIncome(data.getIncomeTotal());        // 设置支持金额
                    activity.showExpertAvatar(data);    // 获取用户头像信息
                    if (pageIndex == 0) {                   // 刷新数据
                        activity.adapter.refreshItems(data.getForecasts());
                    } else {                                // 加载更多
                        activity.adapter.appendItems(data.getForecasts());
                    }
                }
            } else {
                CommonUtils2.showToast(expertInfo.getMessage());
            }

            // Not reached on the relogin path; on both success and failure, an empty adapter gets
            // the empty view.
            if (activity.adapter.getCount() == 0) {      // 历史记录为空
                activity.listView.setEmptyView(activity.emptyView);
            }
        }
    }

}
