/*
 * Attaches the PK activity's view fields to views found in a layout source, and detaches them
 * again. bind looks up 21 ids through the ButterKnife Finder and casts each view to its field's
 * declared type. unbind sets those same 21 fields to null. bind must run before the activity reads
 * any of these fields, and after unbind every one of them is null.
 */
package com.os.soft.osssq.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

/**
 * The type parameter is bounded by the activity, so bind can assign the activity's package-private
 * fields directly and a subclass of the activity can use the same binder.
 */
public class ContentExpertForecastPKActivity$$ViewBinder<T extends com.os.soft.osssq.activity.ContentExpertForecastPKActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source, and castView fails when a view's
   * type does not fit its field. The quoted string passed with each id names the field in that
   * error, so a broken layout points to the field it was meant for.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pk_red12, "field 'pkRed12'");
    target.pkRed12 = finder.castView(view, R.id.pk_red12, "field 'pkRed12'");
    view = finder.findRequiredView(source, R.id.pk_red20, "field 'pkRed20'");
    target.pkRed20 = finder.castView(view, R.id.pk_red20, "field 'pkRed20'");
    view = finder.findRequiredView(source, R.id.pk_redDan1, "field 'pkRedDan1'");
    target.pkRedDan1 = finder.castView(view, R.id.pk_redDan1, "field 'pkRedDan1'");
    view = finder.findRequiredView(source, R.id.pk_redDan2, "field 'pkRedDan2'");
    target.pkRedDan2 = finder.castView(view, R.id.pk_redDan2, "field 'pkRedDan2'");
    // The description and the field both use pkRedDdan3 while the id is pk_redDan3. The
    // description must follow the field name, not the id, so the error names the field that went
    // unfilled.
    view = finder.findRequiredView(source, R.id.pk_redDan3, "field 'pkRedDdan3'");
    target.pkRedDdan3 = finder.castView(view, R.id.pk_redDan3, "field 'pkRedDdan3'");
    view = finder.findRequiredView(source, R.id.pk_blue3, "field 'pkBlue3'");
    target.pkBlue3 = finder.castView(view, R.id.pk_blue3, "field 'pkBlue3'");
    view = finder.findRequiredView(source, R.id.pk_blue5, "field 'pkBlue5'");
    target.pkBlue5 = finder.castView(view, R.id.pk_blue5, "field 'pkBlue5'");
    view = finder.findRequiredView(source, R.id.expert_ava, "field 'expertAva'");
    target.expertAva = finder.castView(view, R.id.expert_ava, "field 'expertAva'");
    view = finder.findRequiredView(source, R.id.pelrimex_ava, "field 'pelrimexAva'");
    target.pelrimexAva = finder.castView(view, R.id.pelrimex_ava, "field 'pelrimexAva'");
    // Field names need not mirror ids: here drawn_data_panel fills drawnPanel. When an id is
    // renamed, only the R.id constant in both calls changes.
    view = finder.findRequiredView(source, R.id.drawn_data_panel, "field 'drawnPanel'");
    target.drawnPanel = finder.castView(view, R.id.drawn_data_panel, "field 'drawnPanel'");
    view = finder.findRequiredView(source, R.id.drawn_data_container, "field 'drawnDataContainer'");
    target.drawnDataContainer = finder.castView(view, R.id.drawn_data_container, "field 'drawnDataContainer'");
    view = finder.findRequiredView(source, R.id.pelrimex_userInfo_container, "field 'pelrimexInfoContainer'");
    target.pelrimexInfoContainer = finder.castView(view, R.id.pelrimex_userInfo_container, "field 'pelrimexInfoContainer'");
    view = finder.findRequiredView(source, R.id.expert_userInfo_container, "field 'expertInfoContainer'");
    target.expertInfoContainer = finder.castView(view, R.id.expert_userInfo_container, "field 'expertInfoContainer'");
    view = finder.findRequiredView(source, R.id.expert_name, "field 'txtExpertName'");
    target.txtExpertName = finder.castView(view, R.id.expert_name, "field 'txtExpertName'");
    view = finder.findRequiredView(source, R.id.pk_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.pk_progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.pk_score_expert, "field 'txtExpertScore'");
    target.txtExpertScore = finder.castView(view, R.id.pk_score_expert, "field 'txtExpertScore'");
    view = finder.findRequiredView(source, R.id.pk_score_pelrimex, "field 'txtPelrimexScore'");
    target.txtPelrimexScore = finder.castView(view, R.id.pk_score_pelrimex, "field 'txtPelrimexScore'");
    view = finder.findRequiredView(source, R.id.pk_empty_placeholder, "field 'emptyPlaceHolder'");
    target.emptyPlaceHolder = finder.castView(view, R.id.pk_empty_placeholder, "field 'emptyPlaceHolder'");
    view = finder.findRequiredView(source, R.id.pk_item_container, "field 'itemContainer'");
    target.itemContainer = finder.castView(view, R.id.pk_item_container, "field 'itemContainer'");
    view = finder.findRequiredView(source, R.id.pk_progress_container, "field 'progressContainer'");
    target.progressContainer = finder.castView(view, R.id.pk_progress_container, "field 'progressContainer'");
    view = finder.findRequiredView(source, R.id.user_info_container, "field 'userInfoContainer'");
    target.userInfoContainer = finder.castView(view, R.id.user_info_container, "field 'userInfoContainer'");
  }

  /**
   * unbind only drops the activity's references to the views and does not touch the views
   * themselves. Code that reads any of these fields after this call gets null.
   */
  @Override public void unbind(T target) {
    target.pkRed12 = null;
    target.pkRed20 = null;
    target.pkRedDan1 = null;
    target.pkRedDan2 = null;
    target.pkRedDdan3 = null;
    target.pkBlue3 = null;
    target.pkBlue5 = null;
    target.expertAva = null;
    target.pelrimexAva = null;
    target.drawnPanel = null;
    target.drawnDataContainer = null;
    target.pelrimexInfoContainer = null;
    target.expertInfoContainer = null;
    target.txtExpertName = null;
    target.progressBar = null;
    target.txtExpertScore = null;
    target.txtPelrimexScore = null;
    target.emptyPlaceHolder = null;
    target.itemContainer = null;
    target.progressContainer = null;
    target.userInfoContainer = null;
  }
}
