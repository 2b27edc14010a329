/*
 * Computes the rotation matrix combinations off the UI thread. doInBackground passes the red balls
 * and the chosen type's hit count and guarantee count to Calculator and stores the result on the
 * activity. onPostExecute then shows that result on the UI thread.
 */
package com.os.soft.osssq.activity;

import android.os.AsyncTask;

import lottery.stats.ArrayUtils;
import matrix.Calculator;

class RotationMatrixLoadTask extends AsyncTask<Void, Integer, Void> {

    final RotationMatrixCheckedListener owner;

    RotationMatrixLoadTask(RotationMatrixCheckedListener owner) {
        this.owner = owner;
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        // currentType is read when the task runs, not when it was created.
        owner.activity.matrixCombinations = Calculator
            .calculate(ArrayUtils.toIntArray(owner.activity.redBalls), owner.activity.currentType.hitCount,
                owner.activity.currentType.guaranteeCount);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        owner.activity.showShrinkResult();
    }

}
