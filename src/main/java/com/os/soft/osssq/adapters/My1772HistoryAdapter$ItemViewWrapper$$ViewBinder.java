/*
 * Generated ButterKnife binder for My1772HistoryAdapter.ItemViewWrapper. It finds the arrow image
 * and the description text by id, casts them, and assigns them to the wrapper; unbind nulls both
 * fields again.
 */
package com.os.soft.osssq.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class My1772HistoryAdapter$ItemViewWrapper$$ViewBinder<T extends My1772HistoryAdapter.ItemViewWrapper> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.history_star_item_arrow, "field 'array'");
    target.array = (ImageView) finder.castView(view, R.id.history_star_item_arrow, "field 'array'");
    view = finder.findRequiredView(source, R.id.history_star_item_txt, "field 'txtDesc'");
    target.txtDesc = (TextView) finder.castView(view, R.id.history_star_item_txt, "field 'txtDesc'");
  }

  @Override public void unbind(T target) {
    target.array = null;
    target.txtDesc = null;
  }
}
