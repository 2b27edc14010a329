/*
 * Each connectivity broadcast rereads the network type. Only when it differs from
 * AppEnvironment.networkType is that field updated and each registered callback told the new type.
 * Registration is static, so the callbacks are shared by every receiver instance.
 */
package com.os.soft.rad.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.common.ApiTypes;
import app.common.AppEnvironment;
import app.common2.CommonUtils2;
import app.net.NetworkCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Connectivity receiver: keeps AppEnvironment.networkType current and tells the registered
 * callbacks when it changes.
 */
public class OSNetworkStateReceiver extends BroadcastReceiver {

	private static final List<NetworkCallback> callbacks = new ArrayList<NetworkCallback>();

	public static synchronized void registerCallback(NetworkCallback callback) {
		// A callback already registered is not added a second time.
		if (!callbacks.contains(callback)) {
			callbacks.add(callback);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		ApiTypes.NetworkType networkType = CommonUtils2.getNetworkType();
		if (networkType == AppEnvironment.networkType) {
			return;
		}
		AppEnvironment.networkType = networkType;
		List<NetworkCallback> current;
		synchronized (OSNetworkStateReceiver.class) {
			// The list is copied under the lock and the callbacks run outside it, so a callback
			// that registers another during the loop does not disturb the iteration.
			current = new ArrayList<NetworkCallback>(callbacks);
		}
		for (NetworkCallback callback : current) {
			callback.onNetworkChanged(networkType);
		}
	}
}
