/*
 * Turns the server's answer to a withdrawal request into feedback for the user. Success sets the
 * activity's result to OK, shows a toast and closes the screen. Each known failure code shows its
 * own message and leaves the screen open, and any other code shows a general failure message. The
 * progress bar is hidden afterwards in every case.
 */
package com.os.soft.osssq.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.pelrimex.lottery.R;

import app.common2.CommonUtils2;
import app.net.ApiResponse;

class WithdrawResponseListener implements Response.Listener<ApiResponse<String>> {
    final WithdrawSubmitClickListener outer;

    WithdrawResponseListener(WithdrawSubmitClickListener wrappedListener) {
        this.outer = wrappedListener;
    }

    @Override
    public void onResponse(ApiResponse<String> response) {
        handleWithdrawResult(response);
    }

    public void handleWithdrawResult(ApiResponse<String> withdraw) {
        // getCode() must not return null; a switch on null throws NullPointerException before any
        // feedback is shown.
        switch (withdraw.getCode()) {
            case Success:
                outer.activity.setResult(Activity.RESULT_OK);
                CommonUtils2.showToast(outer.activity.getString(R.string.withdrew_msg_success));
                outer.activity.finish();
                break;
            case WithdrewAmountMax:
                CommonUtils2.showToast(R.string.withdrew_msg_amount_max);
                break;
            case WithdrewAmountMin:
                CommonUtils2.showToast(R.string.withdrew_msg_amount_min);
                break;
            // The server's data fills in the repeat-error message, with "10" used when the data is
            // null or empty; data "30" is shown as 30.
            case WithdrawalRepeat:
                CommonUtils2.showToast(
                        outer.activity.getString(
                                R.string.withdrew_msg_repeat_error,
                                TextUtils.isEmpty(withdraw.getData()) ? "10" : (String) withdraw.getData()
                        )
                );
                break;
            case BalanceError:
                CommonUtils2.showToast(R.string.withdrew_msg_amount_limit_error);
                break;
            case BeingAudit:
                CommonUtils2.showToast(R.string.withdrew_msg_being_audit_error);
                break;
            case AmountError:
                CommonUtils2.showToast(R.string.withdrew_msg_amount_error);
                break;
            default:
                CommonUtils2.showToast(outer.activity.getString(R.string.withdrew_msg_fail));
                break;
        }
        // Runs after every branch, including Success, where finish() has already been called.
        outer.activity.progressBar.setVisibility(View.GONE);
    }
}
