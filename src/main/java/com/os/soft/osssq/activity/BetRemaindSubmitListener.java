/*
 * Opens a wheel time picker for the bet reminder, preset to the currently stored reminder time,
 * and hands the picked value to a BetRemaindTimeSetListener built around this object. Clicks
 * within 500 ms of the last accepted one are ignored.
 */
package com.os.soft.osssq.activity;

import android.util.Pair;
import android.view.View;

import com.os.soft.osssq.business.BetRemindScheduler;
import com.os.soft.osssq.components.WheelPickerDialog;

class BetRemaindSubmitListener implements View.OnClickListener{
    private long lastClickTime;

    final ContentBetRemaindActivity activity;

    BetRemaindSubmitListener(ContentBetRemaindActivity contentbetremdactivity){
        activity = contentbetremdactivity;
        lastClickTime = 0L;
    }

    @Override
    public void onClick(View view){
        if(System.currentTimeMillis() - lastClickTime >= 500L){
            lastClickTime = System.currentTimeMillis();
            String remindTime = BetRemindScheduler.getRemindTime();
            // The stored time is split on ':' into hour and minute, e.g. "20:30" gives 20 and 30
            // as the picker's initial pair.
            String[] parts = remindTime.trim().split(":");
            int i = Integer.parseInt(parts[0]);
            int j = Integer.parseInt(parts[1]);
            WheelPickerDialog dialog = new WheelPickerDialog(9867, activity.dateText, new Pair<>(Integer.valueOf(i), Integer.valueOf(j)));
            dialog.setCallback(new BetRemaindTimeSetListener(this));
            dialog.show();
        }
    }
}
