/*
 * Upload button handler. After an 800 ms repeat-tap guard, it shows the progress bar and starts
 * the uploads if at least one of the three checkboxes is checked; otherwise it shows a toast.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.common2.CommonUtils2;

class OfflineUploadClickListener implements View.OnClickListener {
    final ContentOfflineDataUploadActivity activity;

    private long lastClickTime;

    OfflineUploadClickListener(ContentOfflineDataUploadActivity activity) {
        this.activity = activity;
        lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime < 800) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        // A single checked box is enough to start; with none checked, no request is sent and the
        // progress bar stays as it was.
        if (activity.forecastHistoryCheckBox.isChecked() || activity.forecastParamsCheckBox.isChecked() || activity.forecastFilterCheckBox.isChecked()) {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.startUploads();
        } else {
            CommonUtils2.showToast("请至少选中一项进行上传！");
        }
    }
}
