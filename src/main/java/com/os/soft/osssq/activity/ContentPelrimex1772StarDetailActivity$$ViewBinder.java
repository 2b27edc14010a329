/*
 * Binds the five views of the past-star detail screen onto the fields of
 * ContentPelrimex1772StarDetailActivity: the avatar, info text, detail container, base-info
 * container and progress bar. unbind sets them back to null. Each view is found by resource id in
 * the source and cast to its field's type. findRequiredView and castView throw an exception naming
 * the field when the id is missing or the type differs, so a broken layout shows up at bind time.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class ContentPelrimex1772StarDetailActivity$$ViewBinder<T extends ContentPelrimex1772StarDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pelrimex_1772_history_star_ava, "field 'starAva'");
    target.starAva = finder.castView(view, R.id.pelrimex_1772_history_star_ava, "field 'starAva'");
    view = finder.findRequiredView(source, R.id.pelrimex_1772_star_info, "field 'txtStarInfo'");
    target.txtStarInfo = finder.castView(view, R.id.pelrimex_1772_star_info, "field 'txtStarInfo'");
    view = finder.findRequiredView(source, R.id.pelrimex_1772_star_detail_container, "field 'starDetailContainer'");
    target.starDetailContainer = finder.castView(view, R.id.pelrimex_1772_star_detail_container, "field 'starDetailContainer'");
    view = finder.findRequiredView(source, R.id.pelrimex_1772_star_detail_baseinfo_container, "field 'baseInfoContainer'");
    target.baseInfoContainer = finder.castView(view, R.id.pelrimex_1772_star_detail_baseinfo_container, "field 'baseInfoContainer'");
    view = finder.findRequiredView(source, R.id.pelrimex_1772_start_detail_progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.pelrimex_1772_start_detail_progressBar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.starAva = null;
    target.txtStarInfo = null;
    target.starDetailContainer = null;
    target.baseInfoContainer = null;
    target.progressBar = null;
  }
}
