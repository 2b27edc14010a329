/*
 * Copies each edit of a filter row's right-hand value into the activity's matching filter detail
 * as raw text.
 */
package com.os.soft.osssq.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.os.soft.osssq.pojo.ForecastFilterDetail;

class RightTextWatcher implements TextWatcher {
    final ContentAlgoConfigActivity activity;
    final ForecastFilterDetail filterDetail;

    RightTextWatcher(final ContentAlgoConfigActivity activity, final ForecastFilterDetail filterDetail) {
        this.activity = activity;
        this.filterDetail = filterDetail;
    }

    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // The detail is looked up by the left side's code on every change, so a row whose detail
        // was removed updates nothing but still sets initialized.
        final ForecastFilterDetail detail = (ForecastFilterDetail) this.activity.filterDetails.get(this.filterDetail.getLeft().getCode());
        if (detail != null) {
            detail.setRight(editable.toString());
        }
        this.activity.initialized = true;
    }
}
