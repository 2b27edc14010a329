/*
 * Styles the expert detail screen's right title button as a text button with a fixed label, size
 * and padding. TitleTextViewStyler clears its icons and sets its colour. A tap opens the expert's
 * forecast history through ExpertHistoryClickListener.
 */
package com.os.soft.osssq.activity;

import android.widget.Button;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.ViewFinders;

class TitleButtonCallback implements TitleFragment.RightButtonListener {

    final ContentSpecialInvitedExpertDetailActivity activity;

    TitleButtonCallback(ContentSpecialInvitedExpertDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightButtonReady(Button btnRank) {
        // The numbers (28 text size, 120 by 96, 15 padding) are handed to ViewFinders unchanged,
        // which applies them to the button.
        ViewFinders.textView()
                .textSize(28)
                .textRes(R.string.recommend_title_right_btn_name)
                .width(120)
                .height(96)
                .paddingAll(15)
                .addAction(new TitleTextViewStyler(this))
                .apply(btnRank);
        btnRank.setOnClickListener(new ExpertHistoryClickListener(this));
    }
}
