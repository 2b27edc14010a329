/*
 * Presents a help menu of three tappable sections. onCreate sets the title bar's text and back
 * button and looks up the three section containers. It gives each section the same height, top
 * margin, side padding, font size and icon size, then attaches a throttled click listener to each.
 * The back listener and every section listener receive this activity.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config2.ConfigIds;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.WebViewTitleView;
import com.os.soft.osssq.utils.DimenUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import touch.ThrottledClickListener;

/**
 * 彩票帮助类 
 * 
 */
public class ContentHelpActivity extends OSSsqBaseActivity {
	private RelativeLayout gameExplainContainer, forecastExplainContainer, serviceContainer;

	@Override
	protected View createContentView() {
		return inflateView(R.layout.lt_page_help);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupTitleBar();
		// bindViews must come before styleSections and bindClickListeners, because both of them
		// use the three fields.
		bindViews();
		styleSections();
		bindClickListeners();

	}

	private void setupTitleBar() {
		WebViewTitleView webTitle = (WebViewTitleView) findViewById(R.id.help_title);
		// ThrottledClickListener.create wraps the back handler in the same way as the section
		// listeners.
		webTitle.getLeftButton().setOnClickListener(ThrottledClickListener.create(new HelpBackClickListener(this)));
		webTitle.setTitle(getString(R.string.help_title));
	}

	private void bindViews() {
		gameExplainContainer = (RelativeLayout) findViewById(R.id.help_gameExplainContainer);
		forecastExplainContainer = (RelativeLayout) findViewById(R.id.help_forecastExplainContainer);
		serviceContainer = (RelativeLayout) findViewById(R.id.help_serviceContainer);
	}

	private void styleSections() {
		styleSection(gameExplainContainer);
		styleSection(forecastExplainContainer);
		styleSection(serviceContainer);
	}

	private void styleSection(RelativeLayout container) {
		// Height 118 and top margin 12 both go through DimenUtils.getScaledSize, so all three
		// sections get identical scaled sizes.
		int height = DimenUtils.getScaledSize(118);
		container.getLayoutParams().height = height;
		((ViewGroup.MarginLayoutParams) container.getLayoutParams()).topMargin = DimenUtils.getScaledSize(12);
		int sidePadding = ConfigIds.getPadding24();
		container.setPadding(sidePadding, 0, sidePadding, 0);
		// Only direct children are visited; a TextView or ImageView nested inside a child layout
		// keeps its own size.
		int count = container.getChildCount();
		for (int i = 0; i < count; i++) {
			View v = container.getChildAt(i);
			if (v instanceof TextView) {
				int fontSize = ConfigIds.getTextSize28();
				((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
			}
			if (v instanceof ImageView) {
				LotteryViewStyler.setSmallImageSize((ImageView) v);
			}
		}
	}

	private void bindClickListeners() {
		gameExplainContainer.setOnClickListener(ThrottledClickListener.create(new HelpGameExplainClickListener(this)));
		forecastExplainContainer.setOnClickListener(ThrottledClickListener.create(new HelpForecastExplainClickListener(this)));
		serviceContainer.setOnClickListener(ThrottledClickListener.create(new HelpServiceClickListener(this)));
	}
}
