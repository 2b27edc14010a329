/*
 * Handles the server reply to a third-party bind. On success it marks the row for the authorized
 * platform as bound: the info text is dimmed and shows the bound label, the row is disabled, its
 * bound flag is set and its arrow is hidden. A ThirdPartyUserExist code shows that platform's
 * already-exists message, and any other code shows the failure toast. Loading is cleared on every
 * path.
 */
package com.os.soft.osssq.activity;

import android.widget.TextView;

import com.android.volley.Response;
import com.pelrimex.lottery.R;

import app.common.ApiTypes.ResultCode;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

class ThirdPartyBindListener implements Response.Listener {
	final ThirdPartyAuthListener parent;

	ThirdPartyBindListener(final ThirdPartyAuthListener listener) {
		parent = listener;
	}

	@Override
	public void onResponse(Object object) {
		@SuppressWarnings("unchecked")
		final ApiResponse<String> response = (ApiResponse<String>) object;
		handleBindResponse(response);
	}

	public void handleBindResponse(final ApiResponse<String> response) {
		if (response.getCode() == ResultCode.Success) {
			// 禁用按钮
			switch (parent.shareMedia) {
				default:
					((TextView) parent.activity.qqItem.findViewById(R.id.mine_item_info)).setTextColor(parent.activity
							.getResources().getColor(R.color.text_dim));
					((TextView) parent.activity.qqItem.findViewById(R.id.mine_item_info))
							.setText(R.string.page_mine_bound);
					// A disabled view does not deliver clicks, so the bound row cannot start
					// another bind.
					parent.activity.qqItem.setEnabled(false);
					parent.activity.qqBound = true;
					parent.activity.setArrowVisible(parent.activity.qqItem, false);
					break;
				case WEIXIN:
					((TextView) parent.activity.wechatItem.findViewById(R.id.mine_item_info))
							.setTextColor(parent.activity.getResources().getColor(R.color.text_dim));
					((TextView) parent.activity.wechatItem.findViewById(R.id.mine_item_info))
							.setText(R.string.page_mine_bound);
					parent.activity.wechatItem.setEnabled(false);
					parent.activity.wechatBound = true;
					parent.activity.setArrowVisible(parent.activity.wechatItem, false);
					break;
				case SINA:
					((TextView) parent.activity.weiboItem.findViewById(R.id.mine_item_info)).setTextColor(parent.activity
							.getResources().getColor(R.color.text_dim));
					((TextView) parent.activity.weiboItem.findViewById(R.id.mine_item_info))
							.setText(R.string.page_mine_bound);
					parent.activity.weiboItem.setEnabled(false);
					parent.activity.weiboBound = true;
					parent.activity.setArrowVisible(parent.activity.weiboItem, false);
					break;
			}
		} else if (response.getCode() == ResultCode.ThirdPartyUserExist) {
			// 该第三方已经被其他账户绑定
			switch (parent.shareMedia) {
				default:
					CommonUtils2
							.showToast(parent.activity.getString(R.string.page_mine_msg_qq_exist));
					break;
				case WEIXIN:
					CommonUtils2
							.showToast(parent.activity.getString(R.string.page_mine_msg_weixin_exist));
					break;
				case SINA:
					CommonUtils2.showToast(parent.activity.getString(R.string.page_mine_msg_sina_exist));
					break;
			}
		} else if (response.getCode() == ResultCode.ThirdPartyUserExist) {
			// 该账户已经绑定了第三方服务
			switch (parent.shareMedia) {
				default:
					CommonUtils2
							.showToast(parent.activity.getString(R.string.page_mine_msg_qq_bound));
					break;
				case WEIXIN:
					CommonUtils2.showToast(parent
							.activity.getString(R.string.page_mine_msg_weixin_bound));
					break;
				case SINA:
					CommonUtils2.showToast(parent.activity
							.getString(R.string.page_mine_msg_sina_bound));
					break;
			}
		} else {
			CommonUtils2.showToast("授权失败");
		}
		// This runs after every branch, so loading never stays on once a reply has arrived.
		parent.activity.setLoading(false);
	}
}
