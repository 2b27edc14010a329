/*
 * Turns a pick from the filter dialog into a filter row. It closes the picker and maps the chosen
 * caption to a bet type. It then stores a detail under that type's code, adds the row and updates
 * the add and clear buttons.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.config2.LotteryEnums;
import app.common2.StringUtils;
import com.os.soft.osssq.pojo.ForecastFilterDetail;

class AlgoConfigAddFilterClickListener implements View.OnClickListener
{
	final ContentAlgoConfigActivity activity;
	AlgoConfigAddFilterClickListener(ContentAlgoConfigActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View view)
	{
		if(activity.itemAdapter != null)
		{
			activity.itemAdapter.dismiss();
			if(!StringUtils.isEmpty(activity.itemAdapter.getResult()))
			{
				ForecastFilterDetail detail = new ForecastFilterDetail();
				detail.setLeft(LotteryEnums.BetType.fromDescription(activity.itemAdapter.getResult()));
				// indexOfKey returns a negative value only when the code is absent, so a detail
				// already stored for that code is kept.
				if(activity.filterDetails.indexOfKey(detail.getLeft().getCode()) < 0)
				{
					activity.filterDetails.put(detail.getLeft().getCode(), detail);
				}
				activity.addFilterRow(activity.filterItemContainer, detail);
				activity.initialized = true;
				// With no captions left to offer, the add button is switched off.
				if(activity.dialogCaptions.isEmpty())
					activity.addFilterButton.setEnabled(false);
				if(!activity.clearFilterButton.isEnabled())
					activity.clearFilterButton.setEnabled(true);
			}
		}
	}
}
