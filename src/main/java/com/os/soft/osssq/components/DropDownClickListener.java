/*
 * Opens the option picker of a DropDownListView on click, marking the view selected and building
 * the OptionPickerDialog from its choices once, then reusing it.
 */
package com.os.soft.osssq.components;

import android.util.Log;
import android.view.View;

class DropDownClickListener implements View.OnClickListener {
    final DropDownListView dropDown;
    DropDownClickListener(DropDownListView dropDown) {
        this.dropDown = dropDown;
    }
    @Override
    public void onClick(View v) {
        // selectedId holds the time of the last accepted click, so a click at t+300 ms after one
        // at t does nothing.
        if (System.currentTimeMillis() - this.dropDown.selectedId > 500) {
            this.dropDown.selectedId = System.currentTimeMillis();
            this.dropDown.setSelected(true);
            if (this.dropDown.choices == null) {
                Log.e("选择框控件出错", "没有数据无法初始化对话框！");
            } else {
                if (this.dropDown.choiceListener == null) {
                    this.dropDown.choiceListener = new OptionPickerDialog(dropDown,this.dropDown.choices);
                }
                this.dropDown.choiceListener.show();
            }
        }
    }
}
