/*
 * Sets up the title's right button once it is ready. It gives the button the help icon and a click
 * listener that opens the help screen, passing itself so the listener can reach the activity.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

class Pool1772HelpTitleButtonCallback implements TitleFragment.RightButtonListener {
    final ContentPelrimex1772Activity activity;

    Pool1772HelpTitleButtonCallback(ContentPelrimex1772Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightButtonReady(Button rightButton) {
        LotteryViewStyler.setButtonIcon(activity, R.drawable.title_help_btn, rightButton);
        rightButton.setOnClickListener(new Pool1772HelpButtonClickListener(this));
    }
}
