package com.os.soft.osssq.activity;

import java.util.Locale;

import com.os.soft.osssq.components.WheelPickerDialog;

/**
 * Writes the hour and minute picked in the reminder time dialog into the time text, as "HH:mm".
 */
class BetRemaindTimeSetListener implements WheelPickerDialog.OnValueSelectedListener {

    final BetRemaindSubmitListener parent;

    BetRemaindTimeSetListener(BetRemaindSubmitListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSelected(int hour, int minute) {
        parent.activity.dateText.setText(String.format(Locale.US, "%02d:%02d", hour, minute));
    }
}
