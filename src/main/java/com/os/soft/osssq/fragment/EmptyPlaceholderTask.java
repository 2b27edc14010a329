/*
 * Fills the expert-ranking empty placeholder after a successful load. doInBackground blocks until
 * the list fragment reports isAdded. Then onPostExecute, on the UI thread, writes text chosen by
 * the fragment's ranking category into emptyPlaceholder.
 */
package com.os.soft.osssq.fragment;

import android.os.AsyncTask;

import app.config2.LotteryEnums;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.LotteryViewStyler;

class EmptyPlaceholderTask extends AsyncTask<Void, Void, Void> {
    final ExpertRankingLoadListener loadListener;

    EmptyPlaceholderTask(ExpertRankingLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    protected Void doInBackground(Void[] params) {
        return waitForFragment(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showEmptyPlaceholder(result);
    }

    protected Void waitForFragment(Void... params) {
        // The loop's only exit is isAdded turning true.
        while (!(this.loadListener.fragment.isAdded())) {
            // wait
        }
        return null;
    }

    protected void showEmptyPlaceholder(Void result) {
        // This is checked again on the UI thread because the fragment may be detached between the
        // background wait and now.
        if (this.loadListener.fragment.isAdded()) {
            // SpeciallyInvited gets a fixed inline message. Every other category uses the
            // expert_ranking_empty resource.
            if (this.loadListener.fragment.category == LotteryEnums.RankingType.SpeciallyInvited) {
                LotteryViewStyler.fillLinearLayout(loadListener.fragment.getActivity(), loadListener.fragment.emptyPlaceholder, "一大波特邀专家正在排队赶来～");
            } else {
                LotteryViewStyler.fillLinearLayout(loadListener.fragment.getActivity(), loadListener.fragment.emptyPlaceholder, this.loadListener.fragment.getResources().getString(R.string.expert_ranking_empty));
            }
        }
    }
}
