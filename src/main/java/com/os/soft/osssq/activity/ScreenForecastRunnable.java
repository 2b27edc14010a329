/*
 * Shows the introduction image on the forecast result screen. It inflates the view stub into an
 * ImageView, sets the image, sizes it to the cached screen width and makes a tap on it hide the
 * image.
 */
package com.os.soft.osssq.activity;

import android.view.ViewStub;
import android.widget.ImageView;

import app.common2.ScreenAdapter;
import app.view.ViewBuilder;

import com.pelrimex.lottery.R;

class ScreenForecastRunnable implements Runnable {

    final ContentScreenForecastResult activity;

    ScreenForecastRunnable(ContentScreenForecastResult activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewStub introStub = (ViewStub) activity.findViewById(R.id.screen_forecast_result__view_stub);
        // inflate replaces the stub in the layout, so this can only succeed once; a second run
        // would find no stub.
        ImageView imageView = (ImageView) introStub.inflate();
        imageView.setImageResource(R.drawable.screen_forecast_result_introduce);
        new ViewBuilder<ImageView>().widthRes(ScreenAdapter.getInstanceCached().getScreenWidth())
            .onClick(new ScreenForecastHideClickListener(ScreenForecastRunnable.this)).applyChecked(imageView);
    }

}
