/*
 * Opens the plain-text screen from the help page, with the forecast-explanation title and the text
 * about forecasts, both passed as string resource ids.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;

class HelpForecastExplainClickListener implements View.OnClickListener {
	final ContentHelpActivity activity;
	HelpForecastExplainClickListener(ContentHelpActivity self){
		this.activity = self;
	}
	
	@Override
	public void onClick(View arg0) {
		ContentPureTextActivity.start(activity, R.string.help_forecastExplain,
				R.string.state_about_forecast);
	}
}
