/*
 * Shows a promotion or award web page in a WebView and lets that page drive the app through a
 * JavaScript bridge. onCreate picks the URL from the intent extras: a won award's URL wins,
 * otherwise a not-yet-joined promotion's URL is resolved through PromotionInfoStore. Only when
 * that yields a non-empty URL does it look up the WebView and call loadPage. loadPage configures
 * the view, registers JsInterface, sets the token and client-type cookies for a logged-in user,
 * and only then loads the page. Bridge calls can close the screen, store a do-not-disturb id,
 * share, or hand a URL to ContentWebViewActivity and finish.
 */
package com.os.soft.osssq.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.account.OSAuthManager;
import app.common2.ActivityUtils;
import app.common2.Prefs;
import app.config2.AppContext;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.PromotionInfoStore;
import com.os.soft.osssq.pojo.AwardInfo;
import com.os.soft.osssq.pojo.PromotionInfo;
import com.os.soft.osssq.utils.LotteryWebViewClient;
import com.os.soft.osssq.utils.UrlHostParser;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ContentPromotionWebViewActivity extends OSSsqBaseActivity {

	private WebView webView = null;

	Map<String, String> params = new HashMap<String, String>();

	/**
	 * Used by doNotDisturb as the Prefs key under which the page-supplied id is stored.
	 */
	public static final String PREFERENCE_NAME = "promotion_preference";
	/**
	 * Extra keys read with getSerializable in onCreate.
	 */
	public static final String EXTRA_PROMOTION_INFO = "PromotionInfo";

	public static final String EXTRA_AWARD_INFO = "AwardInfo";

	/**
	 * Stays null when neither extra qualifies, in which case nothing is loaded.
	 */
	private String url;

	/****** init Methods Start ******/
	@Override
	protected View createContentView() {
		return inflateView(R.layout.lt_page_promotion_webview);
	}
	
	@Override
	protected void applyEnterAnimation() {
		overridePendingTransition(R.anim.dialog_enter, R.anim.out_stay);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			PromotionInfo promotionInfo = (PromotionInfo) bundle
					.getSerializable(EXTRA_PROMOTION_INFO);
			AwardInfo awardInfo = (AwardInfo) bundle
					.getSerializable(EXTRA_AWARD_INFO);

			// If both extras are present, a won award takes precedence over the promotion.
			if (awardInfo != null && awardInfo.getHaveAward()) {
				url = awardInfo.getUrl();
			} else if (promotionInfo != null
					&& !promotionInfo.getAlreadyJoined()) {
				url = PromotionInfoStore.saveAndResolveUrl(promotionInfo);
			}

			// loadPage needs webView, which is only assigned by initWebView, so the two calls must
			// stay in this order.
			if (!TextUtils.isEmpty(url)) {
				initWebView();
				loadPage(url);
			}
		}
	}

	/****** init Methods End ******/

	/****** loadPage Methods Start ******/

	public void loadPage(String loadUrl) {
		webView.setVisibility(View.GONE);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.getBackground().setAlpha(0);
		webView.getSettings().setDomStorageEnabled(true);
		// 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MB app cache limit.
		webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		webView.getSettings().setSavePassword(false);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setJavaScriptEnabled(true);
		// Cached copies are used even when stale; the network is used only when nothing is cached.
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.setWebViewClient(new LotteryWebViewClient(this, webView, null));
		// Page scripts reach JsInterface under the name held in the js_init_auth_external string.
		webView.addJavascriptInterface(new JsInterface(),
				getString(R.string.js_init_auth_external));

		// Anonymous users get no cookies and load the page without a token.
		if (OSAuthManager.isLoggedIn()) {
			CookieSyncManager.createInstance(this);
			CookieManager cookieManager = CookieManager.getInstance();
			final String COOKIE_EXPIRY_DATE = "expiry";
			String expiry = COOKIE_EXPIRY_DATE;
			// cookie有效日期
			Calendar c = Calendar.getInstance();
			// Seven days ahead, matching the Max-Age of 604800 seconds (7 × 24 × 3600).
			c.add(Calendar.DATE, 7);
			String AUTH_COOKIE = "token="
					+ OSAuthManager.getCurrentUser().getToken() + ";domain="
					+ UrlHostParser.parseHost(AppContext.ServerConfig.getGameUrl())
					+ ";" + expiry + c.getTime().toGMTString()
					+ ";Max-Age=604800;path=/";

			cookieManager.setCookie(
					UrlHostParser.parseHost(AppContext.ServerConfig.getGameUrl()),
					AUTH_COOKIE);

			// The clientType value 1 here is the same value getClientType returns to the page.
			String AUTH_COOKIE2 = "clientType=1;" + "domain="
					+ UrlHostParser.parseHost(AppContext.ServerConfig.getGameUrl())
					+ ";" + expiry + c.getTime().toGMTString()
					+ ";Max-Age=604800;path=/";
			cookieManager.setCookie(
					UrlHostParser.parseHost(AppContext.ServerConfig.getGameUrl()),
					AUTH_COOKIE2);
			// Flushing before loadUrl lets the first request carry both cookies.
			CookieSyncManager.getInstance().sync();
		}

		webView.loadUrl(loadUrl);
	}

	/**
	 * Bridge methods are called from the page's script thread rather than the UI thread, which is
	 * why the UI actions go through runOnUiThread.
	 */
	class JsInterface {

		final ContentPromotionWebViewActivity activity = ContentPromotionWebViewActivity.this;

		/**
		 * Private, so instances come only from loadPage.
		 */
		private JsInterface() {
		}

		@JavascriptInterface
		public void synchronousAuth(final String userName, final String token) {
			// Calls with an empty user name or token are ignored.
			if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(token)) {
				// Only a page on the app's own host may replace the saved login; the shared bridge
				// checks it on the UI thread, where the page's url may be read.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ContentWebBaseActivity.JsBridge.synchronousAuth(webView, userName, token);
					}
				});
			}
		}

		@JavascriptInterface
		public int getClientType() {
			return 1;
		}

		@JavascriptInterface
		public void finishPage() {
			// Closing through onBackPressed plays the exit animation.
			runOnUiThread(activity::onBackPressed);
		}

		@JavascriptInterface
		public void participate(String joinUrl) {
			openUrl(joinUrl);
		}

		@JavascriptInterface
		public void checkAward(String awardUrl) {
			openUrl(awardUrl);
		}

		@JavascriptInterface
		public void doNotDisturb(String id) {
			// Each call overwrites the previously stored id before the screen closes.
			Prefs.putString(PREFERENCE_NAME, id);
			runOnUiThread(activity::onBackPressed);
		}

		@JavascriptInterface
		public void share(String sharePic, String title, String descText, String openUrl) {
			ContentPromotionWebViewActivity.this.runOnUiThread(new ShareRunnable(this, sharePic, title, descText, openUrl));
		}

		/**
		 * Opens the URL in ContentWebViewActivity with a title and close button, then finishes
		 * this screen so returning does not land here.
		 */
		private void openUrl(String url) {
			Bundle b = new Bundle();

			b.putBoolean("displayTitle", true);
			b.putBoolean("displayCloseButton", true);
			b.putString("title",
					getString(R.string.discover_activity));
			b.putString("url", url);

			ActivityUtils.startActivity(ContentPromotionWebViewActivity.this,
					ContentWebViewActivity.class, b);

			finish();
		}
	}

	/****** loadPage Methods End ******/

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Reverses the animations used by applyEnterAnimation.
		overridePendingTransition(R.anim.out_stay, R.anim.dialog_exit);
	}

	/****** init Methods View Start ******/

	private void initWebView() {
		webView = (WebView) findViewById(R.id.page_promotion_webview);
	}
}
