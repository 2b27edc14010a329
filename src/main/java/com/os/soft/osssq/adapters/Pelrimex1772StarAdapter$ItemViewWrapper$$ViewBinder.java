/*
 * Binds the arrow image and description text fields of a Pelrimex1772StarAdapter.ItemViewWrapper
 * by resource id, failing on a missing id or wrong widget type, and nulls both fields on unbind.
 */
package com.os.soft.osssq.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class Pelrimex1772StarAdapter$ItemViewWrapper$$ViewBinder<T extends com.os.soft.osssq.adapters.Pelrimex1772StarAdapter.ItemViewWrapper> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.history_star_item_arrow, "field 'array'");
    target.array = finder.castView(view, R.id.history_star_item_arrow, "field 'array'");
    view = finder.findRequiredView(source, R.id.history_star_item_txt, "field 'txtDesc'");
    target.txtDesc = finder.castView(view, R.id.history_star_item_txt, "field 'txtDesc'");
  }

  @Override public void unbind(T target) {
    target.array = null;
    target.txtDesc = null;
  }
}
