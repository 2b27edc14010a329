/*
 * Binds the four views of a matrix-result group row into a GroupMatrixResultViewHolder and
 * releases them again. bind finds each view by id in the source with the ButterKnife finder, which
 * fails with the quoted field description when a required view is absent, then casts it into the
 * matching holder field. unbind nulls the same four fields. The ids here must stay in step with
 * the @Bind annotations on the holder.
 */
package com.os.soft.osssq.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class CartExpandableListAdapter$GroupMatrixResultViewHolder$$ViewBinder<T extends CartExpandableListAdapter.GroupMatrixResultViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cartlist_group2_checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.cartlist_group2_checkBox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.cartlist_group2_betInfo, "field 'betInfo'");
    target.betInfo = finder.castView(view, R.id.cartlist_group2_betInfo, "field 'betInfo'");
    view = finder.findRequiredView(source, R.id.cartlist_group2_indicatorText, "field 'indicatorText'");
    target.indicatorText = finder.castView(view, R.id.cartlist_group2_indicatorText, "field 'indicatorText'");
    view = finder.findRequiredView(source, R.id.cartlist_group2_indicatorImg, "field 'indicatorImg'");
    target.indicatorImg = finder.castView(view, R.id.cartlist_group2_indicatorImg, "field 'indicatorImg'");
  }

  @Override
  public void unbind(T target) {
    // Clears each reference bound above, so the holder keeps no views once it is unbound.
    target.checkBox = null;
    target.betInfo = null;
    target.indicatorText = null;
    target.indicatorImg = null;
  }
}
