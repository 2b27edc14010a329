/*
 * Swaps the contents of a caller-supplied container between one long-lived ForecastingView, which
 * shows per-algorithm progress and news, and a fresh ForecastResultView holding the finished
 * plans. setContainer has to run before showForecasting or showResult, since both dereference the
 * container.
 */
package com.os.soft.osssq.components;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.common2.CommonUtils2;
import app.config2.LotteryEnums.AlgoType;
import com.os.soft.osssq.components.forecastresult.ForecastResultView;
import com.os.soft.osssq.pojo.ForecastMessage;
import material.Material;

public class ForecastPanel {
    private ViewGroup container;

    private Context context;

    private ForecastingView forecastingView;

    public ForecastPanel(Activity activity) {
        this.forecastingView = new ForecastingView(activity);
        this.context = activity;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    /**
     * Any non-empty message text is also shown as a toast before the plans are displayed.
     */
    public void showResult(ForecastMessage message) {
        container.removeAllViews();
        if (!TextUtils.isEmpty(message.message)) {
            CommonUtils2.showToast(message.message);
        }

        ForecastResultView resultView = new ForecastResultView(context);

        resultView.setResultPlans(message.forecastPlans);
        container.addView(resultView);
        // The progress view is reset after being detached, so the next showForecasting re-adds the
        // same instance in its cleared state.
        forecastingView.reset();
    }

    public void showForecasting() {
        container.removeAllViews();
        container.addView(forecastingView);
    }

    public void updateProgress(ForecastMessage message) {
        // A null message is ignored, and codes that map to any AlgoType other than Nature,
        // Composite or Conclude change nothing.
        if (message != null)
            switch (AlgoType.fromCode(message.what)) {
                case Nature:
                    forecastingView.setNatureProgress(message.progress);
                    break;
                case Composite:
                    forecastingView.setCompositeProgress(message.progress);
                    break;
                case Conclude:
                    forecastingView.setConcludeProgress(message.progress);
                    break;
                default:
                    break;
            }
    }

    public void showNews(Material news) {
        forecastingView.showNews(news);
    }

    public void setForecastListener(ForecastingView.ForecastingViewListener forecastListener) {
        forecastingView.setOnNewsOperationListener(forecastListener);
    }
}
