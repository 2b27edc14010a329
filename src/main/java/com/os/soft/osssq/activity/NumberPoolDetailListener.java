/*
 * Volley success callback for the number pool detail request. It hides the progress container,
 * then on a success code hands the returned NumberPoolBean to the activity's bindDetail; otherwise
 * it toasts the message the server sent.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.NumberPoolBean;

import app.common.ApiTypes.ResultCode;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

class NumberPoolDetailListener implements Response.Listener {
	final ContentMy1772DetailActivity activity;

	NumberPoolDetailListener(final ContentMy1772DetailActivity ctx) {
		activity = ctx;
	}

	@Override
	public void onResponse(Object object) {
		@SuppressWarnings("unchecked")
		final ApiResponse<NumberPoolBean> response = (ApiResponse<NumberPoolBean>) object;
		handleDetailResponse(response);
	}

	public void handleDetailResponse(final ApiResponse<NumberPoolBean> response) {
		// The container is hidden before the code check, so the spinner goes away on both
		// outcomes.
		activity.progressBarContainer.setVisibility(View.GONE);
		if (response.getCode() == ResultCode.Success) {
			// 渲染数据
			activity.bindDetail(response.getData());
		} else {
			CommonUtils2.showToast(response.getMessage());
		}
	}
}
