/*
 * Saves the trend chart settings form. With a valid issue chooser, it builds a ChartSettings from
 * the chooser, the partition radio group and four switches. Only when the activity's hasChanges
 * reports a change does it apply the settings and post a SettingSnapshot to the default client.
 * The screen then closes either way.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import app.args.ClientHolder;
import lottery.history.ChartSettings;

class TrendSaveClickListener implements View.OnClickListener {
    final TrendSaveButtonCallback callback;
    TrendSaveClickListener(TrendSaveButtonCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // An invalid chooser returns without finishing, so the user stays on the form.
        if(callback.activity.issueChooser.isValid()){
            // Style comes from the checked radio button id of partitionChooser, which fromId maps
            // to a Style.
            ChartSettings settings = new ChartSettings.Builder()
                    .issueCount(callback.activity.issueChooser.getSelectedIssueCount())
                    .style(ChartSettings.Style.fromId(callback.activity.partitionChooser.getCheckedRadioButtonId()))
                    .drawnNumber(callback.activity.drawnNumberSwitch.isChecked())
                    .omission(callback.activity.omissionSwitch.isChecked())
                    .statistics(callback.activity.statisticsSwitch.isChecked())
                    .highlight(callback.activity.highlightSwitch.isChecked())
                    .build();


            boolean hasChanges = callback.activity.hasChanges(settings);
            if(hasChanges){
                // The start and end issues are set after hasChanges has run. They are written on
                // the $Custom object itself, which every ChartSettings holding $Custom shares.
                if(settings.issueCount == ChartSettings.IssueCount.$Custom){
                    settings.issueCount.startIssue = callback.activity.issueChooser.getStartIssue();
                    settings.issueCount.endIssue = callback.activity.issueChooser.getEndIssue();
                }
                // applyTo runs before the SettingSnapshot post, with any custom range already
                // filled in.
                settings.applyTo(callback.activity);
                ClientHolder.getDefaultClient().post(new ContentTrendSettingActivity.SettingSnapshot(true, settings));
            }
            callback.activity.finish();
        }
    }

}
