/*
 * Shows an image loaded from a URL in a centered dialog as wide as the screen. The one-argument
 * constructor sizes the dialog, sets the layout, binds the image view and sizes it. The
 * three-argument constructor also sets placeholder images, picks an image loader by avatar type
 * and closes the dialog when the image is tapped.
 */
package com.os.soft.osssq.dialogs;

import android.app.Activity;
import android.graphics.Point;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.ImageLoaderUtils;
import com.os.soft.osssq.utils.ViewFinders;

import dialog.CenteredDialog;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;

public class ImageBrower extends CenteredDialog {

    @Bind(R.id.imageBrower_image)
    NetworkImageView imageView;

    public ImageBrower(Activity activity) {
        super(activity);
        setCenterX(true);
        setCenterY(true);
        Point p = new Point();
        // The width is the full screen width, and the height follows the content.
        p.x = (int) (1.0f * ScreenAdapter.getInstanceCached().getScreenWidth());
        p.y = ViewGroup.LayoutParams.WRAP_CONTENT;
        setSize(p);
        setMaskalpha(1.0f);
        setLayoutId(R.layout.lt_dialog_image_brower);
        // Binding must come after setLayoutId so that the image view exists, and before
        // applyImageSize uses it.
        ButterKnife.bind(this, getDialogContainer());
        applyImageSize();
    }

    public ImageBrower(Activity activity, String durl, ImageLoaderUtils.AvatarType type) {
        this(activity);


        imageView.setErrorImageResId(R.drawable.umeng_comm_not_found);
        imageView.setDefaultImageResId(R.drawable.umeng_comm_not_found);

        // With an empty URL no image request is made.
        if (!StringUtils.isEmpty(durl)) {
            ImageLoader imgLoader;
            // type must not be null here, because a switch on a null enum throws; types other than
            // the two listed use the default loader.
            switch (type) {
                case MineAva:
                    imgLoader = ImageLoaderUtils.getLoaderByKey(activity, "imageLoaderKey_Mine");
                    break;
                case ExpertAva:
                    imgLoader = ImageLoaderUtils.getLoaderByKey(activity, "imageLoaderKey_Expert");
                    break;
                default:
                    imgLoader = ImageLoaderUtils.getLoader(activity);
                    break;
            }
            imageView.setImageUrl(durl, imgLoader);
        }
        imageView.setOnClickListener(new ImageBrowerCloseListener(this));
    }

    private void applyImageSize() {
        ViewFinders.view()
            .width(750)
            .height(750)
            .apply(imageView);
    }
}
