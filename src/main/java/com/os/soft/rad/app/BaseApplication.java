package com.os.soft.rad.app;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.common.AppEnvironment;
import app.common2.CommonUtils2;
import app.common2.ScreenAdapter;
import com.os.soft.rad.receiver.OSNetworkStateReceiver;

/**
 * Base of the app's Application: makes the application context and the screen scale available
 * before any screen starts, and follows the network state.
 */
public class BaseApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		AppEnvironment.appContext = getApplicationContext();
		ScreenAdapter.getInstance(this);
		AppEnvironment.networkType = CommonUtils2.getNetworkType();
		registerReceiver(new OSNetworkStateReceiver(),
				new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}
}
