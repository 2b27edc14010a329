/*
 * Binds the eight view fields of ContentExpertRankingExplainActivity to views found by resource
 * id, and clears them again. bind looks up each view in source through the finder, casts it to the
 * field's type and stores it on target. unbind sets the same eight fields back to null.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class ContentExpertRankingExplainActivity$$ViewBinder<T extends ContentExpertRankingExplainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable holds each looked-up view until it is cast and stored on target.
    View view;
    // findRequiredView throws when the id is absent, so bind never leaves a field null; the quoted
    // field name goes into that error message.
    view = (View) finder.findRequiredView(source, R.id.rankingType_help_message, "field 'txtMessage'");
    // castView converts the view to the declared field type, so a layout that puts a different
    // widget under this id fails here rather than at a later use.
    target.txtMessage = finder.castView(view, R.id.rankingType_help_message, "field 'txtMessage'");
    view = (View) finder.findRequiredView(source, R.id.rankingType_help_message_notice, "field 'txtNotice'");
    target.txtNotice = finder.castView(view, R.id.rankingType_help_message_notice, "field 'txtNotice'");
    view = (View) finder.findRequiredView(source, R.id.rankingType_help_table_container, "field 'tableContainer'");
    target.tableContainer = finder.castView(view, R.id.rankingType_help_table_container, "field 'tableContainer'");
    view = (View) finder.findRequiredView(source, R.id.rankingType_help_charge_lab, "field 'txtLab'");
    target.txtLab = finder.castView(view, R.id.rankingType_help_charge_lab, "field 'txtLab'");
    view = (View) finder.findRequiredView(source, R.id.rankingType_help_charge_conditions, "field 'txtCharge'");
    target.txtCharge = finder.castView(view, R.id.rankingType_help_charge_conditions, "field 'txtCharge'");
    view = (View) finder.findRequiredView(source, R.id.rankingType_help_message_container, "field 'contentContainer'");
    target.contentContainer = finder.castView(view, R.id.rankingType_help_message_container, "field 'contentContainer'");
    view = (View) finder.findRequiredView(source, R.id.table_bg_container, "field 'tableBgContainer'");
    target.tableBgContainer = finder.castView(view, R.id.table_bg_container, "field 'tableBgContainer'");
    view = (View) finder.findRequiredView(source, R.id.rankingType_help_Q_A, "field 'txtQAPage'");
    target.txtQAPage = finder.castView(view, R.id.rankingType_help_Q_A, "field 'txtQAPage'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the activity's references to the views, so the fields must not be
    // used after unbind.
    target.txtMessage = null;
    target.txtNotice = null;
    target.tableContainer = null;
    target.txtLab = null;
    target.txtCharge = null;
    target.contentContainer = null;
    target.tableBgContainer = null;
    target.txtQAPage = null;
  }
}
