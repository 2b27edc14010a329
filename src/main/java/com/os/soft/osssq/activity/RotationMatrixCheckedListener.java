/*
 * Reacts when a rotation matrix type is chosen. It swaps the empty message for the result
 * container and looks up the chosen type. If a type is found, it disables the shrink button, calls
 * animateTypeGroup(false) and starts RotationMatrixLoadTask to compute the combinations in the
 * background.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelrimex.lottery.R;

class RotationMatrixCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final ContentRotationMatrixActivity activity;

    RotationMatrixCheckedListener(ContentRotationMatrixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        TextView emptyTxt;
        emptyTxt = (TextView) activity.findViewById(R.id.rotation_matrix_result_empty_txt);
        emptyTxt.setVisibility(View.GONE);
        LinearLayout layout = (LinearLayout) activity.findViewById(R.id.rotation_matrix_result_value_Container);
        layout.setVisibility(View.VISIBLE);

        // The checked radio button id is the lookup key. An id with no entry leaves currentType
        // null, so the result area is shown but no calculation starts.
        activity.currentType = activity.types.get(checkedId);
        if (null != activity.currentType) {
            activity.animateTypeGroup(false);
            activity.shrinkButton.setEnabled(false);
            new RotationMatrixLoadTask(RotationMatrixCheckedListener.this).execute();
        }
    }

}
