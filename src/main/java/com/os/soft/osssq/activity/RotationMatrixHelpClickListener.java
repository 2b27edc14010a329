/*
 * Opens the plain text help screen with the help title and the rotation matrix help text;
 * RotationMatrixTitleButtonCallback wraps this listener in a click throttle.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import com.pelrimex.lottery.R;

class RotationMatrixHelpClickListener implements View.OnClickListener {

    final RotationMatrixTitleButtonCallback owner;

    RotationMatrixHelpClickListener(RotationMatrixTitleButtonCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ContentPureTextActivity.start(owner.activity, R.string.help_title, R.string.rotation_matrix_help);
    }

}
