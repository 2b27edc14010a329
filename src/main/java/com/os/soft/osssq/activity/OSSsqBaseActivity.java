package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.os.soft.rad.activity.AbstractBaseActivity;
import com.pelrimex.lottery.R;
import com.umeng.analytics.MobclickAgent;

import app.common.ApiTypes.NetworkType;
import app.common.AppEnvironment;
import app.common2.ActivityStack;
import app.common2.NetRequests;

/**
 * Base of the app's screens: the content view comes from createContentView(), fragments go into
 * containers through addFragment, page transitions and usage tracking are hooks.
 */
public abstract class OSSsqBaseActivity extends AbstractBaseActivity {

	/** false once the app has gone to the background (AppBackgroundRunnable). */
	public static boolean isForeground = false;

	private final Handler backgroundHandler = new Handler();

	/**
	 * Network errors of requests without an error listener of their own go to the screen in
	 * front.
	 */
	static {
		NetRequests.addErrorListener(new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (AppEnvironment.currentActivity instanceof OSSsqBaseActivity) {
					((OSSsqBaseActivity) AppEnvironment.currentActivity).onRequestError(error);
				}
			}
		});
	}

	/**
	 * Builds the screen's content view; called once from onCreate.
	 */
	protected abstract View createContentView();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (!shouldShowActionBar()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		super.onCreate(savedInstanceState);
		setContentView(createContentView());
		applyEnterAnimation();
	}

	@Override
	protected void onResume() {
		super.onResume();
		isForeground = true;
		trackResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		trackPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		backgroundHandler.post(new AppBackgroundRunnable(this));
	}

	@Override
	public void finish() {
		super.finish();
		applyExitAnimation();
	}

	/**
	 * Whether the window keeps its title bar.
	 */
	protected boolean shouldShowActionBar() {
		return true;
	}

	/**
	 * Closes this screen; with animate the exit transition is played.
	 */
	protected void closePage(boolean animate) {
		super.finish();
		if (animate) {
			applyExitAnimation();
		}
	}

	/**
	 * Closes every open screen of the app.
	 */
	protected void finishApp() {
		ActivityStack.getInstance().finishAll();
	}

	protected void applyEnterAnimation() {
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	protected void applyExitAnimation() {
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	protected void trackResume() {
		MobclickAgent.onResume(this);
	}

	protected void trackPause() {
		MobclickAgent.onPause(this);
	}

	/**
	 * Puts the fragment into the container, replacing what it held.
	 */
	protected void addFragment(int containerId, Fragment fragment) {
		getSupportFragmentManager().beginTransaction().replace(containerId, fragment)
				.commitAllowingStateLoss();
	}

	/**
	 * A network request failed and had no error listener of its own.
	 */
	public void onRequestError(VolleyError error) {
	}

	/**
	 * The screen's data has been loaded over the given network.
	 */
	public void onDataLoaded(NetworkType networkType) {
	}

	/**
	 * Reloads the screen's content.
	 */
	public void refreshContent() {
	}
}
