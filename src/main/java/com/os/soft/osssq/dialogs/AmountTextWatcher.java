package com.os.soft.osssq.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {

    final RewardAmountDialog dialog;

    String lastValue;

    AmountTextWatcher(final RewardAmountDialog dialog) {
        this.dialog = dialog;
        this.lastValue = "";
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count,
                                  final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
        final String key = dialog.otherAmountInput.getText().toString();
        final String formatedKey = formatAmountInput(key);
        // The rewrite happens only when the text differs, which stops recursion: setText fires
        // onTextChanged again, but the formatted text then formats to itself. The cursor is moved
        // to the end.
        if (!key.equals(formatedKey)) {
            dialog.otherAmountInput.setText(formatedKey);
            dialog.otherAmountInput.setSelection(formatedKey.length());
        }
    }

    @Override
    public void afterTextChanged(final Editable editable) {
    }

    // Limits the integer part to 3 digits and the fractional part to 2 digits
    private String formatAmountInput(final String key) {
        final String value;
        final int pointIndex = key.indexOf(".");
        if (pointIndex == -1) {
            // Without a point, digits past the third are dropped, so "1234" becomes "123".
            if (key.length() > 3) {
                lastValue = key.substring(0, 3);
                value = lastValue;
            } else {
                lastValue = key;
                value = key;
            }
        } else if (pointIndex > 3) {
            // A point after more than three digits, such as "1234.", reverts to the previously
            // accepted text.
            value = lastValue;
        } else if (key.length() > (pointIndex + 3) && lastValue.length() == (pointIndex + 3)) {
            // Typing a third fraction digit when lastValue already held two, such as "12.34"
            // becoming "12.345", reverts to "12.34".
            value = lastValue;
        } else if ((key.length() - (pointIndex + 1)) > 2) {
            // Any other fraction longer than two digits, such as a pasted "1.2345", is cut to
            // "1.23".
            lastValue = key.substring(0, pointIndex + 3);
            value = lastValue;
        } else {
            lastValue = key.substring(0, key.length());
            value = key;
        }
        return value;
    }
}
