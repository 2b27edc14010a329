/*
 * Shows the points mall web page inside a WebView and links it to the app's login state. onCreate
 * finds the views, styles the progress bar, sets up the WebView and wires the title buttons, in
 * that order. Before the first load, syncCookies writes the login token (only when signed in) plus
 * channel, client-type and source cookies for the mall host. PageClient switches between the
 * progress bar and the page and shows the close button only when there is history. The page calls
 * JsBridge, whose login stores a URL in pendingUrl; onActivityResult reloads that URL once login
 * succeeds.
 */
package com.os.soft.osssq.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.pelrimex.lottery.R;
import app.config2.AppContext;
import app.account.OSAuthManager;
import app.account.ActivityNavigator;
import app.common2.StringUtils;
import app.common2.CommonUtils2;
import com.os.soft.osauth.pojo.User;
import com.os.soft.osssq.components.WebViewTitleView;
import com.os.soft.osssq.utils.JsCallback;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.ShareUtils;
import com.os.soft.osssq.utils.UrlHostParser;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import app.account.OSAuthManager;
import app.common2.CommonUtils2;
import app.account.ActivityNavigator;

/**
 * <p>
 * <b>积分商城WebView界面</b>
 * </p>
 */
public class ContentIntegralMallActivity extends OSSsqBaseActivity {

	/**
	 * Request code passed to the login screen by JsBridge.login and matched in onActivityResult.
	 */
	private static final int LOGIN_REQUEST = 1;

	private RelativeLayout container;
	private WebView webView = null;
	private ProgressBar progressBar = null;
	WebViewTitleView titleView = null;

	/**
	 * Stays true until initWebView reaches its last line.
	 */
	boolean initializing = true;

	/**
	 * Maps a page URL to a title; onPageStarted shows the stored title as soon as that URL starts
	 * loading.
	 */
	Map<String, String> pageTitles = new HashMap<String, String>();
	
	/**
	 * Static because JsBridge is a static nested class with no activity reference. JsBridge.login
	 * writes it, onActivityResult loads it after a successful login, and onDestroy clears it.
	 * Being static, one value is shared by every instance of this activity.
	 */
	private static String pendingUrl = null;

	@Override
	protected View createContentView() {
		return inflateView(R.layout.lt_page_integral_mall);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// findViews must run first, because every later step dereferences the fields it fills.
		findViews(); // 初始化组件
		initProgressBar(); // 初始化进度条
		initWebView(); // 初始化WebView
		bindListeners(); // 绑定监听器
	}

	private void bindListeners() {
		titleView.getLeftButton().setOnClickListener(new MallBackClickListener(this));
		titleView.getCloseButton().setOnClickListener(new MallCloseClickListener(this));
	}
	
	/**
	 * <b>功能：</b>初始化WebView
	 * <ul>
	 * <li>加载地址由AppContext.ServerConfig提供</li>
	 * <li>初始状态下网页是隐藏的，只显示进度条</li>
	 * <li>启动PageClient监听WebView的加载状态</li>
	 * </ul>
	 */
	private void initWebView() {
		// The page stays hidden until PageClient's onPageFinished or onReceivedError makes it
		// visible, so only the spinner shows during the first load.
		webView.setVisibility(View.GONE); // 网页是隐藏的
		progressBar.setVisibility(View.VISIBLE);

		webView.setFocusable(true);

		webView.getSettings().setDomStorageEnabled(true);
		// 8 * 1024 * 1024 bytes is 8 MiB.
		webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
		webView.getSettings().setSavePassword(false);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.setWebViewClient(new PageClient());
		// The chrome client is given the JsBridge class and the name "pelrimexObj". Every bridge
		// method takes the calling WebView as its first parameter.
		webView.setWebChromeClient(new MallWebChromeClient(this, "pelrimexObj", JsBridge.class));

		// Cookies are written before loadUrl so that the very first request to the mall already
		// carries them.
		syncCookies();

		webView.loadUrl(AppContext.ServerConfig.getIntegralMallUrl()); // 开始加载网页

		titleView.setTitle(getString(R.string.integralMall));

		initializing = false;
	}

	private void syncCookies() {		
		// 同步Cookie
		CookieSyncManager.createInstance(this);
		CookieManager cookie = CookieManager.getInstance();

		// Cookies expire seven days from now. Max-Age=604800 matches that, since 7 × 86400 seconds
		// = 604800.
		Calendar expiryDate = Calendar.getInstance();
		expiryDate.add(Calendar.DAY_OF_MONTH, 7);
		String cookieValue = null;

		// The token cookie is written only for a signed-in user. The channel, clientType and
		// registSource cookies below are written every time. Each cookie is scoped to the host
		// parsed from the mall URL.
		if (OSAuthManager.isLoggedIn()) {
			cookieValue = "token=" + OSAuthManager.getCurrentUser().getToken() + ";domain=" + UrlHostParser.parseHost(AppContext.ServerConfig.getIntegralMallUrl()) + ";expiry"
					+ expiryDate.getTime().toGMTString() + ";Max-Age=604800;path=/";
			cookie.setCookie(UrlHostParser.parseHost(AppContext.ServerConfig.getIntegralMallUrl()), cookieValue);
		}

		cookieValue = "channel=" + AppContext.getChannel() + ";domain=" + UrlHostParser.parseHost(AppContext.ServerConfig.getIntegralMallUrl()) + ";expiry"
				+ expiryDate.getTime().toGMTString() + ";Max-Age=604800;path=/";
		cookie.setCookie(UrlHostParser.parseHost(AppContext.ServerConfig.getIntegralMallUrl()), cookieValue);

		cookieValue = "clientType=1;domain=" + UrlHostParser.parseHost(AppContext.ServerConfig.getIntegralMallUrl()) + ";expiry" + expiryDate.getTime().toGMTString()
				+ ";Max-Age=604800;path=/";
		cookie.setCookie(UrlHostParser.parseHost(AppContext.ServerConfig.getIntegralMallUrl()), cookieValue);

		cookieValue = "registSource=1;domain=" + UrlHostParser.parseHost(AppContext.ServerConfig.getIntegralMallUrl()) + ";expiry" + expiryDate.getTime().toGMTString()
				+ ";Max-Age=604800;path=/";
		cookie.setCookie(UrlHostParser.parseHost(AppContext.ServerConfig.getIntegralMallUrl()), cookieValue);

		// Flushes the cookies just set so the WebView sees them on its next request.
		CookieSyncManager.getInstance().sync();
	}

	/**
	 * <b>功能：</b>设置进度条样式
	 */
	private void initProgressBar() {
		LotteryViewStyler.styleLargeProgressBar(progressBar);
	}

	/**
	 * <b>功能：</b>初始化组件
	 */
	private void findViews() {
		container = (RelativeLayout) findViewById(R.id.integralMall_container);
		webView = (WebView) findViewById(R.id.integralMall_webView);
		progressBar = (ProgressBar) findViewById(R.id.integralMall_progressBar);
		titleView = (WebViewTitleView) findViewById(R.id.integralMall_title);
	}

	/**
	 * <p>
	 * 功能：拦截activity启动器的回调
	 * <ul>
	 * <li>登录成功返回后，重新同步Cookie并加载登录前记录的页面</li>
	 * </ul>
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the login started by LOGIN_REQUEST counts, and only if it succeeded. Cookies are
		// rebuilt first so the reloaded page receives the new token.
		if (requestCode == LOGIN_REQUEST && resultCode == RESULT_OK && webView != null) {
			syncCookies();
			webView.loadUrl(pendingUrl);
		}
	}

	@Override
	protected void onDestroy() {
		// Cleared here so a later instance does not reload a URL stored by this one.
		pendingUrl = null;
		if (webView != null && container != null) {
			// The WebView is detached from its parent before destroy() is called on it.
			container.removeView(webView);
			webView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back steps through the page history, except on the local error page. There it leaves the
		// activity instead of going back to the page that just failed.
		if (webView != null && webView.canGoBack() && !webView.getUrl().equals("file:///android_asset/html/netError.html")) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * <p>
	 * <b>积分商城WebView页面加载状态监听器</b>
	 * </p>
	 */
	private class PageClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			Log.d(getClass().getSimpleName(), "WebKit开始加载网络路径" + url);

			// 开始加载网页：禁用图片的自动下载、显示进度条、如果有标题就预先显示新标题
			webView.getSettings().setBlockNetworkImage(true);
			// Shown on every navigation, not only the first one, so in-page links also show
			// loading.
			progressBar.setVisibility(View.VISIBLE);
			// A stored title replaces the current one only when a non-empty title exists for this
			// exact URL.
			if (!pageTitles.isEmpty() && !TextUtils.isEmpty(pageTitles.get(url))) {
				titleView.setTitle(pageTitles.get(url));
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Finished events with an empty URL are ignored, so the view state is left unchanged.
			if (!StringUtils.isEmpty(url)) {
				// 页面加载完毕：启动图片的自动下载，隐藏进度条，显示网页
				webView.getSettings().setBlockNetworkImage(false);
				progressBar.setVisibility(View.GONE);

				if (webView.getVisibility() != View.VISIBLE) {
					webView.setVisibility(View.VISIBLE);
				}
				if (titleView != null) {
					// The close button is visible only while there is history to go back through.
					// On the first page it is hidden.
					if (webView.canGoBack()) {
						if (!titleView.getCloseButton().isShown()) {
							titleView.getCloseButton().setVisibility(View.VISIBLE);
						}
					} else {
						if (titleView.getCloseButton().isShown()) {
							titleView.getCloseButton().setVisibility(View.GONE);
						}
					}
				}
				webView.loadUrl("javascript:function(e){}");
				webView.requestFocus();
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);

			Log.w(getClass().getSimpleName(), "加载URL时出现错误，URL:" + failingUrl + "   error:" + errorCode + "   description:" + description);

			// 设置进度条不显示
			progressBar.setVisibility(View.GONE);

			// 如果网页是处于隐藏状态，那么显示网页，并加载错误页
			if (webView.getVisibility() != View.VISIBLE) {
				webView.setVisibility(View.VISIBLE);
			}

			// Any load error replaces the page with the bundled error page. onBackPressed compares
			// against this same path.
			webView.loadUrl("file:///android_asset/html/netError.html");
			webView.requestFocus();
		}
	}

	/**
	 * <p>
	 * <b>JavaScript交互类</b>
	 * </p>
	 * <p>
	 * <b>使用方法：</b>将JavaScript函数名及该类中相应的方法名紧密耦合在一起，确保一一对应才能正常调用
	 * </p>
	 */
	private static class JsBridge {
		
		/**
		 * One timestamp is shared by toast, share and login, so all three are debounced together.
		 * For example, a toast at 1000 ms followed by share at 1300 ms drops the share, because
		 * 300 < 500.
		 */
		private static long lastClick = 0;

		/**
		 * JavaScript函数名：toast(toast)
		 * <p>
		 * <b>功能：</b>在屏幕上显示一个提示框
		 * </p>
		 * 
		 * @param toast //提示内容
		 */
		public static void toast(WebView webView, String toast) {
			if(System.currentTimeMillis() - lastClick < 500) {
				return;
			}
			lastClick = System.currentTimeMillis();
			// Empty or null text is counted as a click but shows nothing.
			if (!TextUtils.isEmpty(toast)) {
				CommonUtils2.showToast(toast);
			}
		}

		/**
		 * JavaScript函数名：displayTitle()
		 * <p>
		 * <b>功能：</b>是否显示标题，始终返回true
		 * </p>
		 */
		public static boolean displayTitle(WebView webView) {
			// Always answers that the page should show its title.
			return true;
		}

		/**
		 * JavaScript函数名：share(title, description, shareUrl, imageUrl)
		 * <p>
		 * <b>功能：</b>弹窗分享组件
		 * </p>
		 * 
		 * @param title       //标题
		 * @param description //描述
		 * @param shareUrl    //分享链接
		 * @param imageUrl    //图片链接
		 */
		public static void share(WebView webView, String title, String description, String shareUrl, String imageUrl) {
			if(System.currentTimeMillis() - lastClick < 500) {
				return;
			}
			lastClick = System.currentTimeMillis();
			// Shares from AppContext.currentActivity, because this static class holds no activity
			// reference.
			ShareUtils.share(AppContext.currentActivity, title, description, shareUrl, imageUrl);
		}
		
		/**
		 * JavaScript函数名：isAuthorizationReady()
		 * <p><b>功能：</b>判断授权令牌是否存在，存在则返回true</p>
		 */
		public static boolean isAuthorizationReady(WebView webView) {
			return OSAuthManager.isLoggedIn();
		}
		
		/**
		 * JavaScript函数名：login(url)
		 * <p><b>功能：</b>跳转至登录界面，并记录登录后要加载的页面</p>
		 */
		public static void login(WebView webView, String url) {
			// pendingUrl is set before the 800 ms debounce, so a call that is dropped still
			// updates where the page returns after login.
			pendingUrl = url;
			if(System.currentTimeMillis() - lastClick < 800) {
				return;
			}
			lastClick = System.currentTimeMillis();
			ActivityNavigator.openLoginJustFinish(webView.getContext(), LOGIN_REQUEST);
		}

		/**
		 * JavaScript函数名：synchronousAuth(userName, token)
		 * <p>
		 * <b>功能：</b>同步APP和WebView的授权令牌
		 * </p>
		 * 
		 * @param userName //用户登录名
		 * @param token    //用户认证令牌
		 */
		public static void synchronousAuth(WebView webView, String userName, String token) {

			String pageUrl = webView.getUrl();
			// The account is saved only when the calling page is on the mall's host. For example,
			// if the mall URL and the current page have different hosts, the call returns without
			// saving. A page with no URL yet also returns here.
			if (pageUrl == null || !UrlHostParser.parseHost(AppContext.ServerConfig.getIntegralMallUrl()).equals(UrlHostParser.parseHost(pageUrl))) {
				return;
			}
			// Both values must be non-empty. A user built only from name and token is then passed
			// to OSAuthManager.saveUser.
			if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(token)) {
				User user = new User();
				user.setToken(token);
				user.setUserName(userName);
				OSAuthManager.saveUser(user);
			}
		}

		/**
		 * JavaScript函数名：confirm(message, callback)
		 * <p><b>功能：</b>显示系统Confirm对话框</p>
		 * 
		 * @param webView  //服务webView注册监听对象
		 * @param message  //对话框显示的内容
		 * @param callback //回调函数
		 */
		public static void confirm(WebView webView, String message, JsCallback callback) {
			// Posted to the WebView so the dialog task runs on the UI thread, which Android views
			// require.
			webView.post(new JsConfirmDialogTask(message, callback));
		}
		
	}
}
