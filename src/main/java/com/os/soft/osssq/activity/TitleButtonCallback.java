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
        // Styles the right title button as text, 120 wide, 96 high, text size 28, padding 15, with
        // its drawables cleared.
        ViewFinders.textView()
                .size(28)
                .text(R.string.recommend_title_right_btn_name)
                .width(120)
                .height(96)
                .padding(15)
                .converter(new TitleTextViewStyler(this))
                .into(btnRank);
        // A tap opens this expert's forecast history.
        btnRank.setOnClickListener(new ExpertHistoryClickListener(this));
    }
}
