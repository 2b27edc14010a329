/*
 * Handles a click on a consumption record row, chosen by the adapter's editMode flag. In edit mode
 * it flips the row's delete check box. Otherwise it opens the forecast detail screen for the
 * record's expert and issue.
 */
package com.os.soft.osssq.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.os.soft.osssq.activity.ContentExpertForecastDetailActivity;
import com.os.soft.osssq.pojo.ConsumptionRecord;
import com.os.soft.osssq.pojo.ExpertInfo;

import app.account.ActivityNavigator;

class ExpertConsumeItemClickListener implements View.OnClickListener {

    final ExpertConsumeRecordAdapter.ItemViewWrapper itemWrapper;
    final ConsumptionRecord record;

    ExpertConsumeItemClickListener(ExpertConsumeRecordAdapter.ItemViewWrapper itemWrapper, ConsumptionRecord record) {
        this.itemWrapper = itemWrapper;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        if (itemWrapper.adapter.editMode) {
            // Only the box state is flipped here. Any change to the selection comes from the
            // listener the box carries.
            itemWrapper.deleteCheckBox.setChecked(!itemWrapper.deleteCheckBox.isChecked());
        } else {
            // A new ExpertInfo is built with only the username, nickname and image copied from the
            // record.
            ExpertInfo expertInfo = new ExpertInfo();
            expertInfo.setUsername(record.getUsername());
            expertInfo.setNickname(record.getNickname());
            expertInfo.setImage(record.getImage());
            Bundle bundle = new Bundle();
            bundle.putString("issue", record.getIssue());
            bundle.putSerializable("expertInfo", expertInfo);
            // The context is cast to Activity, so the adapter must hold an Activity or this click
            // throws ClassCastException.
            ActivityNavigator.startActivityIfLoggedIn((Activity) itemWrapper.adapter.context,
                ContentExpertForecastDetailActivity.class, bundle, new int[0]);
        }

    }
}
