/*
 * Completes a forecast submission by hiding the progress bar first. A Success code shows a toast,
 * optionally opens PostFeedActivity with prefilled text, and closes the activity. Any other code
 * shows the server's message and leaves the screen open.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.umeng.comm.ui.activities.PostFeedActivity;

import app.common.ApiTypes.ResultCode;
import app.common2.ActivityUtils;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

class PublishResponseListener implements Response.Listener<ApiResponse<String>> {

	final PublishClickListener listener;

	PublishResponseListener(PublishClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResponse(ApiResponse<String> response) {
		if (listener.activity.progressBar.getVisibility() == View.VISIBLE) {
			listener.activity.progressBar.setVisibility(View.GONE);
		}

		if (response.getCode() == ResultCode.Success) {
			CommonUtils2.showToast("预测信息提交成功");
			if (listener.activity.summaryView.isShareToFeed()) {//分享到动态
				Bundle extras = new Bundle();
				// The text names the issue number and adds the plan explanation when one was
				// written; an empty explanation gives the shorter fixed sentence instead.
				extras.putString("foreText", TextUtils.isEmpty(listener.activity.summaryView.getPlanExplain()) ? "我发布了第" + listener.activity.issueNumber + "期预测，欢迎到排行榜查看。"
						: "我发布了第" + listener.activity.issueNumber + "期预测：" + listener.activity.summaryView.getPlanExplain());
				ActivityUtils.startActivity(listener.activity, PostFeedActivity.class, extras, new int[] {});
			}
			// Runs whether or not the share screen was started.
			listener.activity.finish();
		} else {
			CommonUtils2.showToast(response.getMessage());
		}
	}

}
