package com.os.soft.osssq.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Point;
import android.view.ViewGroup;

import app.common2.ScreenAdapter;
import dialog.CenteredDialog;

public class BaseDialog extends CenteredDialog {

    public BaseDialog(final Activity activity) {
        super(activity);

        setupDefaults();

    }

    private void setupDefaults() {
        setCancelOnTouchOutside(true);
        setCenterX(true);
        setCenterY(true);
        setCustomWindowStyle(true);
        setMaskalpha(0.6f);

        // set size
        final Point point = new Point();
        // On a screen 1080 px wide the width is 972 px.
        point.x = (int) (0.9f * ScreenAdapter.getInstanceCached().getScreenWidth());
        point.y = ViewGroup.LayoutParams.WRAP_CONTENT;
        setSize(point);
    }

    public void setDismissListener(final DialogInterface.OnDismissListener listener) {
        getDialog().setOnDismissListener(listener);
    }

    /**
     * Dismisses the underlying dialog returned by getDialog.
     */
    public void dismissNow() {
        getDialog().dismiss();
    }

    public void applyLayout(final int layoutId) {
        setLayoutId(layoutId);
    }
}
