/*
 * Database action run around login that marks forecast containers into a fresh bundle and hands
 * the resulting flag and bundle to LaunchUploadRunnable.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;

import app.database.DbAction;
import app.database.DbSession;
import com.os.soft.osssq.business.ForecastDisplayChecker;

class LoginBridgeCallback implements DbAction {
    final ContentLoginActivity activity;

    LoginBridgeCallback(final ContentLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(DbSession dbSession) {
        final Bundle bundle = new Bundle();
        // The flag reports whether marking found anything; the bundle carries whatever the marking
        // step stored in it.
        final boolean hasFlags = ForecastDisplayChecker.markAllContainers(dbSession, bundle);
        // 回到界面线程处理检查结果
        this.activity.runOnUiThread(new LaunchUploadRunnable(this, hasFlags, bundle));
    }
}
