/*
 * Volley success callback for the expert info request on the forecast screen. It hides the
 * progress bar if it is visible; on a success code it stores the returned ExpertInfo on the
 * activity, hands it to the info fragment and refreshes the forecast button, and otherwise toasts
 * the server's message.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.ExpertInfo;

import app.common.ApiTypes.ResultCode;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

class ExpertInfoListener implements Response.Listener {
	final ContentMyExpertForecastActivity activity;

	ExpertInfoListener(final ContentMyExpertForecastActivity ctx) {
		activity = ctx;
	}

	@Override
	public void onResponse(Object object) {
		final ApiResponse<ExpertInfo> expertInfo = (ApiResponse<ExpertInfo>) object;
		handleExpertInfo(expertInfo);
	}

	public void handleExpertInfo(final ApiResponse<ExpertInfo> expertInfo) {
		// 0 equals View.VISIBLE, so the bar is hidden only when it is actually shown.
		if (activity.progressBar.getVisibility() == 0) {
			activity.progressBar.setVisibility(View.GONE);
		}
		if (expertInfo.getCode() == ResultCode.Success) {
			// 渲染数据
			activity.expertInfo = expertInfo.getData();
			activity.expertInfoFragment.setExpertInfo(activity.expertInfo);
			activity.updateForecastButton();
		} else {
			CommonUtils2.showToast(expertInfo.getMessage());
		}

	}
}
