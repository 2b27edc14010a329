/*
 * When run, applies the NumberPoolBean given at construction to the adapter and the summary, then
 * hides the progress bar. Unlike the response listener, it neither caches the bean nor updates the
 * unlock-all button.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.os.soft.osssq.pojo.NumberPoolBean;

class Pool1772NumberPoolRunnable implements Runnable {
    final ContentPelrimex1772Activity activity;
    final NumberPoolBean bean;

    Pool1772NumberPoolRunnable(ContentPelrimex1772Activity activity, NumberPoolBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void run() {
        activity.adapter.setPoolData(bean.getNumberPoolList(), bean.getAmount(), String.valueOf(bean.getIssue()));
        activity.refreshSummary(bean);
        activity.progressBar.setVisibility(View.GONE);

    }
}
