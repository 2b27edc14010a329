/*
 * On a failed delete request, hides the progress bar shown when the delete started and shows a
 * network-error toast. The adapter's selection is left as it was.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;

class LuckySaveErrorListener implements Response.ErrorListener {

    final LuckySaveClickListener parent;

    LuckySaveErrorListener(LuckySaveClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        parent.fragment.progressBar.setVisibility(View.GONE);
        CommonUtils2.showToast(R.string.common_msg_netwrong);
    }
}
