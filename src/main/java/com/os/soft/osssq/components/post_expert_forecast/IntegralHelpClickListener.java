/*
 * Shows a notice dialog explaining points unlock when the help icon beside that option is tapped;
 * ForecastSummaryView attaches it in bindListeners.
 */
package com.os.soft.osssq.components.post_expert_forecast;

import android.app.Activity;
import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.dialogs.NotifyDialog;

class IntegralHelpClickListener implements View.OnClickListener {
    final ForecastSummaryView summaryView;

    IntegralHelpClickListener(ForecastSummaryView summaryView) {
        this.summaryView = summaryView;
    }

    @Override
    public void onClick(View v) {
        // The summary view's context is cast to Activity for the dialog builder, so this throws if
        // the view was created with a non-Activity context.
        new NotifyDialog.Builder((Activity) summaryView.getContext())
                .setTitleRes(R.string.common_dialog_title)
                .setContent(summaryView.getResources().getString(R.string.postForecast_intergral_introduction))
                .show();
    }
}
