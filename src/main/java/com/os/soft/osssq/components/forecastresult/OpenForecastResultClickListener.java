/*
 * On click, opens ContentScreenForecastResult from the screen view's context and passes its red
 * and blue numbers as the "redballs" and "blueballs" integer list extras.
 */
package com.os.soft.osssq.components.forecastresult;

import android.content.Intent;
import android.view.View;

import com.os.soft.osssq.activity.ContentScreenForecastResult;

import java.util.ArrayList;

class OpenForecastResultClickListener implements View.OnClickListener {

    final ForecastResultScreenView screenView;

    OpenForecastResultClickListener(ForecastResultScreenView view) {

        this.screenView = view;
    }

    @Override
    public void onClick(View v) {
        // The numbers are read at click time and wrapped in new ArrayLists, because
        // putIntegerArrayListExtra accepts only an ArrayList.
        Intent intent = new Intent(screenView.getContext(), ContentScreenForecastResult.class)
                .putIntegerArrayListExtra("redballs", new ArrayList<Integer>(screenView.redNumbers))
                .putIntegerArrayListExtra("blueballs", new ArrayList<Integer>(screenView.blueNumbers));
        screenView.getContext().startActivity(intent);
    }
}
