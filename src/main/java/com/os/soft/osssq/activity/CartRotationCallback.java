/*
 * Callback that passes a delivered rotation matrix result to the cart adapter's addMatrixResult,
 * the matrix counterpart of the plan callbacks.
 */
package com.os.soft.osssq.activity;

import common.Callback;
import com.os.soft.osssq.pojo.RotationMatrixResult;

class CartRotationCallback implements Callback<RotationMatrixResult> {
    final ContentCartActivity activity;

    CartRotationCallback(ContentCartActivity contentCartActivity) {
        this.activity = contentCartActivity;
    }

    @Override
    public void apply(RotationMatrixResult result) {
        activity.cartAdapter.addMatrixResult(result);
    }
}
