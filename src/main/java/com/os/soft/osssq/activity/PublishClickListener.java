/*
 * Sends a prepared forecast when clicked. It shows the progress bar, attaches the activity's
 * forecastDetails, and calls SsqApi.submitForecast with the disclaimer and visibility flags. Both
 * reply listeners receive this object and reach the activity through it.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.os.soft.osssq.pojo.ExpertForecast;
import com.os.soft.osssq.utils.SsqApi;

import java.io.Serializable;

class PublishClickListener implements View.OnClickListener, Serializable {

	private static final long serialVersionUID = 1L;

	final ContentPostForecastActivity activity;
	final ExpertForecast forecast;

	PublishClickListener(ContentPostForecastActivity activity, ExpertForecast forecast) {
		this.activity = activity;
		this.forecast = forecast;
	}

	@Override
	public void onClick(View v) {
		activity.progressBar.setVisibility(View.VISIBLE);
		// The details are read at click time, so selections changed after this listener was built
		// are still included.
		forecast.setForecastDetails(activity.forecastDetails);
		SsqApi.submitForecast(forecast, activity.disclaimerAccepted, activity.summaryView.isPublic(), new PublishResponseListener(this), new PublishErrorListener(
				this));
	}
}
