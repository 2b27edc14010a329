/*
 * Shows a titled list of four help rows, each styled the same way and each opening its own screen
 * through a throttled click listener. onCreate binds the fields first, then styles the rows, then
 * attaches the listeners, so both later steps can use the bound views.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.DimenUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;

import app.config2.ConfigIds;
import touch.ThrottledClickListener;

public class ContentPelrimex1772HelpActivity extends OSSsqBaseActivity {

	@Bind(R.id.help_1772_introduce)
	RelativeLayout introduce;
	@Bind(R.id.help_1772_fix_help)
	RelativeLayout fixHelp;
	@Bind(R.id.help_1772_unlock)
	RelativeLayout unlock;
	@Bind(R.id.help_1772_progress)
	RelativeLayout progress;

	@Override
	protected View createContentView() {
		return inflateView(R.layout.lt_page_1772_help);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		
		setupTitleAndItems();
		bindClickListeners();
	}

	private void setupTitleAndItems() {
		TitleFragment titleFragment = new TitleFragment();
		titleFragment.setTitle("");
		addFragment(R.id.help_1772_titleContainer, titleFragment);

		styleItem(introduce);
		styleItem(fixHelp);
		styleItem(unlock);
		styleItem(progress);
	}

	/**
	 * Sizes go through the scaled dimension helpers. The params are edited in place before the
	 * first layout, so no setLayoutParams call is needed. The cast needs the parent to supply
	 * MarginLayoutParams.
	 */
	private void styleItem(RelativeLayout item) {
		item.getLayoutParams().height = DimenUtils.getScaledSize(118);
		((ViewGroup.MarginLayoutParams) item.getLayoutParams()).topMargin = DimenUtils.getScaledSize(12);
		item.setPadding(ConfigIds.getPadding24(), 0, ConfigIds.getPadding24(), 0);
		
		// Only direct children are visited. TextViews, including subclasses, get the size in
		// pixels, since unit 0 is TypedValue.COMPLEX_UNIT_PX, and ImageViews get the small image
		// size.
		for (int i = 0; i < item.getChildCount(); i++) {
			View v = item.getChildAt(i);
			if (v instanceof TextView) {
				((TextView) v).setTextSize(0, ConfigIds.getTextSize28());
			}
			if (v instanceof ImageView) {
				LotteryViewStyler.setSmallImageSize((ImageView) v);
			}
		}
	}

	/**
	 * ThrottledClickListener wraps each row's own listener, and every wrapped listener holds this
	 * activity.
	 */
	private void bindClickListeners() {
		introduce.setOnClickListener(ThrottledClickListener.create(
				new Pool1772HelpIntroduceClickListener(ContentPelrimex1772HelpActivity.this)));
		fixHelp.setOnClickListener(ThrottledClickListener.create(
				new Pool1772HelpFixClickListener(ContentPelrimex1772HelpActivity.this)));
		unlock.setOnClickListener(ThrottledClickListener.create(
				new Pool1772HelpUnlockClickListener(ContentPelrimex1772HelpActivity.this)));
		progress.setOnClickListener(ThrottledClickListener.create(
				new Pool1772HelpProgressClickListener(ContentPelrimex1772HelpActivity.this)));
	}
}
