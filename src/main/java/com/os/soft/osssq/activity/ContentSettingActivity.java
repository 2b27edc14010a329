/*
 * Builds the settings screen. onCreate adds the title fragment, binds the views, styles them,
 * attaches click listeners, submits a notification-status loader when a user is logged in, and
 * sets the five notification switches from NotifySettings. While the screen is open the switches
 * hold the user's choices. onPause writes all five back to NotifySettings and then runs the push
 * setup calls. The status load runs again when a result with request code REQUEST_REFRESH comes
 * back. The inner confirm listener logs out by clearing the signed-in user, local plan and user
 * caches, and web cookies, then hands off to the login SDK.
 */
package com.os.soft.osssq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.FavoritePlanCache;
import com.os.soft.osssq.business.LuckyPlanCache;
import com.os.soft.osssq.business.NotifySettings;
import com.os.soft.osssq.business.UserCache;
import com.os.soft.osssq.components.switchbutton.SwitchButton;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.PushSetup;
import com.umeng.analytics.MobclickAgent;
import com.umeng.comm.core.sdkmanager.LoginSDKManager;
import app.account.OSAuthManager;
import app.config2.ConfigIds;
import app.database.DatabaseManager;
import touch.ThrottledClickListener;

import java.io.Serializable;

public class ContentSettingActivity extends OSSsqBaseActivity {
	@Override
	protected View createContentView() {
		return inflateView(R.layout.lt_page_setting);
	}

	private RelativeLayout betRemaindContainer;
	private RelativeLayout lotteryChannelContainer;
	private TextView systemNotificationText;
	private SwitchButton drawnNotifySwitch;
	private SwitchButton issueReportNotifySwitch;
	private SwitchButton communityNotifySwitch;
	private SwitchButton postForecastNotifySwitch;
	private SwitchButton forecastIncomeNotifySwitch;
	private TextView feedbackText;
	private TextView thanksText;
	private TextView helpText;
	private TextView aboutText;
	private TextView recommendFriendsText;
	private TextView notifySettingText;
	private TextView betSettingText;
	private TextView moreText;
	TextView txtUploadText;
	private Button logoutButton;

	Bundle extras = new Bundle();
	/**
	 * Request code for screens whose result should reload the notification status;
	 * onActivityResult ignores every other code.
	 */
	private static final int REQUEST_REFRESH = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupTitle();
		// bindViews must come before applyStyles, bindListeners and initSwitches, since each of
		// those dereferences the fields it assigns.
		bindViews();
		applyStyles();
		bindListeners();
		loadNotificationStatus();
		// 初始化开关状态
		initSwitches();
	}

	/**
	 * 初始化所有开关的状态（从 NotifySettings 读取）
	 */
	private void initSwitches() {
		// Stored flags are read once, at creation; until onPause saves them, any change the user
		// makes exists only in the switch widgets.
		drawnNotifySwitch.setChecked(NotifySettings.isDrawnNotifyEnabled(), false);
		issueReportNotifySwitch.setChecked(NotifySettings.isIssueReportNotifyEnabled(), false);
		communityNotifySwitch.setChecked(NotifySettings.isCommunityNotifyEnabled(), false);
		postForecastNotifySwitch.setChecked(NotifySettings.isPostForecastNotifyEnabled(), false);
		forecastIncomeNotifySwitch.setChecked(NotifySettings.isForecastIncomeNotifyEnabled(), false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 保存开关状态
		NotifySettings.setDrawnNotifyEnabled(drawnNotifySwitch.isChecked());
		// Runs on every pause, even if nothing changed, so all five flags are rewritten each time
		// the screen leaves the foreground.
		NotifySettings.setIssueReportNotifyEnabled(issueReportNotifySwitch.isChecked());
		NotifySettings.setCommunityNotifyEnabled(communityNotifySwitch.isChecked());
		NotifySettings.setPostForecastNotifyEnabled(postForecastNotifySwitch.isChecked());
		NotifySettings.setForecastIncomeNotifyEnabled(forecastIncomeNotifySwitch.isChecked());
		// 同步推送设置
		PushSetup.enablePush(this);
		// These push calls come after the five setters, so they run with the just-saved flags in
		// place.
		NotifySettings.applyPushSettings(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only REQUEST_REFRESH triggers a reload; any other request code falls through the switch
		// with no effect.
		switch (requestCode) {
		case REQUEST_REFRESH:
			loadNotificationStatus();
			break;
		}
	}

	private void loadNotificationStatus() {
		// Without a logged-in user nothing is queued; otherwise the loader receives this activity
		// and runs through the DatabaseManager instance obtained for the "osssq" name.
		if (OSAuthManager.isLoggedIn()) {
			DatabaseManager.getInstance("osssq").submitAction(new ContentSystemNotificationActivityLoader(this));
		}
	}

	private void bindViews() {
		// Each cast must match the view type declared in lt_page_setting, or a ClassCastException
		// is thrown here during onCreate.
		betRemaindContainer = (RelativeLayout) findViewById(R.id.setting_betRemaindContainer);
		lotteryChannelContainer = (RelativeLayout) findViewById(R.id.setting_lotteryChannelContainer);
		systemNotificationText = (TextView) findViewById(R.id.setting_systemNotification);
		drawnNotifySwitch = (SwitchButton) findViewById(R.id.setting_DrawnNotify);
		issueReportNotifySwitch = (SwitchButton) findViewById(R.id.setting_IssureReportNotify);
		communityNotifySwitch = (SwitchButton) findViewById(R.id.setting_communityNotify);
		postForecastNotifySwitch = (SwitchButton) findViewById(R.id.setting_postForecastNotify);
		forecastIncomeNotifySwitch = (SwitchButton) findViewById(R.id.setting_forecastIncomeNotify);
		thanksText = (TextView) findViewById(R.id.setting_thanks);
		feedbackText = (TextView) findViewById(R.id.setting_feedback);
		helpText = (TextView) findViewById(R.id.setting_help);
		aboutText = (TextView) findViewById(R.id.setting_about);
		recommendFriendsText = (TextView) findViewById(R.id.setting_reammond2Friends);
		notifySettingText = (TextView) findViewById(R.id.setting_notifySetting);
		betSettingText = (TextView) findViewById(R.id.setting_betSetting);
		moreText = (TextView) findViewById(R.id.setting_more);
		txtUploadText = (TextView) findViewById(R.id.setting_txtUpload);
		logoutButton = (Button) findViewById(R.id.setting_logout);
	}

	private void setupTitle() {
		TitleFragment titleFragment = new TitleFragment();
		titleFragment.setTitle(getString(R.string.setting_title));
		addFragment(R.id.setting_titleContainer, titleFragment);
	}

	/**
	 * The size is in raw pixels (COMPLEX_UNIT_PX), so the value from ConfigIds.getTextSize28() is
	 * used as is, without density scaling.
	 */
	public static void applyTextSize(TextView view) {
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
	}

	private void applyStyles() {
		// Set all vertical padding
		LotteryViewStyler.setSmallVerticalPadding((RelativeLayout) findViewById(R.id.setting_drawnNotifyContainer));
		// The five switch rows get small vertical padding and the navigation rows get large
		// padding; the notify, bet and more texts get the uniform padding from applyPadding
		// instead.
		LotteryViewStyler.setSmallVerticalPadding((RelativeLayout) findViewById(R.id.setting_issureReport_container));
		LotteryViewStyler.setSmallVerticalPadding((RelativeLayout) findViewById(R.id.setting_communityNotifyContainer));
		LotteryViewStyler.setSmallVerticalPadding((RelativeLayout) findViewById(R.id.setting_postForecastNotifyContainer));
		LotteryViewStyler.setSmallVerticalPadding((RelativeLayout) findViewById(R.id.setting_forecastIncomeNotifyContainer));
		LotteryViewStyler.setLargeVerticalPadding(betRemaindContainer);
		LotteryViewStyler.setLargeVerticalPadding(lotteryChannelContainer);
		LotteryViewStyler.setLargeVerticalPadding(systemNotificationText);
		LotteryViewStyler.setLargeVerticalPadding(feedbackText);
		LotteryViewStyler.setLargeVerticalPadding(helpText);
		LotteryViewStyler.setLargeVerticalPadding(thanksText);
		LotteryViewStyler.setLargeVerticalPadding(aboutText);
		LotteryViewStyler.setLargeVerticalPadding(txtUploadText);
		LotteryViewStyler.setLargeVerticalPadding(recommendFriendsText);
        applyPadding(notifySettingText);
        applyPadding(betSettingText);
        applyPadding(moreText);
		// Set TextView size
        applyTextSize(systemNotificationText);
        // All listed labels go through the raw-pixel helper, so they share one pixel size
        // regardless of screen density.
        applyTextSize(feedbackText);
        applyTextSize(helpText);
        applyTextSize(thanksText);
        applyTextSize(aboutText);
        applyTextSize(recommendFriendsText);
        applyTextSize(notifySettingText);
        applyTextSize(betSettingText);
        applyTextSize(moreText);
        applyTextSize(txtUploadText);
        applyTextSize((TextView) findViewById(R.id.setting_drawnNotifyText));
        applyTextSize((TextView) findViewById(R.id.setting_issureReport_text));
        applyTextSize((TextView) findViewById(R.id.setting_betRemaind_text));
        applyTextSize((TextView) findViewById(R.id.setting_communityNotifyText));
        applyTextSize((TextView) findViewById(R.id.setting_lotteryChannel_text));
		// Style indicator images
		LotteryViewStyler.setSmallImageSize((ImageView) findViewById(R.id.setting_betRemaind_indicator));
		LotteryViewStyler.setSmallImageSize((ImageView) findViewById(R.id.setting_lotteryChannel_indicator));
		// Style logout button
		LotteryViewStyler.styleHighlightButton(this, logoutButton);
		((ViewGroup.MarginLayoutParams) logoutButton.getLayoutParams()).setMargins(ConfigIds.getPadding16(), ConfigIds.getMargin32(), ConfigIds.getPadding16(), ConfigIds.getMargin32());
		// The margin cast above assumes the button's parent supplies MarginLayoutParams, with
		// padding-16 on the sides and margin-32 above and below; visibility is decided only here,
		// from the login state at creation time.
		logoutButton.setVisibility(OSAuthManager.isLoggedIn() ? View.VISIBLE : View.GONE);
	}

	private void applyPadding(View view) {
		// Horizontal and vertical padding use the same 24 value, so all four sides are equal.
		int hPadding = ConfigIds.getPadding24();
		int vPadding = ConfigIds.getPadding24();
		view.setPadding(hPadding, vPadding, hPadding, vPadding);
	}

	private void bindListeners() {
		betRemaindContainer.setOnClickListener(new BetRemaindClickListener(this));
		lotteryChannelContainer.setOnClickListener(new LotteryChannelClickListener(this));
		systemNotificationText.setOnClickListener(new SystemNotificationClickListener(this));
		feedbackText.setOnClickListener(new FeedbackClickListener(this));
		recommendFriendsText.setOnClickListener(new RecommendClickListener(this));
		aboutText.setOnClickListener(new AboutClickListener(this));
		helpText.setOnClickListener(new HelpClickListener(this));
		// Only this entry goes through ThrottledClickListener.create; every other row gets its
		// listener directly.
		thanksText.setOnClickListener(ThrottledClickListener.create(new ThanksClickListener(this)));
		txtUploadText.setOnClickListener(new TxtUploadClickListener(this));
		logoutButton.setOnClickListener(new LogoutButtonClickListener(this));
	}

	/**
	 * Logs the user out inside a single click handler; the order of the steps matters because the
	 * first one still reads the current user.
	 */
	class LogoutConfirmListener implements View.OnClickListener, Serializable {
		private static final long VERSION_ID = 1L;
		/**
		 * Reference to the enclosing activity, the same object the handler reaches through
		 * ContentSettingActivity.this.
		 */
		final ContentSettingActivity activity = ContentSettingActivity.this;

		@Override
		public void onClick(View v) {
			// Reads the current user's name, so this call must stay ahead of
			// OSAuthManager.clearUser() below.
			com.xiaomi.mipush.sdk.d_2.c(ContentSettingActivity.this, OSAuthManager.getCurrentUser().getUserName(),
					null);
			// Tells the analytics library that the profile has signed off.
			MobclickAgent.onProfileSignOff();
			OSAuthManager.clearUser();
			// The lucky-plan, favorite and user caches are emptied so that the next account starts
			// with none of this user's local data.
			LuckyPlanCache.clearLuckyPlans();
			FavoritePlanCache.clearFavorites();
			// Clear user cache
			UserCache.clear();
			// Clear cookie using CookieSyncManager
			CookieSyncManager.createInstance(ContentSettingActivity.this);
			// createInstance must come before CookieSyncManager.getInstance(), which throws
			// IllegalStateException otherwise; sync() then pushes the cookie removal to storage.
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.removeAllCookie();
			// After the cookie sync, the SDK logout runs as the last step, once all local state is
			// gone; its listener is given this confirm listener, not the activity.
			CookieSyncManager.getInstance().sync();
			// Clear login state
			LoginSDKManager.getInstance().getCurrentSDK().logout(ContentSettingActivity.this, new LogoutLoginListener2(this));
		}
	}
}
