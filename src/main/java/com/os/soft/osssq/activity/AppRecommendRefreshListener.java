/*
 * Pull-to-refresh handler for the app recommendation list. Without a network it shows a toast,
 * ends the header refresh and styles a network-error placeholder. With a network it reloads the
 * adapter.
 */
package com.os.soft.osssq.activity;


import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.PullToRefreshView;
import app.common2.CommonUtils2;
import app.config2.AppContext;
import com.os.soft.osssq.utils.LotteryViewStyler;

class AppRecommendRefreshListener implements PullToRefreshView.OnRefreshListener
{
	final ContentAPPRecommendActivity activity;
	AppRecommendRefreshListener(ContentAPPRecommendActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onRefresh(PullToRefreshView view)
	{
		if(!AppContext.isNetworkAvailable())
		{
			CommonUtils2.showToast(R.string.common_msg_netwrong);
			activity.refreshView.onHeaderRefreshComplete();
			LotteryViewStyler.showNetworkErrorPlaceholder(activity, activity.emptyView);
			// The empty view is attached only once, so later offline refreshes just restyle the
			// same view.
			if(activity.listView.getEmptyView() == null)
			{
				activity.listView.setEmptyView(activity.emptyView);
			}
		}else{
			activity.adapter.refresh();
		}
	}
}
