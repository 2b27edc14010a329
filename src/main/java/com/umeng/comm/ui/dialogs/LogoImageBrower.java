/*
 * Shows an image from a URL in a dialog that is centered on both axes, spans the cached screen
 * width and closes when the image is tapped. The single-argument constructor sets the size and
 * mask, assigns the layout, then looks up the image view and sizes it. The URL constructor runs
 * that first, then sets the image URL and the click-to-dismiss listener.
 */
package com.umeng.comm.ui.dialogs;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import dialog.BalanceDialog;

import app.common2.ScreenAdapter;
import app.common2.StringUtils;

import com.umeng.comm.core.utils.ResFinder;
import com.umeng.comm.ui.widgets.NetworkImageView;

public class LogoImageBrower extends BalanceDialog {
    NetworkImageView imageView;
    public LogoImageBrower(Activity context) {
        super(context);
        setCenterX(true);
        setCenterY(true);
        Point size = new Point();
        // A factor of 1 makes the width equal to the screen width; the height wraps its content.
        size.x = (int)(1 * ScreenAdapter.getInstanceCached().getScreenWidth());
        size.y = ViewGroup.LayoutParams.WRAP_CONTENT;
        setSize(size);
        setMaskalpha(1);
        setLayoutId(ResFinder.getLayout("umeng_dialog_image_brower"));
        // findViews must run before formatViews, because formatViews reads imageView's layout
        // params.
        findViews();
        formatViews();
    }

    public LogoImageBrower(Activity context, String URL) {
        this(context);
        // An empty URL dismisses the dialog, but the URL and click listener are still set
        // afterwards.
        if (StringUtils.isEmpty(URL)) {
            this.getDialog().dismiss();
        }
        imageView.setImageUrl(URL);
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
    }


    private void findViews() {
        imageView = (NetworkImageView)getDialogContainer().findViewById(ResFinder.getId("imageBrower_image"));
    }

    private void formatViews() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)imageView.getLayoutParams();
        // Both sides are scaled from the same 720, so the image area is square.
        params.width = ScreenAdapter.getInstanceCached().scaleInt(720);
        params.height = ScreenAdapter.getInstanceCached().scaleInt(720);
    }

}
