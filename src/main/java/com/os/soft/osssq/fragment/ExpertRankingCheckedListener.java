/*
 * Reacts to the ranking fragment's checkbox by toasting the new state and passing it to the
 * currently shown list page through setUserVisible. Toggles within 2000 ms of the last accepted
 * one are undone instead.
 */
package com.os.soft.osssq.fragment;

import android.widget.CompoundButton;

import app.common2.CommonUtils2;

import com.pelrimex.lottery.R;

class ExpertRankingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ContentExpertRankingFragment fragment;

    private long lastClickTime = 0;

    ExpertRankingCheckedListener(ContentExpertRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (System.currentTimeMillis() - lastClickTime < 2000L) {
            // setChecked(!isChecked) restores the previous state. lastClickTime is not updated
            // here, so the window still counts from the last accepted toggle.
            fragment.checkBox.setChecked(!isChecked);
            return;
        }

        lastClickTime = System.currentTimeMillis();
        if (isChecked) {
            CommonUtils2.showToast(R.string.expert_ranking_published);
        } else {
            CommonUtils2.showToast(R.string.expert_ranking_all);
        }
        ((ContentExpertRankingListFragment) this.fragment.fragments.get(fragment.viewPager.getCurrentItem())).setUserVisible(isChecked);
    }
}
