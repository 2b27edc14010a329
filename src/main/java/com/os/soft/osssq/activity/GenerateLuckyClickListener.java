/*
 * Starts making a lucky betting plan when the generate button is tapped. After debouncing and the
 * input check, it builds a LuckyPlan from the current user and the name and birthday fields. It
 * then locks the button, starts the progress animation and posts the plan through SsqApi. The
 * insert listeners keep this object as their parent and reach the activity through it.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.LuckyPlan;
import com.os.soft.osssq.utils.SsqApi;

import app.account.ActivityNavigator;
import app.account.OSAuthManager;
import app.common2.CommonUtils2;
import app.common2.FormatUtil;
import app.config2.AppContext;
import app.config2.LotteryEnums;

class GenerateLuckyClickListener implements View.OnClickListener {

    final ContentLuckyChoiceActivity activity;

    /**
     * Time of the last accepted tap in milliseconds; it starts at 0, so the first tap always
     * passes.
     */
    private long lastClickTime = 0;

    GenerateLuckyClickListener(ContentLuckyChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Taps within 500 ms of the last accepted one are dropped; for example, taps at 1000 and
        // 1300 ms make the second return early.
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        /*
        需要登录，如果不登录就跳出登录界面
         */
        if (activity.checkInput()) {
            if (!AppContext.isNetworkAvailable()) {
                CommonUtils2.showToast(R.string.common_msg_netwrong);
            } else if (ActivityNavigator.openLoginJustFinish(activity, 0)) {
                CommonUtils2.showToast(R.string.msg_reLogin);
            } else {
                // 后台生成幸运投注
                LuckyPlan newLuckyPlan = new LuckyPlan();
                newLuckyPlan.setUserName(String.valueOf(OSAuthManager.getCurrentUser().getUserName()));
                newLuckyPlan.setName(activity.nameEdit.getText().toString());
                newLuckyPlan.setBirthDay(activity.birthdayEdit.getText().toString());
                newLuckyPlan.setCreatedDate(FormatUtil.formatNowDate());
                newLuckyPlan.setSourceType(LotteryEnums.SourceType.Lucky);

                // The button stays unclickable until the progress listener finds titleEnabledFlag
                // true after an animation stop.
                activity.generateButton.setClickable(false);
                activity.progressBar.setProgressWithAnimation(100.0f);
                // Cleared here and set back to true by the insert and score callbacks when the
                // request chain ends; while it is false, the progress listener keeps restarting
                // the animation.
                activity.titleEnabledFlag = false;

                SsqApi.insertLuckyPlan(newLuckyPlan, new LuckyPlanInsertListener(this), new LuckyPlanInsertErrorListener(this));
            }
        }
    }
}
