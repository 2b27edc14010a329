/*
 * Database action that saves the draw data the forecast listener parsed into the fragment, passing
 * true to the repository save. It reads drawnData when it executes, not when it was submitted.
 */
package com.os.soft.osssq.fragment;

import com.os.soft.osssq.business.DrawnDataRepository;

import app.database.DbAction;
import app.database.DbSession;

class DrawnDataDownloadCallback implements DbAction {

    final ForecastDataListener parent;

    DrawnDataDownloadCallback(ForecastDataListener parent) {
        this.parent = parent;
    }

    @Override
    public void execute(DbSession db) {
        DrawnDataRepository.saveDrawn(parent.fragment.getActivity(), db, parent.fragment.drawnData, true);
    }
}
