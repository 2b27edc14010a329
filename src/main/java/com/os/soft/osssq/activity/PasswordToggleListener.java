/*
 * Switches the password field of the register submit screen between masked and plain text and
 * swaps the button label to match. The activity's pending flag records which state is showing,
 * with true meaning plain text.
 */
package com.os.soft.osssq.activity;

import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;

class PasswordToggleListener implements View.OnClickListener {

    final ContentRegisterSubmitActivity activity;

    PasswordToggleListener(ContentRegisterSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.pending) {// 还在显示,需要隐藏成密码
            activity.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // setInputType can change the font for password types, so the typeface is set back to
            // the default in both branches to keep the text looking the same.
            activity.passwordInput.setTypeface(Typeface.DEFAULT);
            activity.passwordButton.setText(activity.passwordHint);
            activity.pending = false;
        } else {// 用户要求显示密码
            activity.passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            activity.passwordInput.setTypeface(Typeface.DEFAULT);
            activity.passwordButton.setText(activity.passwordHideHint);
            activity.pending = true;
        }
    }

}
