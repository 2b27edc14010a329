/*
 * Volley success callback for the gender update request. It hides the progress bar first on every
 * reply. On a success code it writes the chosen gender's value into the cached current user, saves
 * that user back and shows the gender's label in the gender row; otherwise it shows the
 * network-error toast.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.pelrimex.lottery.R;
import com.os.soft.osauth.pojo.User;
import com.os.soft.osssq.business.UserCache;

import app.common.ApiTypes.ResultCode;
import app.config.AuthTypes.Gender;
import app.common2.CommonUtils2;
import app.net.ApiResponse;

class GenderUpdateListener implements Response.Listener {
	final ContentMineActivity activity;
	/**
	 * The gender the request was sent for; the cache and the label are updated from this value,
	 * not from the response data.
	 */
	final Gender gender;

	GenderUpdateListener(final ContentMineActivity ctx, final Gender newGender) {
		activity = ctx;
		gender = newGender;
	}

	@Override
	public void onResponse(Object object) {
		@SuppressWarnings("unchecked")
		final ApiResponse<String> response = (ApiResponse<String>) object;
		handleGenderResponse(response);
	}

	public void handleGenderResponse(final ApiResponse<String> response) {
		activity.progressBar.setVisibility(View.GONE);
		if (response.getCode() == ResultCode.Success) {
			// 更新缓存
			final User currentUser = UserCache.getCurrentUser();
			currentUser.setGender(gender.getValue());
			UserCache.setCurrentUser(currentUser);
			((TextView) activity.genderItem.findViewById(R.id.mine_item_info)).setText(gender.getLabel());
		} else {
			CommonUtils2.showToast(R.string.common_msg_netwrong);
		}
	}

}
