/*
 * Database action that reapplies the fragment's parameters and loads the latest stored draw into
 * the fragment. If a draw exists and the fragment still has an activity, it posts a UI refresh to
 * the main thread.
 */
package com.os.soft.osssq.fragment;

import com.os.soft.osssq.business.DrawnDataRepository;

import app.database.DbAction;
import app.database.DbSession;

class DrawnDataRefreshCallback implements DbAction {

    final ContentForecastFragment fragment;

    DrawnDataRefreshCallback(ContentForecastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute(DbSession db) {
        // 更新当前期
        fragment.applyParams(db);

        fragment.drawnData = DrawnDataRepository.loadLatest(db);
        if (fragment.drawnData != null && fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new UiRefreshRunnable(this));
        }
    }
}
