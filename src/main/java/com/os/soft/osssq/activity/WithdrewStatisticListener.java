/*
 * Loads the wallet statistic for the withdrawal screen. It checks first whether the reply asks for
 * a new login. On success it stores the statistic and, when the available sum is 10 or less, locks
 * the amount field to that full sum. It then shows the balance and hides the spinner.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.android.volley.Response;
import com.os.soft.osssq.pojo.WalletStatistic;

import app.account.ActivityNavigator;
import app.common.ApiTypes;
import app.net.ApiResponse;

import java.text.DecimalFormat;

class WithdrewStatisticListener implements Response.Listener<ApiResponse<WalletStatistic>> {
    final ContentWithdrewActivity activity;

    WithdrewStatisticListener(ContentWithdrewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse<WalletStatistic> response) {
        // A re-login reply opens the login screen with the activity's request code and skips the
        // rest, so the spinner and balance stay as they were.
        if (ActivityNavigator.handleReloginResult(response)) {
            ActivityNavigator.openLoginJustFinish(this.activity, this.activity.requestCode);
        }
        else {
            if (response.getCode() == ApiTypes.ResultCode.Success) {
                // A success with null data also overwrites the stored statistic, so showBalance
                // then gets null.
                this.activity.statistic = response.getData();
                // At or below 10 the user can only withdraw everything. For example, 7.5 fills the
                // field with "7.50" and disables it, which also makes the submit listener skip the
                // minimum check.
                if (this.activity.statistic != null && this.activity.statistic.getSumAble() <= 10.0f) {
                    this.activity.payAmountEdit.setEnabled(false);
                    DecimalFormat form = new DecimalFormat("0.00");
                    this.activity.payAmountEdit.setText(form.format(this.activity.statistic.getSumAble()));
                }
            }
            // Runs on every non-relogin reply, so a failed code still redraws the balance from the
            // previous statistic.
            this.activity.showBalance(this.activity.statistic);
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }
}
