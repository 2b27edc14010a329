/*
 * Copies each view the activity needs from an inflated layout into its package-visible fields, and
 * clears them again later. bind looks up each view by resource id and casts it to the field's
 * declared type, and unbind sets the same fourteen fields back to null. The two methods must stay
 * paired: a field added to only one of them is either never filled or is never released on
 * unbinding.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.trendchart.widghts.TrendViewPager;

public class ContentPostForecastActivity$$ViewBinder<T extends ContentPostForecastActivity> implements ButterKnife.ViewBinder<T>
{

	/**
	 * Each field takes two calls. findRequiredView locates the view under source and fails when
	 * the id is missing, naming the quoted field in its message. castView then converts the view
	 * to the field's type and fails the same way on a mismatch. This runs when the activity calls
	 * ButterKnife.bind(this) in onCreate, which happens before any bound field is read.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// A single local is reused for every lookup; it only carries the found view from
		// findRequiredView to castView.
		View view;
		view = (View)finder.findRequiredView(source, R.id.post_forecast_top_text, "field 'choicePanelTitle'");
		target.choicePanelTitle = (TextView)finder.castView(view, R.id.post_forecast_top_text, "field 'choicePanelTitle'");
		view = (View)finder.findRequiredView(source, R.id.post_forecast_radio_button_red12, "field 'btnRed12'");
		target.btnRed12 = (RadioButton)finder.castView(view, R.id.post_forecast_radio_button_red12, "field 'btnRed12'");
		view = (View)finder.findRequiredView(source, R.id.post_forecast_radio_button_red20, "field 'btnRed20'");
		target.btnRed20 = (RadioButton)finder.castView(view, R.id.post_forecast_radio_button_red20, "field 'btnRed20'");
		view = (View)finder.findRequiredView(source, R.id.post_forecast_radio_button_reddan1, "field 'btnRedDan1'");
		target.btnRedDan1 = (RadioButton)finder.castView(view, R.id.post_forecast_radio_button_reddan1, "field 'btnRedDan1'");
		view = (View)finder.findRequiredView(source, R.id.post_forecast_radio_button_reddan2, "field 'btnRedDan2'");
		target.btnRedDan2 = (RadioButton)finder.castView(view, R.id.post_forecast_radio_button_reddan2, "field 'btnRedDan2'");
		view = (View)finder.findRequiredView(source, R.id.post_forecast_radio_button_reddan3, "field 'btnRedDan3'");
		target.btnRedDan3 = (RadioButton)finder.castView(view, R.id.post_forecast_radio_button_reddan3, "field 'btnRedDan3'");
		view = (View)finder.findRequiredView(source, R.id.post_forecast_radio_button_blue3, "field 'btnBlue3'");
		target.btnBlue3 = (RadioButton)finder.castView(view, R.id.post_forecast_radio_button_blue3, "field 'btnBlue3'");
		view = (View)finder.findRequiredView(source, R.id.post_forecast_radio_button_blue5, "field 'btnBlue5'");
		target.btnBlue5 = (RadioButton)finder.castView(view, R.id.post_forecast_radio_button_blue5, "field 'btnBlue5'");
		view = (View)finder.findRequiredView(source, R.id.post_forecast_radio_group_above, "field 'radioGroupAbove'");
		target.radioGroupAbove = (RadioGroup)finder.castView(view, R.id.post_forecast_radio_group_above, "field 'radioGroupAbove'");
		view = (View)finder.findRequiredView(source, R.id.post_forecast_radio_group_below, "field 'radioGroupBelow'");
		target.radioGroupBelow = (RadioGroup)finder.castView(view, R.id.post_forecast_radio_group_below, "field 'radioGroupBelow'");
		view = (View)finder.findRequiredView(source, R.id.post_forecast_radio_button_summary, "field 'btnSummary'");
		target.btnSummary = (RadioButton)finder.castView(view, R.id.post_forecast_radio_button_summary, "field 'btnSummary'");
		view = (View)finder.findRequiredView(source, R.id.post_forecast_radio_area_blank, "field 'blankLayout'");
		target.blankLayout = (LinearLayout)finder.castView(view, R.id.post_forecast_radio_area_blank, "field 'blankLayout'");
		view = (View)finder.findRequiredView(source, R.id.post_forecast_view_pager, "field 'viewPager'");
		target.viewPager = (TrendViewPager)finder.castView(view, R.id.post_forecast_view_pager, "field 'viewPager'");
		view = (View)finder.findRequiredView(source, R.id.post_forecast_progressbar, "field 'progressBar'");
		target.progressBar = (ProgressBar)finder.castView(view, R.id.post_forecast_progressbar, "field 'progressBar'");
	}

	/**
	 * Nulls exactly the fields that bind filled, so the activity no longer holds those views. Any
	 * of these fields read after unbinding is null.
	 */
	@Override
	public void unbind(T target) {
		target.choicePanelTitle = null;
		target.btnRed12 = null;
		target.btnRed20 = null;
		target.btnRedDan1 = null;
		target.btnRedDan2 = null;
		target.btnRedDan3 = null;
		target.btnBlue3 = null;
		target.btnBlue5 = null;
		target.radioGroupAbove = null;
		target.radioGroupBelow = null;
		target.btnSummary = null;
		target.blankLayout = null;
		target.viewPager = null;
		target.progressBar = null;
	}

}
