/*
 * Keeps the withdrawal amount field within five integer digits and two decimal digits while the
 * user types. After each change it rewrites the field when the text breaks that rule. The last
 * accepted value is kept in lastText. When an edit can't be shortened into a valid form, the field
 * returns to that value.
 */
package com.os.soft.osssq.activity;

import android.text.Editable;
import android.text.TextWatcher;

class AmountInputWatcher implements TextWatcher {

    final ContentWithdrewActivity activity;
    /**
     * The most recent text that passed trimAmount, which is the value a rejected edit is rolled
     * back to. It starts as "" so the first rollback gives an empty field.
     */
    String lastText;


    AmountInputWatcher(ContentWithdrewActivity activity) {
        this.activity = activity;
        lastText = "";
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is read from the field instead of from s, so the whole current content is
        // checked.
        String text = activity.payAmountEdit.getText().toString();
        String trimedText = trimAmount(text);
        // Calling setText fires this method again. The second pass sees text equal to its trimmed
        // form and stops, so there is no endless loop.
        if (!text.equals(trimedText)) {
            activity.payAmountEdit.setText(trimedText);
            // The cursor is moved to the end, because setText would otherwise reset it to the
            // start.
            activity.payAmountEdit.setSelection(trimedText.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    // 整数部分最多5位，小数部分最多2位
    private String trimAmount(String text) {
        // The first dot splits the integer part from the decimals. Later dots are simply counted
        // as decimal characters.
        int index = text.indexOf(".");
        if (index == -1) {
            // With no dot, extra digits are cut off: "1234567" becomes "12345".
            if (text.length() > 5) {
                lastText = text.substring(0, 5);
                return lastText;
            } else {
                lastText = text;
                return lastText;
            }
        } else {
            // A dot after more than five integer digits rejects the whole edit. For example,
            // "123456.7" rolls back to lastText.
            if (index > 5) {
                return lastText;
            }
            // The decimals are already full and the user typed more. The previous value is kept,
            // so "12.34" followed by typing "5" stays "12.34".
            if (text.length() > index + 3 && lastText.length() == index + 3) {
                return lastText;
            }
            int last = text.length();
            // Only the first two decimals are kept. For example, pasted "12.345" has index 2, so
            // last becomes 5 and the result is "12.34".
            if (last - (index + 1) > 2) {
                last = index + 3;
            }

            lastText = text.substring(0, last);
            return lastText;
        }
    }
}
