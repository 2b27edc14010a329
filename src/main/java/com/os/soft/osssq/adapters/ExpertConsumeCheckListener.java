/*
 * Keeps the owning ExpertConsumeRecordAdapter's selection in step with one row's check box.
 * Checking adds the record and the box to the adapter's shared selectedRecords and checkBoxes, and
 * unchecking removes them. Each change ends with notifyListeners.
 */
package com.os.soft.osssq.adapters;

import android.widget.CompoundButton;

import com.os.soft.osssq.pojo.ConsumptionRecord;

class ExpertConsumeCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ExpertConsumeRecordAdapter.ItemViewWrapper itemWrapper;
    final ConsumptionRecord record;

    ExpertConsumeCheckListener(ExpertConsumeRecordAdapter.ItemViewWrapper itemWrapper, ConsumptionRecord record) {
        this.itemWrapper = itemWrapper;
        this.record = record;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            itemWrapper.adapter.selectedRecords.add(record);
            itemWrapper.adapter.checkBoxes.add(buttonView);
        } else {
            // Removal is guarded by contains, so unchecking a record or box that was never added
            // changes nothing.
            if (itemWrapper.adapter.selectedRecords.contains(record)) {
                itemWrapper.adapter.selectedRecords.remove(record);
            }
            if (itemWrapper.adapter.checkBoxes.contains(buttonView)) {
                itemWrapper.adapter.checkBoxes.remove(buttonView);
            }
        }
        itemWrapper.adapter.notifyListeners();
    }
}
