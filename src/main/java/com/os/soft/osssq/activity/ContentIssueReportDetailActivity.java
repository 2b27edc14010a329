/*
 * Shows one issue report as a web page, with pull gestures to move to other issues. onCreate reads
 * the issue number from an "issue" extra or from a pushed "message_content" JSON, then calls
 * requestIssue. The API response reaches issueListener, and updateIssueNavigation stores the
 * neighbouring issue numbers, updates the pull labels and loads the page URL. A page bridge named
 * "init_title_external" lets the page start login. A successful login repeats the request for the
 * same issue, and request failures switch to the error view.
 */
package com.os.soft.osssq.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;
import app.config2.AppContext;
import app.account.OSAuthManager;
import app.account.ActivityNavigator;
import app.common2.StringUtils;
import app.common2.CommonUtils2;
import app.net.ApiResponse;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.IssueReport;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;
import com.os.soft.osssq.utils.ShareUtils;

import java.util.HashMap;
import app.account.OSAuthManager;
import app.net.ApiResponse;
import app.common2.CommonUtils2;
import app.account.ActivityNavigator;

public class ContentIssueReportDetailActivity extends OSSsqBaseActivity {

	private WebView webView;
	PullToRefreshView refreshView;
	private TitleFragment titleFragment; // 标题部分

	ProgressBar progressBar;
	private LinearLayout errorView;

	Animation slideInAnimation;
	Animation slideOutAnimation;

	/**
	 * Neighbouring issue numbers from the last response. Null means there is no such neighbour.
	 */
	Integer prevIssue;
	Integer nextIssue;

	int issue;
	private int REQUEST_CODE = 1;

	/**
	 * Set to true by onRequestError and reset to false by each new requestIssue call.
	 */
	boolean loadFailed = false;

	@Override
	protected View createContentView() {
		return inflateView(R.layout.lt_page_issue_report_detail);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
		slideInAnimation.setAnimationListener(new SlideInAnimationListener(this));
		slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_top);
		slideOutAnimation.setAnimationListener(new SlideOutAnimationListener(this));
		initViews();
		initHeader();
		bindListeners();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.containsKey("issue")) {
				// An explicit "issue" extra takes priority over a pushed message.
				issue = bundle.getInt("issue");
			} else if (bundle.containsKey("message_content")) {
				try {
					// If parsing returns null, issue keeps its previous value (0 on a fresh
					// activity). A parse error finishes the activity before any request is made.
					IssueReport bean = JSON.parseObject(bundle.getString("message_content"), IssueReport.class);
					if (bean != null) {
						issue = bean.getIssue();
					}
				} catch (JSONException e) {
					Log.e(getClass().getName(), "json解析出错", e);
					finish();
					return;
				} catch (Exception e) {
					Log.e(getClass().getName(), "解析推送过来的数据时出错", e);
					finish();
					return;
				}
			}
			// Only reached when extras exist. With no extras, nothing is requested. If neither key
			// is present, issue 0 is requested.
			requestIssue(Integer.valueOf(issue));
		}
	}

	void loadIssue(Integer issue) {
		// The page URL is a share URL built from the issue's JSON description, so this screen and
		// a shared link open the same page.
		String shareUrl = ShareUtils.buildShareUrl(ShareUtils.buildIssueReportJson(issue.intValue()));
		webView.loadUrl(shareUrl);
	}

	private void initViews() {
		titleFragment = new TitleFragment();
		addFragment(R.id.issueReportDetail_titleContainer, titleFragment);
		progressBar = (ProgressBar) findViewById(R.id.issueReportDetail_progressBar);
		refreshView = (PullToRefreshView) findViewById(R.id.issueReportDetail_refreshView);
		webView = (WebView) findViewById(R.id.issueReportDetail_webview);
		errorView = (LinearLayout) findViewById(R.id.issueReportDetail_txtNetworkWrong);

		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		// Exposes JsInterface to the page's JavaScript as "init_title_external".
		webView.addJavascriptInterface(this.new JsInterface(), "init_title_external");
		webView.setWebViewClient(new PageClient());
		// Wide viewport together with overview mode fits the page's width to the screen.
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
	}

	private void initHeader() {
		titleFragment.setTitle(getString(R.string.issueReportDetail));
		titleFragment.setRightButtonVisible(true);
		LotteryViewStyler.styleLargeProgressBar(progressBar);
		LotteryViewStyler.showNetworkErrorPlaceholder(this, errorView);
		refreshView.setDisplayArrow(true);
	}

	private void bindListeners() {
		// 上拉或者下拉刷新的监听器
		refreshView.setOnHeaderRefreshListener(new IssueReportDetailPullRefreshListener(this));
		refreshView.setOnFooterRefreshListener(new IssueReportDetailLoadMoreListener(this));
		titleFragment.setRightButtonListener(new IssueReportDetailTitleButtonListener(this));
	}

	/**
	 * Receives the answer from either issue-report request made in requestIssue.
	 */
	private Response.Listener<ApiResponse<HashMap>> issueListener = new IssueReportDetailResponseListener(this); // 期数报告请求的响应监听器

	void requestIssue(Integer issue) {
		// The error view replaces the refresh area when there is no network, but the request below
		// is still sent.
		if (refreshView != null && !AppContext.isNetworkAvailable()) {
			refreshView.setVisibility(View.GONE);
			errorView.setVisibility(View.VISIBLE);
		} else {
			refreshView.setVisibility(View.VISIBLE);
			errorView.setVisibility(View.GONE);
		}

		// A null issue only updates visibility. Otherwise the current issue is recorded and the
		// failure flag reset before sending.
		if (issue != null) {
			this.issue = issue;
			this.loadFailed = false;
			// Signed-in users use the per-user endpoint; everyone else uses the all-users
			// endpoint. Both reply to the same listener.
			if (OSAuthManager.isLoggedIn()) {
				SsqApi.requestIssueReportByIssue(issue.intValue(), issueListener);
			} else {
				SsqApi.requestAllUserIssueReportByIssue(issue.intValue(), issueListener);
			}
		}
	}

	void updateIssueNavigation(HashMap<String, Object> map) {
		// Both neighbours are cleared first so values from a previous issue cannot remain.
		prevIssue = null;
		nextIssue = null;
		// "issues" is re-parsed from its string form. For example, {"prevIssue":105} gives
		// prevIssue = 105 and leaves nextIssue null.
		if (map.containsKey("issues")) {
			HashMap bean = JSON.parseObject(String.valueOf(map.get("issues")), HashMap.class);
			if (bean.containsKey("prevIssue")) {
				prevIssue = Integer.valueOf(String.valueOf(bean.get("prevIssue")));
			}
			if (bean.containsKey("nextIssue")) {
				nextIssue = Integer.valueOf(String.valueOf(bean.get("nextIssue")));
			}
		}
		// The footer labels depend only on prevIssue. With no previous issue, all three footer
		// states show the "is first" text.
		if (prevIssue == null) {
			refreshView.setFootPullLabel(getString(R.string.issueReportDetail_txt_is_first));
			refreshView.setFootReleaseLabel(getString(R.string.issueReportDetail_txt_is_first));
			refreshView.setFootRefreshingLabel(getString(R.string.issueReportDetail_txt_is_first));
		} else {
			refreshView.setFootPullLabel(getString(R.string.issueReportDetail_txt_pull));
			refreshView.setFootReleaseLabel(getString(R.string.issueReportDetail_txt_pull));
			refreshView.setFootRefreshingLabel(getString(R.string.issueReportDetail_txt_pull));
		}
		// The header labels depend only on nextIssue. With no next issue, all three header states
		// show the "is last" text.
		if (nextIssue == null) {
			refreshView.setHeaderPullLabel(getString(R.string.issueReportDetail_txt_is_last));
			refreshView.setHeaderReleaseLabel(getString(R.string.issueReportDetail_txt_is_last));
			refreshView.setHeaderRefreshingLabel(getString(R.string.issueReportDetail_txt_is_last));
		} else {
			refreshView.setHeaderPullLabel(getString(R.string.issueReportDetail_txt_bottom_pull));
			refreshView.setHeaderReleaseLabel(getString(R.string.issueReportDetail_txt_bottom_pull));
			refreshView.setHeaderRefreshingLabel(getString(R.string.issueReportDetail_txt_bottom_pull));
		}

		// The page is loaded only after the navigation state is set, and always for this.issue as
		// last stored by requestIssue.
		loadIssue(issue); // 加载当期报告页面
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
			// After login, the same issue is requested again. Because the user is now signed in,
			// the per-user endpoint is used.
			requestIssue(issue);
		}
	}

	@Override
	public void onRequestError(VolleyError error) {
		super.onRequestError(error);

		// Marks the failure, hides the spinner if it is showing, replaces the refresh area with
		// the error view, then shows a toast.
		loadFailed = true;

		if (progressBar != null && progressBar.isShown()) {
			progressBar.setVisibility(View.GONE);
		}

		if (refreshView != null) {
			refreshView.setVisibility(View.GONE);
			errorView.setVisibility(View.VISIBLE);
		}

		CommonUtils2.showToast(R.string.common_msg_netwrong);
	}

	/**
	 * 
	 * <p>
	 * <b>杂志明细用的JS到Android的桥接类</b>
	 * </p>
	 */
	private final class JsInterface {
		
		/**
		 * Per-instance timestamp for a 800 ms debounce on doLogin.
		 */
		private long lastClick = 0;

		@JavascriptInterface
		public void doLogin() {
			if(System.currentTimeMillis() - lastClick < 800) {
				return;
			}
			lastClick = System.currentTimeMillis();
			ActivityNavigator.openLoginJustFinish(ContentIssueReportDetailActivity.this, REQUEST_CODE);
		}

		/**
		 * JavaScript交互：是否显示标题
		 */
		@JavascriptInterface
		public boolean displayTitle() {
			// Tells the page not to draw its own title.
			return false;
		}

		@JavascriptInterface
		public boolean displayLogin() {
			// True only while no user is signed in, so the page shows its login prompt only to
			// guests.
			return !OSAuthManager.isLoggedIn();
		}
	}

	private class PageClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			Log.d(getClass().getSimpleName(), "WebKit开始加载网络路径" + url);

			// 开始加载网页：禁用图片的自动下载、显示进度条、隐藏网络错误提示
			webView.getSettings().setBlockNetworkImage(true);
			progressBar.setVisibility(View.VISIBLE);

			// A new navigation hides any error view left over from an earlier failure.
			if (errorView.getVisibility() != View.GONE) {
				errorView.setVisibility(View.GONE);
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			if (!StringUtils.isEmpty(url)) {
				// 页面加载完毕：启动图片的自动下载，隐藏进度条，显示网页
				webView.getSettings().setBlockNetworkImage(false);
				progressBar.setVisibility(View.GONE);
				if (webView.getVisibility() != View.VISIBLE) {
					webView.setVisibility(View.VISIBLE);
				}
				webView.requestFocus();
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			progressBar.setVisibility(View.GONE);
			// On a load error, the error view is shown and the spinner hidden. The WebView's
			// visibility is left unchanged.
			errorView.setVisibility(View.VISIBLE);
			webView.requestFocus();
		}
	}
}
