/*
 * Connects ForecastSummaryView's widget fields to the views in its layout. bind looks up each id
 * in source through the ButterKnife Finder, casts the result to the field's declared type and
 * stores it on target. unbind sets each of those twenty fields back to null. The ids and field
 * names here must match the @Bind annotations in ForecastSummaryView, and the layout must already
 * be inflated when bind runs, because every lookup is a required one.
 */
package com.os.soft.osssq.components.post_expert_forecast;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

/**
 * The bound type is ForecastSummaryView or a subclass, so target exposes the package-visible
 * widget fields that are assigned below.
 */
public class ForecastSummaryView$$ViewBinder<T extends com.os.soft.osssq.components.post_expert_forecast.ForecastSummaryView> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree is searched; for ButterKnife.bind(this) inside
   * ForecastSummaryView it is the view itself. Each quoted string names the field, so a failed
   * lookup or cast reports which field it was.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch holder reused for every lookup; each pair of lines finds one view, then casts it and
    // stores it.
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so a layout missing
    // any of these ids stops binding at that line.
    view = finder.findRequiredView(source, R.id.post_forecast_summary_pk_checkbox, "field 'pkCheckBox'");
    // castView converts to the field's type (CheckBox here); a view of another class at this id
    // causes a failure that names the field.
    target.pkCheckBox = finder.castView(view, R.id.post_forecast_summary_pk_checkbox, "field 'pkCheckBox'");
    view = finder.findRequiredView(source, R.id.post_forecast_summary_post_feed_checkbox, "field 'postFeedCheckBox'");
    target.postFeedCheckBox = finder.castView(view, R.id.post_forecast_summary_post_feed_checkbox, "field 'postFeedCheckBox'");
    view = finder.findRequiredView(source, R.id.post_forecast_summary_free_checkbox, "field 'freeCheckBox'");
    target.freeCheckBox = finder.castView(view, R.id.post_forecast_summary_free_checkbox, "field 'freeCheckBox'");
    view = finder.findRequiredView(source, R.id.post_forecast_summary_integral_checkbox, "field 'integralUnlockCheckBox'");
    target.integralUnlockCheckBox = finder.castView(view, R.id.post_forecast_summary_integral_checkbox, "field 'integralUnlockCheckBox'");
    // The free-plan listener and getPrice read and clear this EditText's text after binding.
    view = finder.findRequiredView(source, R.id.post_forecast_summary_price_text, "field 'priceEditText'");
    target.priceEditText = finder.castView(view, R.id.post_forecast_summary_price_text, "field 'priceEditText'");
    view = finder.findRequiredView(source, R.id.post_forecast_summary_button, "field 'submitButton'");
    target.submitButton = finder.castView(view, R.id.post_forecast_summary_button, "field 'submitButton'");
    view = finder.findRequiredView(source, R.id.post_forecast_summary_info_container, "field 'infoContainer'");
    target.infoContainer = finder.castView(view, R.id.post_forecast_summary_info_container, "field 'infoContainer'");
    view = finder.findRequiredView(source, R.id.post_forecast_summary_price_container, "field 'priceContainer'");
    target.priceContainer = finder.castView(view, R.id.post_forecast_summary_price_container, "field 'priceContainer'");
    // dividLine is typed as LinearLayout, so the layout element with this id must be one.
    view = finder.findRequiredView(source, R.id.post_forecast_summary_divid_line, "field 'dividLine'");
    target.dividLine = finder.castView(view, R.id.post_forecast_summary_divid_line, "field 'dividLine'");
    view = finder.findRequiredView(source, R.id.post_forecast_summary_integral_container, "field 'integralContainer'");
    target.integralContainer = finder.castView(view, R.id.post_forecast_summary_integral_container, "field 'integralContainer'");
    view = finder.findRequiredView(source, R.id.post_forecast_summary_text_pk, "field 'pkTextView'");
    target.pkTextView = finder.castView(view, R.id.post_forecast_summary_text_pk, "field 'pkTextView'");
    view = finder.findRequiredView(source, R.id.post_forecast_summary_text_feed, "field 'feedTextView'");
    target.feedTextView = finder.castView(view, R.id.post_forecast_summary_text_feed, "field 'feedTextView'");
    view = finder.findRequiredView(source, R.id.post_forecast_summary_text_price, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.post_forecast_summary_text_price, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.post_forecast_summary_text_yuan, "field 'yuanTextView'");
    target.yuanTextView = finder.castView(view, R.id.post_forecast_summary_text_yuan, "field 'yuanTextView'");
    view = finder.findRequiredView(source, R.id.post_forecast_summary_text_free, "field 'freeTextView'");
    target.freeTextView = finder.castView(view, R.id.post_forecast_summary_text_free, "field 'freeTextView'");
    view = finder.findRequiredView(source, R.id.post_forecast_summary_text_integral, "field 'integralTextView'");
    target.integralTextView = finder.castView(view, R.id.post_forecast_summary_text_integral, "field 'integralTextView'");
    // helpIntegral is a plain View, so the found view is assigned directly without a cast.
    view = finder.findRequiredView(source, R.id.post_forecast_summary_help_integral, "field 'helpIntegral'");
    target.helpIntegral = view;
    view = finder.findRequiredView(source, R.id.post_forecast_summary_scroll, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.post_forecast_summary_scroll, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.post_forecast_summary_explain_edit, "field 'planExplainEdit'");
    target.planExplainEdit = finder.castView(view, R.id.post_forecast_summary_explain_edit, "field 'planExplainEdit'");
    view = finder.findRequiredView(source, R.id.post_forecast_summary_explain_indicator, "field 'planExplainIndicator'");
    target.planExplainIndicator = finder.castView(view, R.id.post_forecast_summary_explain_indicator, "field 'planExplainIndicator'");
  }

  /**
   * Clears every reference set in bind so the target no longer holds the views; any use of these
   * fields afterwards throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.pkCheckBox = null;
    target.postFeedCheckBox = null;
    target.freeCheckBox = null;
    target.integralUnlockCheckBox = null;
    target.priceEditText = null;
    target.submitButton = null;
    target.infoContainer = null;
    target.priceContainer = null;
    target.dividLine = null;
    target.integralContainer = null;
    target.pkTextView = null;
    target.feedTextView = null;
    target.priceTextView = null;
    target.yuanTextView = null;
    target.freeTextView = null;
    target.integralTextView = null;
    target.helpIntegral = null;
    target.scrollView = null;
    target.planExplainEdit = null;
    target.planExplainIndicator = null;
  }
}
