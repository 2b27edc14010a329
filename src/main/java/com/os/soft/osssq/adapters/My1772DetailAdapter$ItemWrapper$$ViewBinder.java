/*
 * Generated ButterKnife binder that fills the three view fields of My1772DetailAdapter.ItemWrapper
 * from an inflated row and clears them again. bind looks up each id with findRequiredView, which
 * fails if the layout lacks that id, then casts the view to the field's type; separeLine needs no
 * cast.
 */
package com.os.soft.osssq.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.ResultBallPanel;

public class My1772DetailAdapter$ItemWrapper$$ViewBinder<T extends My1772DetailAdapter.ItemWrapper> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my1772_detail_plan, "field 'resultBallPanel'");
    target.resultBallPanel = (ResultBallPanel) finder.castView(view, R.id.my1772_detail_plan, "field 'resultBallPanel'");
    view = finder.findRequiredView(source, R.id.my1772_detail_separa_line, "field 'separeLine'");
    target.separeLine = view;
    view = finder.findRequiredView(source, R.id.my1772_detail_status, "field 'txtStatus'");
    target.txtStatus = (TextView) finder.castView(view, R.id.my1772_detail_status, "field 'txtStatus'");
  }

  /**
   * Nulls the same three fields that bind set, so the wrapper drops its view references.
   */
  @Override public void unbind(T target) {
    target.resultBallPanel = null;
    target.separeLine = null;
    target.txtStatus = null;
  }
}
