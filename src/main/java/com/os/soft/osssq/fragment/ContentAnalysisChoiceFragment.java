/*
 * Fragment that lays out seven analysis options plus one extra entry, each opening its own screen
 * through a dedicated click listener. onCreateView inflates the layout, finds the seven option
 * layouts, marks hot options, styles the options and then binds clicks. That order matters because
 * styling and binding use the fields that bindViews sets. Hot marks come from AppContext's list of
 * hot AnalysisType values and are applied again each time the fragment is shown. Page start and
 * end are reported to the analytics agent in onResume and onPause.
 */
package com.os.soft.osssq.fragment;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.umeng.analytics.MobclickAgent;

import app.common2.ScreenAdapter;
import app.config2.AppContext;
import app.config2.ConfigIds;
import touch.ThrottledClickListener;

public class ContentAnalysisChoiceFragment extends OSSsqBaseFragment  {

	private static final String TAG = ContentAnalysisChoiceFragment.class.getSimpleName();
	private View rootView;
	// 分析选择界面内的7个分析按钮
	private RelativeLayout layoutData, layoutTrend, layoutDantuo, layoutLucky, layoutRandom, layoutVoice, layoutHotcool;

	public ContentAnalysisChoiceFragment() { }

	@Override
	public void onResume() {
		super.onResume();
		Log.d("", "------onResume-----------" + TAG + "-------------------");
		// Paired with onPageEnd in onPause; both use the class's simple name as the page key.
		MobclickAgent.onPageStart(TAG);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		Log.d("", "------onPause-----------" + TAG + "-------------------");
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// rootView is null until onCreateView runs, so hot marks are applied again only once the
		// views exist.
		if (!hidden) {
			// 显示
			if (this.rootView != null) {
				showHotMarks();
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		// attachToRoot is false, so the view is returned unattached and the fragment machinery
		// adds it to the parent.
		this.rootView = inflater.inflate(R.layout.lt_fragment_analysischoice, parent, false);
		bindViews();
		setupViews();
		bindClicks();
		return this.rootView;
	}

	private void bindViews() {
		layoutData = (RelativeLayout) rootView.findViewById(R.id.analysis_data);
		layoutTrend = (RelativeLayout) rootView.findViewById(R.id.analysis_trend);
		layoutDantuo = (RelativeLayout) rootView.findViewById(R.id.analysis_dantuo);
		layoutLucky = (RelativeLayout) rootView.findViewById(R.id.analysis_lucky);
		layoutRandom = (RelativeLayout) rootView.findViewById(R.id.analysis_random);
		layoutVoice = (RelativeLayout) rootView.findViewById(R.id.analysis_voice);
		layoutHotcool = (RelativeLayout) rootView.findViewById(R.id.analysis_hotcool);
	}

	private void setupViews() {

		// 设置主页选项的热点标记
		showHotMarks();
		// Root padding is half of padding16 on each side. If padding16 is 16, each option's margin
		// is 8, giving 16 between neighbouring options and 16 at the edges. For odd values, the
		// integer division drops the remainder.
		rootView.setPadding(ConfigIds.getPadding16()/2, ConfigIds.getPadding16()/2,
				ConfigIds.getPadding16()/2, ConfigIds.getPadding16()/2);

		styleLayout(layoutData);
		styleLayout(layoutTrend);
		styleLayout(layoutDantuo);
		styleLayout(layoutLucky);
		styleLayout(layoutRandom);
		styleLayout(layoutVoice);
		styleLayout(layoutHotcool);

	}
	
	private void showHotMarks(){
		// Marks are only ever turned visible here and none is hidden, so a mark shown earlier
		// stays shown.
		for (AnalysisType at : AppContext.INSTANCE.getHotChoices()) {
			switch (at) {
			case Data:
				this.rootView.findViewById(R.id.analysis_data_hot).setVisibility(View.VISIBLE);
				break;
			case Trend:
				this.rootView.findViewById(R.id.analysis_trend_hot).setVisibility(View.VISIBLE);
				break;
			case Dantuo:
				this.rootView.findViewById(R.id.analysis_dantuo_hot).setVisibility(View.VISIBLE);
				break;
			case Lucky:
				this.rootView.findViewById(R.id.analysis_lucky_hot).setVisibility(View.VISIBLE);
				break;
			case Random:
				this.rootView.findViewById(R.id.analysis_random_hot).setVisibility(View.VISIBLE);
				break;
			case Voice:
				this.rootView.findViewById(R.id.analysis_voice_hot).setVisibility(View.VISIBLE);
				break;
			case Hotcool:
				this.rootView.findViewById(R.id.analysis_hotcool_hot).setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
	}

	private void styleLayout(RelativeLayout layout) {
		layout.setBackgroundResource(R.drawable.lt_page_analysis_btn_bg);
		((ViewGroup.MarginLayoutParams) layout.getLayoutParams()).leftMargin = ConfigIds.getPadding16()/2;
		((ViewGroup.MarginLayoutParams) layout.getLayoutParams()).topMargin = ConfigIds.getPadding16()/2;
		((ViewGroup.MarginLayoutParams) layout.getLayoutParams()).rightMargin = ConfigIds.getPadding16()/2;
		((ViewGroup.MarginLayoutParams) layout.getLayoutParams()).bottomMargin = ConfigIds.getPadding16()/2;
		// Visits only the direct children and, inside a child RelativeLayout, one more level.
		for (int i = 0; i < layout.getChildCount(); i++) {
			View view = layout.getChildAt(i);
			if (view instanceof RelativeLayout) {
				for (int j = 0; j < ((RelativeLayout) view).getChildCount(); j++) {
					View childView = ((RelativeLayout) view).getChildAt(j);
					// Icons in a nested layout become scaled 114 by 114 squares, and the texts
					// there get the dark color and text size 28.
					if (childView instanceof ImageView) {
						((ViewGroup.MarginLayoutParams) childView.getLayoutParams()).width = ScreenAdapter
								.getInstanceCached().scaleInt(114);
						((ViewGroup.MarginLayoutParams) childView.getLayoutParams()).height = ScreenAdapter
								.getInstanceCached().scaleInt(114);
					} else if (childView instanceof TextView) {
						((TextView) childView).setTextColor(getResources().getColor(R.color.text_dark));
						((TextView) childView).setTextSize(TypedValue.COMPLEX_UNIT_PX,
								ConfigIds.getTextSize28());
					}
				}
			} else if (view instanceof ImageView) {
				// Only a direct ImageView tagged "hot" is resized, to a scaled 114 by 54; the null
				// check avoids calling equals on a missing tag.
				if (view.getTag() != null && view.getTag().equals("hot")) {
					((ViewGroup.MarginLayoutParams) view.getLayoutParams()).width = ScreenAdapter
							.getInstanceCached().scaleInt(114);
					((ViewGroup.MarginLayoutParams) view.getLayoutParams()).height = ScreenAdapter
							.getInstanceCached().scaleInt(54);
				}
			}
		}
	}

	private void bindClicks() {
		// Only this option is wrapped in an 800 ms ThrottledClickListener; the others use their
		// listeners directly.
		layoutData.setOnClickListener(ThrottledClickListener.create(800L, new AnalysisChoiceClickListener(this)));
		layoutTrend.setOnClickListener(new TrendChartClickListener(this));
		layoutDantuo.setOnClickListener(new OpenDanTuoClickListener(this));
		layoutLucky.setOnClickListener(new AnalysisLuckyClickListener(this));
		layoutRandom.setOnClickListener(new AnalysisCustomNumberClickListener(this));
		layoutHotcool.setOnClickListener(new AnalysisOmissionHotCoolClickListener(this));
		layoutVoice.setOnClickListener(new AnalysisVoiceClickListener(this));
		// This extra entry gets a click listener here but no styling or hot mark.
		rootView.findViewById(R.id.analysis_1772).setOnClickListener(new AnalysisPelrimex1772ClickListener(this));
	}
	
	/**
	 * One value per option; showHotMarks maps each value to that option's hot mark view.
	 */
	public enum AnalysisType {
		Data, Trend, Dantuo, Lucky, Random, Voice, Hotcool
	}
}
