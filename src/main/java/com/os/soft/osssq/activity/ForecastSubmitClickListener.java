/*
 * Builds an ExpertForecast from the issue number and the summary panel's choices, checks the price
 * when the expert charges, and hands the result to activity.showSubmitDialog; nothing is sent to
 * the server from here.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.os.soft.osssq.pojo.ExpertForecast;

import app.common2.CommonUtils2;

import java.math.BigDecimal;

class ForecastSubmitClickListener implements View.OnClickListener {

	final ContentPostForecastActivity activity;

	ForecastSubmitClickListener(ContentPostForecastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ExpertForecast forecast = new ExpertForecast();
		forecast.setIssue(activity.issueNumber);
		forecast.setIsPk(activity.summaryView.isPkChecked());
		forecast.setExplain(activity.summaryView.getPlanExplain().toString());

		if (activity.expertInfo.getIsCharge() && !activity.summaryView.isFreeChecked()) {
			// The limits are checked on intValue, which drops the fraction, so 200.5 passes as 200
			// and 0.5 fails as 0; a rejection also hides the progress bar.
			if (activity.summaryView.getPrice().intValue() > 200 || activity.summaryView.getPrice().intValue() < 1) {
				CommonUtils2.showToast("价格不能超过200元，请调整");
				activity.progressBar.setVisibility(View.GONE);
				return;
			}
			forecast.setPrice(activity.summaryView.getPrice());
		} else {
			// Free forecasts, and forecasts from experts who do not charge, carry a price of zero.
			forecast.setPrice(new BigDecimal(0));
		}

		activity.showSubmitDialog(forecast);
	}

}
