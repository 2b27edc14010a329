/*
 * Cancel action of the mobile-binding screen: it reports RESULT_CANCELED (0) to the caller,
 * finishes the activity and plays the slide-out-top exit animation.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;

class BindingMobileCancelListener implements View.OnClickListener {

    final BindingMobileTitleListener owner;

    BindingMobileCancelListener(BindingMobileTitleListener bindingmobiletitlelistener) {
        owner = bindingmobiletitlelistener;
    }

    @Override
    public void onClick(View view) {
        owner.activity.setResult(0);
        owner.activity.finish();
        owner.activity.overridePendingTransition(R.anim.out_stay, R.anim.slide_out_top);
    }
}
