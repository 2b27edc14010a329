/*
 * Database action that only reapplies the forecast fragment's parameters from the session it is
 * given, with no UI work.
 */
package com.os.soft.osssq.fragment;

import app.database.DbAction;
import app.database.DbSession;

class DrawnDataUpdateCallback implements DbAction {

    final ContentForecastFragment fragment;

    DrawnDataUpdateCallback(ContentForecastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute(DbSession db) {
        fragment.applyParams(db);
    }
}
