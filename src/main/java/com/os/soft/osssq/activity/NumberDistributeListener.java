/*
 * Volley success callback for one page of the history list. It first finishes any running refresh,
 * turns pull-to-refresh back on and hides the progress container. On a success code it then
 * replaces the adapter's items for page 0 or appends them for any other page; a failure code
 * toasts the server's message.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.NumberDistribute;

import app.common.ApiTypes.ResultCode;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

class NumberDistributeListener implements Response.Listener {
	final ContentMy1772HistoryActivity activity;
	/**
	 * The page value this listener was created with; only 0 replaces the list, and every other
	 * value appends to it.
	 */
	final int pageIndex;

	NumberDistributeListener(final ContentMy1772HistoryActivity ctx, int page) {
		activity = ctx;
		pageIndex = page;
	}

	@Override
	public void onResponse(Object object) {
		@SuppressWarnings("unchecked")
		final ApiResponse<NumberDistribute> response = (ApiResponse<NumberDistribute>) object;
		handleHistoryResponse(response);
	}

	public void handleHistoryResponse(final ApiResponse<NumberDistribute> response) {
		if (activity.refreshView.isLoading()) {
			activity.refreshView.onHeaderRefreshComplete();
			activity.refreshView.onFooterRefreshComplete();
		}
		activity.refreshView.setEnablePullTorefresh(true);
		activity.progressBarContainer.setVisibility(View.GONE);
		if (response.getCode() == ResultCode.Success) {
			// 渲染数据
			if (pageIndex == 0) {
				activity.historyAdapter.setItems(response.getList());
			} else {
				activity.historyAdapter.addItems(response.getList());
			}
		} else {
			CommonUtils2.showToast(response.getMessage());
		}
	}
}
