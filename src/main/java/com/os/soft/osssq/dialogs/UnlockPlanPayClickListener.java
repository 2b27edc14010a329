/*
 * Pay handler for the unlock dialog. After an 800 ms click guard it packs the number pool, unit
 * price and plan name into a Bundle. It then starts ContentUnlockActivity for a result with
 * REQUEST_UNLOCK and dismisses the dialog. Unlike the fix handler, it sends no count.
 */
package com.os.soft.osssq.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.os.soft.osssq.activity.ContentPelrimex1772Activity;
import com.os.soft.osssq.activity.ContentUnlockActivity;
import app.common2.ActivityUtils;

import java.util.ArrayList;

class UnlockPlanPayClickListener implements View.OnClickListener {

    final My1772PlanUnlockDialog dialog;
    private long lastClickTime;

    UnlockPlanPayClickListener(My1772PlanUnlockDialog dialog) {
        this.dialog = dialog;
        this.lastClickTime = 0;
    }

    public void onClick(View v) {
        if (System.currentTimeMillis() - this.lastClickTime >= 800) {
            this.lastClickTime = System.currentTimeMillis();
            ArrayList<Object> fixNumberList = new ArrayList<>();
            // The pool is wrapped in a one-element ArrayList under UnlockFixNumberKey and must be
            // serializable for the extras to be written.
            fixNumberList.add(this.dialog.numberPool);

            Bundle bundle = new Bundle();
            // The goal is sent as the ordinal of UnLock1772Plan, so the receiver depends on
            // PayGoal's order.
            bundle.putInt("payGoalKey", ContentUnlockActivity.PayGoal.UnLock1772Plan.ordinal());
            bundle.putSerializable("UnlockFixNumberKey", fixNumberList);
            bundle.putFloat("Plan1772PriceKey", this.dialog.unitPrice);
            bundle.putString("UnLockFix1772IssueKey", this.dialog.planName);
            // The result returns to dialog.activity with REQUEST_UNLOCK. The dialog is dismissed
            // after the activity is started.
            this.dialog.activity.startActivityForResult(new Intent(this.dialog.activity, ContentUnlockActivity.class).putExtras(bundle), ContentPelrimex1772Activity.REQUEST_UNLOCK);

            this.dialog.getDialog().dismiss();
        }
    }
}
