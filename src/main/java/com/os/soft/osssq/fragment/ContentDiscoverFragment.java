/*
 * Hosts the discover page's menu entries. onCreateView inflates the layout, binds three ItemMenu
 * views and their container, attaches one click listener to each item and sets each item's
 * padding. onResume and onPause report page start and end to Umeng analytics. onResume and
 * onHiddenChanged both query the current login SDK's login state for the hosting activity, and
 * onResume also obtains the community SDK for that activity.
 */
package com.os.soft.osssq.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.common2.ScreenAdapter;
import app.config2.ConfigIds;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.ItemMenu;
import com.umeng.analytics.MobclickAgent;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.sdkmanager.LoginSDKManager;

public class ContentDiscoverFragment extends OSSsqBaseFragment {

	private static final String TAG = ContentDiscoverFragment.class
			.getSimpleName();
	private ItemMenu welfareMenu;
	private ItemMenu feedsMenu;
	private ItemMenu activityMenu;
	/**
	 * Parent whose direct ItemMenu children are padded by adjustMenuPadding.
	 */
	ViewGroup menuContainer;

	@Override
	public void onResume() {
		super.onResume();

		// Logs with an empty tag; TAG appears only inside the message.
		Log.d("", "------onResume-----------" + TAG + "-------------------");
		MobclickAgent.onPageStart(TAG);
		CommunityFactory.getCommSDK(getActivity());

		LoginSDKManager.getInstance().getCurrentSDK().isLogined(getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPageEnd(TAG);
		Log.d("", "------onPause-----------" + TAG + "-------------------");
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

		// Repeats the login-state query from onResume each time the fragment is shown or hidden.
		LoginSDKManager.getInstance().getCurrentSDK().isLogined(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.lt_fragment_discover,
				container, false);

		bindViews(layout);

		setClickListeners();

		adjustMenuPadding();

		return layout;
	}

	private void bindViews(View fragmentView) {
		welfareMenu = (ItemMenu) fragmentView.findViewById(R.id.discover_welfare);
		feedsMenu = (ItemMenu) fragmentView.findViewById(R.id.discover_feeds);
		activityMenu = (ItemMenu) fragmentView
				.findViewById(R.id.discover_activity);
		menuContainer = (ViewGroup) fragmentView
				.findViewById(R.id.discover_itemMenuContainer);
	}



	/**
	 * adjust padding of every menu item in the container; the feeds item
	 * gets a smaller vertical padding
	 */
	private void adjustMenuPadding() {
		// Only direct children are checked, so ItemMenu views nested deeper keep their padding.
		// Horizontal padding is margin32 for every item, and vertical padding is a scaled 28 for
		// the feeds item and a scaled 30 for the others.
		for (int i = 0; i < menuContainer.getChildCount(); i++) {
			View v = menuContainer.getChildAt(i);
			if (v instanceof ItemMenu) {
				if (v.getId() == R.id.discover_feeds) {
					v.setPadding(
							ConfigIds.getMargin32(),
							ScreenAdapter.getInstanceCached().scaleInt(28),
							ConfigIds.getMargin32(),
							ScreenAdapter.getInstanceCached().scaleInt(28));
				} else {
					v.setPadding(
							ConfigIds.getMargin32(),
							ScreenAdapter.getInstanceCached().scaleInt(30),
							ConfigIds.getMargin32(),
							ScreenAdapter.getInstanceCached().scaleInt(30));
				}
			}
		}
	}

	private void setClickListeners() {
		// Each listener is constructed with this fragment; the three listener classes are separate
		// types.
		feedsMenu.setOnClickListener(new DiscoverCommunityClickListener(this));
		activityMenu.setOnClickListener(new DiscoverActivityClickListener(this));
		welfareMenu.setOnClickListener(new DiscoverWelfareClickListener(this));
	}

}
