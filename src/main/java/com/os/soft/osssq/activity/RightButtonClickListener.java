package com.os.soft.osssq.activity;

import android.widget.Button;

import com.os.soft.osssq.fragment.TitleFragment;

/**
 * The login title shows no right button; nothing is put on it.
 */
class RightButtonClickListener implements TitleFragment.RightButtonListener {

    final ContentLoginActivity activity;

    RightButtonClickListener(ContentLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightButtonReady(Button rightButton) {
    }
}
