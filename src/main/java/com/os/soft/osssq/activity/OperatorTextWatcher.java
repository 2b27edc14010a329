/*
 * Watches the operator field of one filter row and writes the parsed operator into the activity's
 * matching filter detail.
 */
package com.os.soft.osssq.activity;

import android.text.Editable;
import android.text.TextWatcher;

import app.config2.LotteryEnums;
import com.os.soft.osssq.pojo.ForecastFilterDetail;

class OperatorTextWatcher implements TextWatcher {
    final ContentAlgoConfigActivity activity;
    final ForecastFilterDetail filterDetail;

    OperatorTextWatcher(final ContentAlgoConfigActivity activity, final ForecastFilterDetail filterDetail) {
        this.activity = activity;
        this.filterDetail = filterDetail;
    }

    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    /**
     * Marks the activity initialized on every edit, even when the row's detail has already been
     * removed from filterDetails; the detail is keyed by the left side's code and the text is
     * matched through FilterOperator.fromDescription.
     */
    @Override
    public void afterTextChanged(final Editable editable) {
        this.activity.initialized = true;
        final ForecastFilterDetail detail = (ForecastFilterDetail) this.activity.filterDetails.get(this.filterDetail.getLeft().getCode());
        if (detail != null) {
            detail.setOpeartor(LotteryEnums.FilterOperator.fromDescription(editable.toString()));
        }
    }
}
