/*
 * Handles a network error on the consumption record screen, reaching the activity through the
 * delete click listener's owner field.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.LotteryViewStyler;
import app.common2.CommonUtils2;

/**
 * 网络错误处理
 */
class ConsumeRecordWrapperErrorListener implements Response.ErrorListener {

    final ConsumeRecordDeleteClickListener deleteListener;

    ConsumeRecordWrapperErrorListener(ConsumeRecordDeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (deleteListener.owner.progressBar.getVisibility() == View.VISIBLE) {
            deleteListener.owner.progressBar.setVisibility(View.GONE);
        }
        CommonUtils2.showToast(R.string.common_msg_netwrong);
        // Besides the toast, the empty placeholder is filled with the same network-error text, so
        // the screen says why no records appear.
        LotteryViewStyler.fillLinearLayout(deleteListener.owner, deleteListener.owner.emptyPlaceholder, deleteListener.owner.getResources().getString(R.string.common_msg_netwrong));
        // Completing the footer lets a later load-more attempt start again.
        deleteListener.owner.refreshView.onFooterRefreshComplete();
    }
}
