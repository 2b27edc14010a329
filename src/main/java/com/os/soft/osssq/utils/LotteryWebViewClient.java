/*
 * Drives a WebView's loading feedback. While a page loads, network images are blocked and the
 * progress bar is shown; both are undone when the load finishes or fails. On finish, an optional
 * title bar's close button is shown only while the WebView has back history. A failed load is
 * replaced by a page whose address comes from a string resource. Links ending in ".apk" are handed
 * to the system instead of being loaded here.
 */
package com.os.soft.osssq.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.WebViewTitleView;

import app.common2.StringUtils;

public class LotteryWebViewClient extends WebViewClient {

	private Context context;
	private WebView webView;
	private ProgressBar progressBar;
	private WebViewTitleView titleView;
	private boolean showCloseButton;

	public LotteryWebViewClient(Context context, WebView webView, ProgressBar progressBar) {
		this.webView = webView;
		this.context = context;
		this.progressBar = progressBar;
	}

	public LotteryWebViewClient(Context context, WebView webView, ProgressBar progressBar, WebViewTitleView titleView, boolean showCloseButton) {
		this(context, webView, progressBar);
		this.titleView = titleView;
		this.showCloseButton = showCloseButton;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		Log.d(this.getClass().getSimpleName(), "WebKit开始加载网络路径" + url);
		// Images stay blocked until onPageFinished receives a non-empty URL.
		webView.getSettings().setBlockNetworkImage(true);
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		Log.i(this.getClass().getSimpleName(), "WebView 加载url完成: " + url);
		// With an empty URL nothing is reset, so images stay blocked and the progress bar stays
		// visible.
		if (!StringUtils.isEmpty(url)) {
			webView.getSettings().setBlockNetworkImage(false);
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
			if (webView.getVisibility() != View.VISIBLE) {
				webView.setVisibility(View.VISIBLE);
			}

			// The close button is touched only when the second constructor supplied a title view
			// and showCloseButton is true.
			if (titleView != null && showCloseButton) {
				if (webView.canGoBack()) {
					if (!titleView.getCloseButton().isShown()) {
						titleView.getCloseButton().setVisibility(View.VISIBLE);
					}
				} else if (titleView.getCloseButton().isShown()) {
					titleView.getCloseButton().setVisibility(View.INVISIBLE);
				}
			}
			webView.requestFocus();

		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		Log.w(this.getClass().getSimpleName(), "加载URL时出现错误，URL:" + failingUrl + "   error:" + errorCode + "   description:" + description);
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
		if (webView.getVisibility() != View.VISIBLE) {
			webView.setVisibility(View.VISIBLE);
		}
		// The string resource is loaded as a URL, replacing the failed page.
		webView.loadUrl(context.getString(R.string.net_work_not_available));
		webView.requestFocus();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true stops the WebView from loading the link. The current page is then left
		// with goBack, or, with no history, by finishing context, which must be an Activity for
		// the cast to succeed.
		if (url.endsWith(".apk")) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(intent);
			if (webView != null && webView.canGoBack()) {
				webView.goBack();
			} else {
				((Activity) context).finish();
			}
			return true;
		}
		return false;
	}
}
