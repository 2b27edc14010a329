/*
 * Volley error callback for the avatar upload from the profile screen; any network failure shows
 * the set-image error toast, the same message the success handler shows for a non-success code.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class AvatarUploadErrorListener implements Response.ErrorListener {
	final ContentMineActivity activity;

	AvatarUploadErrorListener(final ContentMineActivity ctx) {
		activity = ctx;
	}

	@Override
	public void onErrorResponse(VolleyError e) {
		CommonUtils2.showToast(R.string.page_mine_setImageError);
	}
}
