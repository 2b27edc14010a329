package com.os.soft.rad.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import app.common.AppEnvironment;
import app.common2.ActivityStack;
import app.common2.CommonUtils2;

/**
 * Base of every screen: keeps AppEnvironment's context and current activity up to date and
 * offers the layout and resource helpers the screens use.
 */
public abstract class AbstractBaseActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (AppEnvironment.appContext == null) {
			AppEnvironment.appContext = getApplicationContext();
		}
		AppEnvironment.currentActivity = this;
		ActivityStack.getInstance().addActivity(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppEnvironment.currentActivity = this;
	}

	/**
	 * Inflates a layout resource without a parent.
	 */
	public View inflateView(int layoutRes) {
		return getLayoutInflater().inflate(layoutRes, null);
	}

	/**
	 * The drawable of the resource with its bounds set to width x height.
	 */
	public Drawable getDrawableWithBounds(int drawableRes, int width, int height) {
		Drawable drawable = getResources().getDrawable(drawableRes);
		drawable.setBounds(0, 0, width, height);
		return drawable;
	}

	/**
	 * The id of a resource written as "R.type.name"; -1 if there is none.
	 */
	public int getResourceId(String name) {
		return CommonUtils2.getResourceId(name, getPackageName());
	}
}
