/*
 * Runs as a database action that passes the session and the activity's shared extras Bundle to
 * ForecastDisplayChecker.markAllContainers. It then hands the boolean result to
 * SettingVisibilityRunnable, which shows or hides the upload text.
 */
package com.os.soft.osssq.activity;

import app.database.DbAction;
import app.database.DbSession;

import com.os.soft.osssq.business.ForecastDisplayChecker;

class ContentSystemNotificationActivityLoader implements DbAction {

    final ContentSettingActivity activity;

    ContentSystemNotificationActivityLoader(ContentSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(DbSession session) {
    	boolean status = ForecastDisplayChecker.markAllContainers(session, activity.extras);
        // runOnUiThread makes the view change happen on the UI thread, whichever thread execute is
        // called on.
        activity.runOnUiThread(new SettingVisibilityRunnable(ContentSystemNotificationActivityLoader.this, status));

    }

}
