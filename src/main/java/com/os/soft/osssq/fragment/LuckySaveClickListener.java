/*
 * Deletes the plans selected in the lucky list. After a network check it collects the ids of the
 * selected plans, shows the progress bar and sends one delete request. The outcome goes to the
 * response or error listener.
 */
package com.os.soft.osssq.fragment;

import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.LuckyPlan;
import com.os.soft.osssq.utils.SsqApi;

import java.util.ArrayList;
import java.util.List;

import app.common2.CommonUtils2;
import app.config2.AppContext;

class LuckySaveClickListener implements View.OnClickListener {

    final ContentLuckyListFragment fragment;

    LuckySaveClickListener(ContentLuckyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!AppContext.isNetworkAvailable()) {
            CommonUtils2.showToast(R.string.common_msg_netwrong);
            return;
        }

        List<LuckyPlan> plans = fragment.adapter.getSelectedPlans();
        // A null or empty selection sends nothing and only shows the no-selection toast.
        if (plans != null && plans.size() != 0) {
            List<Long> ids = new ArrayList<>();

            for (LuckyPlan plan : plans) {
                ids.add(plan.getId());
            }

            // Shown before the request; both the response and error listeners hide it again.
            fragment.progressBar.setVisibility(View.VISIBLE);

            SsqApi.deleteLuckyPlan(ids, new LuckySaveResponseListener(this), new LuckySaveErrorListener(this));

        } else {
            CommonUtils2.showToast(R.string.fragment_luckyFavorite_message_noSelected);
        }
    }
}
