/*
 * Sets up the base web page for point recharge: the URL comes from AppContext's server config and
 * the title from a string resource. After the base class sets up each title button, its click
 * listener is replaced with a back or close handler bound to this activity.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import app.config2.AppContext;
import com.pelrimex.lottery.R;

public class ContentIntegralChargeWebActivity extends ContentWebBaseActivity {

	@Override
	protected String getUrl() {
		return AppContext.ServerConfig.getChargeMallUrl();
	}

	@Override
	protected String getPageTitle() {
		return getString(R.string.page_integral_charge);
	}

	@Override
	protected void setupLeftButton(Button left) {
		super.setupLeftButton(left);
		left.setOnClickListener(new ChargeWebBackClickListener(this));
	}

	@Override
	protected void setupRightButton(Button right) {
		super.setupRightButton(right);
		right.setOnClickListener(new ChargeWebCloseClickListener(this));
	}
}
