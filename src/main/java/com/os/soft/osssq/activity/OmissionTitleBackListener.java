/*
 * Title-bar action callback that finishes the omission activity when the title action fires.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.fragment.TitleFragment;

class OmissionTitleBackListener implements TitleFragment.TitleCallback {
    final ContentOmissionHotCoolActivity activity;

    OmissionTitleBackListener(ContentOmissionHotCoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.finish();
    }
}
