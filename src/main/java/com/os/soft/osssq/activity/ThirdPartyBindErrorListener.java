/*
 * Volley error callback for the third-party bind request: it shows the same failure toast as the
 * authorization listener and clears the profile screen's loading state.
 */
package com.os.soft.osssq.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.common2.CommonUtils2;

class ThirdPartyBindErrorListener implements Response.ErrorListener {
	final ThirdPartyAuthListener parent;

	ThirdPartyBindErrorListener(final ThirdPartyAuthListener listener) {
		parent = listener;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		CommonUtils2.showToast("授权失败");
		parent.activity.setLoading(false);
	}
}
