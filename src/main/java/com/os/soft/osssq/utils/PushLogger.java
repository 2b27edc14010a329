package com.os.soft.osssq.utils;

import android.util.Log;

import logging.Logger;

/**
 * Logger handed to the push SDK that writes its messages, with or without a throwable, to Logcat
 * at debug level under AppInitializer's tag; setTag does nothing.
 */
class PushLogger implements Logger {
	final AppInitializer owner;

	PushLogger(AppInitializer owner){
		this.owner=owner;
	}
	@Override
    public void setTag(String tag) {
    }

    @Override
    public void log(String msg, Throwable t) {
        Log.d(AppInitializer.TAG, msg, t);
    }

    @Override
    public void log(String msg) {
        Log.d(AppInitializer.TAG, msg);
    }
}
