/*
 * Validates a sum filter value when its EditText loses focus, clamping it to 22 to 183 and storing
 * it in the activity's filter detail.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.widget.EditText;

import app.common2.CommonUtils2;
import app.common2.StringUtils;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.ForecastFilterDetail;

class SumRangeFocusListener implements View.OnFocusChangeListener {
    final ContentAlgoConfigActivity activity;
    final ForecastFilterDetail filterDetail;

    SumRangeFocusListener(final ContentAlgoConfigActivity activity, final ForecastFilterDetail filterDetail) {
        this.activity = activity;
        this.filterDetail = filterDetail;
    }

    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
        // Only focus loss on an EditText is handled; gaining focus is ignored.
        if (!hasFocus && view instanceof EditText) {
            final EditText text = (EditText) view;
            final ForecastFilterDetail detail = (ForecastFilterDetail) this.activity.filterDetails.get(this.filterDetail.getLeft().getCode());
            // An empty field is reset to the minimum of 22 without a toast.
            if (StringUtils.isEmpty(text.getText().toString())) {
                if (detail != null) {
                    detail.setRight("22");
                }
                text.setText("22");
            } else {
                final String value = text.getText().toString();
                final int number = Integer.parseInt(value);
                // Out-of-range values show a toast and snap to the nearest bound: 200 becomes 183
                // and 10 becomes 22, while both bounds themselves are accepted as they are.
                if (number > 183) {
                    CommonUtils2.showToast(this.activity.getString(R.string.algoconfig_msg_hezhi_greater));
                    if (detail != null) {
                        detail.setRight("183");
                    }
                    text.setText("183");
                } else if (number < 22) {
                    CommonUtils2.showToast(this.activity.getString(R.string.algoconfig_msg_hezhi_less));
                    if (detail != null) {
                        detail.setRight("22");
                    }
                    text.setText("22");
                } else {
                    // Only an in-range value marks the activity initialized; for example, 100 is
                    // stored unchanged.
                    if (detail != null) {
                        detail.setRight(value);
                    }
                    this.activity.initialized = true;
                }
            }
        }
    }
}
