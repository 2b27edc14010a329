/*
 * Title-bar callback that runs once the left button exists. It styles the button with the cancel
 * label and attaches an OfflineUploadCancelClickListener, which reaches the activity through this
 * binder's activity field.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

class OfflineUploadTitleButtonBinder implements TitleFragment.LeftButtonListener {
    final ContentOfflineDataUploadActivity activity;

    OfflineUploadTitleButtonBinder(ContentOfflineDataUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftButtonReady(Button leftButton) {
        LotteryViewStyler.styleTitleButton(activity, R.string.common_btn_cancel, leftButton);
        View.OnClickListener callback = new OfflineUploadCancelClickListener(this);
        leftButton.setOnClickListener(callback);
    }
}
