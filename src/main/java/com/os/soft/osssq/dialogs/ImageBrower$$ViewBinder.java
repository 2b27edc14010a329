/*
 * Binds an ImageBrower's image field to the layout view with the image id, and clears the field on
 * unbind.
 */
package com.os.soft.osssq.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class ImageBrower$$ViewBinder<T extends ImageBrower> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted description when the id is missing.
    view = finder.findRequiredView(source, R.id.imageBrower_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageBrower_image, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
