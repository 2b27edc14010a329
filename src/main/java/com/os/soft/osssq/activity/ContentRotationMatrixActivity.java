/*
 * Shows a rotation-matrix reduction of a red and blue ball selection. launch checks the selection
 * and packs both lists into the Intent, and onCreate unpacks them as read-only lists before
 * building the title, the ball panel, the scaled layout, one radio button per matrix type for the
 * red count, and the listeners. Radio and button events go to listener objects that receive this
 * activity. showShrinkResult reads matrixCombinations, which must be set by then, and animates the
 * before and after counts, the shrink percentage and the cost. animateProgress moves the round bar
 * from full down to the share kept, or jumps there and re-enables the controls when animation is
 * unsupported.
 */
package com.os.soft.osssq.activity;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import android.support.annotation.NonNull;
import com.google.common.collect.FluentIterable;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.RiseNumberTextView;
import com.os.soft.osssq.components.RoundProgressBar;
import com.os.soft.osssq.components.SimpleBallPanel;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.PlanNumber;
import com.os.soft.osssq.utils.DisplayUtils;
import com.os.soft.osssq.utils.HtmlColorBuilder;
import com.os.soft.osssq.utils.LotteryPlanUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.PlanNumberConverters;
import com.os.soft.osssq.utils.ViewFilters;
import com.google.common.base.Preconditions;
import app.config2.ConfigIds;
import app.config2.LotteryEnums;
import model.RotationMatrix;
import app.common2.ScreenAdapter;
import touch.ThrottledClickListener;
import app.view.ChildViews;
import app.view.TextViewBuilder;
import app.view.ViewBuilder;
import app.view.ViewTraverser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 旋转矩阵.
 */
public class ContentRotationMatrixActivity extends OSSsqBaseActivity {

	/**
	 * Fails fast with IllegalArgumentException unless there are at least 7 red balls and at least
	 * one blue ball, so an activity started this way finds both lists in its extras, stored as
	 * Integer array-list extras under the two keys below.
	 */
	public static void launch(Context context, @NonNull ArrayList<Integer> redBallList, @NonNull ArrayList<Integer> blueBallList) {
		Preconditions.checkArgument(redBallList.size() >= 7 && !blueBallList.isEmpty(), "至少需要7个红球，一个蓝球");
		Intent intent = new Intent(context, ContentRotationMatrixActivity.class);
		intent.putIntegerArrayListExtra(KEY_RED_BALLS, redBallList)
			  .putIntegerArrayListExtra(KEY_BLUE_BALLS, blueBallList);
		context.startActivity(intent);
	}

	private static final String KEY_RED_BALLS = "red_balls";
	private static final String KEY_BLUE_BALLS = "blue_balls";

	private RadioGroup typeGroup;
	Button shrinkButton;
	RoundProgressBar progressBar;
	private RiseNumberTextView beforeView, afterView, shrinkView, costView;

	/**
	 * Matrix types offered for the current red count, in the same order as the radio buttons; each
	 * button's id is its index in this list.
	 */
	List<RotationMatrix.Type> types = null;
	RotationMatrix.Type currentType = null;

	// region data

	volatile List<List<Integer>> matrixCombinations;

	/**
	 * Read-only views of the Intent's lists, set first in onCreate; every setup step after that
	 * reads them.
	 */
	List<Integer> redBalls, blueBalls;

	// endregion

	@Override
	protected View createContentView() {
		return inflateView(R.layout.lt_page_rotation_matrix);
	}

	private void setupTitle() {
		final TitleFragment f = new TitleFragment();
		f.setTitle(getString(R.string.rotation_matrix_title));
		addFragment(R.id.rotation_matrix_container_title, f);
		f.setRightButtonVisible(true);

		f.setRightButtonListener(new RotationMatrixTitleButtonCallback(this));
	}

	private void findViews() {
		typeGroup = (RadioGroup) findViewById(R.id.rotation_matrix_type);

		shrinkButton = (Button) findViewById(R.id.rotation_matrix_shrink_btn);
		progressBar = (RoundProgressBar) findViewById(R.id.rotation_matrix_progress_bar);

		beforeView = (RiseNumberTextView) findViewById(R.id.rotation_matrix_result_number_before);
		afterView = (RiseNumberTextView) findViewById(R.id.rotation_matrix_result_number_after);
		shrinkView = (RiseNumberTextView) findViewById(R.id.rotation_matrix_result_number_shrink);
		costView = (RiseNumberTextView) findViewById(R.id.rotation_matrix_result_number_cost);
	}

	/**
	 * Applies screen-scaled paddings, margins and sizes to views found by findViews, so it must
	 * run after findViews.
	 */
	private void setupLayout() {
		ScreenAdapter x = ScreenAdapter.getInstanceCached();

		// selected number
		{
			new ViewBuilder<>().paddingAll(x.scaleInt(22))
					.applyToActivityIds(this, R.id.rotation_matrix_selected_number_container, R.id.rotation_matrix_type_container);
		}

		// panel
		{
			new ViewBuilder<>().margins(x.scaleInt(26), x.scaleInt(26), x.scaleInt(26), 0)
					.applyToActivityId(this, R.id.rotation_matrix_panel_Container);
		}

		// shrink result
		{
			new ViewBuilder<>().padding(0, x.scaleInt(26), 0, x.scaleInt(26))
					.applyToActivityId(this, R.id.rotation_matrix_shrink_result_Container);
			new ViewBuilder<>().marginTop(x.scaleInt(10)).marginBottom(x.scaleInt(10))
					.applyToAll(beforeView, afterView, costView, shrinkView);
		}

		// progress
		{
			// The bar is made square and set to 1000 of 1000, so it starts full before any result
			// is shown.
			int width = x.scaleInt(376);
			ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
			layoutParams.width = layoutParams.height = width;
			progressBar.setLayoutParams(layoutParams);
			progressBar.setMax(1000);
			progressBar.setProgress(1000);
			progressBar.setTextColor(getResources().getColor(R.color.common_tab_btn_bg));
		}

		// type
		{
			// margins
			{
				int margin = x.scaleInt(34);
				((ViewGroup.MarginLayoutParams) typeGroup.getLayoutParams()).setMargins(0, margin, 0, margin);
			}
		}

		// shrink button
		{
			LotteryViewStyler.styleHighlightButton(this, shrinkButton);

			int margin = x.scaleInt(27);
			new ViewBuilder<>().margins(margin, 0, margin, 0).applyChecked(shrinkButton);
		}

		// result number display
		{
			int margin = x.scaleInt(50);
			new ViewBuilder<>().marginLeft(margin).marginRight(margin).applyToActivityId(this, R.id.rotation_matrix_result_value);
		}

		// text size
		{
			ViewTraverser traverser = ViewTraverser.of(findViewById(R.id.rotation_matrix_content_container));
			// Every view under the content container that passes the TextView filter gets the
			// shared text size.
			traverser.applyIf(new TextViewBuilder().textSize(ConfigIds.getTextSize28()), ViewFilters.textViewFilter());
		}

	}

	private void setupResultPanel() {

		SimpleBallPanel panel = (SimpleBallPanel) findViewById(R.id.rotation_matrix_resultPanel);
		int margin = ScreenAdapter.getInstanceCached().scaleInt(16);
		new ViewBuilder<>().margins(margin, margin, margin, margin).applyChecked(panel);
		panel.setBallCountPerRow(8);
		panel.setNumbers(new ArrayList<>(redBalls), new ArrayList<>(blueBalls));
	}

	/**
	 * Enables or disables each child of the type group at once; nothing is animated here.
	 */
	void animateTypeGroup(boolean enable) {
		ChildViews.of(typeGroup).applyAll(new ViewBuilder().enabled(enable));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// load arguments
		redBalls = Collections.unmodifiableList(getIntent().getIntegerArrayListExtra(KEY_RED_BALLS));
		// Collections.unmodifiableList throws NullPointerException for a missing extra, so
		// starting this activity without both lists fails here.
		blueBalls = Collections.unmodifiableList(getIntent().getIntegerArrayListExtra(KEY_BLUE_BALLS));

		// Order matters: the lists above must be loaded before the panel and type buttons use
		// them, and findViews must run before setupLayout and setupListeners touch the found
		// views.
		setupTitle();
		findViews();
		setupResultPanel();
		setupLayout();
		setupTypeButtons();
		setupListeners();
	}

	private void setupTypeButtons() {

		HtmlColorBuilder htmlColorBuilder = new HtmlColorBuilder();
		// Shows the two counts side by side, the red count in the red ball color and the blue
		// count in the blue ball color.
		htmlColorBuilder.appendColor(redBalls.size() + "", getResources().getColor(R.color.red_ball))
				.appendColor(blueBalls.size() + "", getResources().getColor(R.color.blue_ball));
		((TextView) findViewById(R.id.rotation_matrix_redblueCount)).setText(htmlColorBuilder.build());

		// Clears any buttons from the layout or an earlier call before rebuilding.
		typeGroup.removeAllViews();

		// When no types exist for this red count, whether null or empty, the group is hidden and
		// no buttons are made.
		types = RotationMatrix.typesFor(redBalls.size());
		if (types != null && !types.isEmpty()) {
			for (int i = 0; i < types.size(); i++) {

				RotationMatrix.Type type = types.get(i);

				RadioButton radioButton = (RadioButton) View.inflate(this, R.layout.rotation_matrix_radiobutton, null);

				LotteryViewStyler.styleTypeButton(radioButton,
						getResources().getColorStateList(R.color.lt_common_txt_color_red_select));

				// The label is filled from the type's hitCount and guaranteeCount.
				radioButton.setText(getResources().getString(R.string.rotation_matrix_typebutton, type.hitCount, type.guaranteeCount));
				// The id is the index into types, so a checked id maps straight back to its type.
				radioButton.setId(i);

				// margin
				if (i != types.size() - 1) {
					((ViewGroup.MarginLayoutParams) radioButton.getLayoutParams())
							.rightMargin = ConfigIds.getSpacing16();
				}

				typeGroup.addView(radioButton);

			}

			// Starts with no type checked, so one must be picked.
			typeGroup.clearCheck();

			typeGroup.setVisibility(View.VISIBLE);

		} else {
			typeGroup.setVisibility(View.GONE);
		}

	}

	private void setupListeners() {
		typeGroup.setOnCheckedChangeListener(new RotationMatrixCheckedListener(this));

		// Clicks on the shrink button go through a throttling wrapper around the listener.
		shrinkButton.setOnClickListener(
				ThrottledClickListener.create(new RotationMatrixSaveClickListener(this))
		);
	}

	/**
	 * Builds one PlanNumber per ball, all red balls first and then all blue, each tagged with its
	 * color.
	 */
	final List<PlanNumber> buildPlanNumbers() {

		List<PlanNumber> list = new ArrayList<>();
		FluentIterable.from(redBalls).transform(PlanNumberConverters.coloredMapper(LotteryEnums.ColorType.Red)).copyInto(list);
		FluentIterable.from(blueBalls).transform(PlanNumberConverters.coloredMapper(LotteryEnums.ColorType.Blue)).copyInto(list);
		return list;

	}

	/**
	 * m is what countFuShiBets returns for the two ball counts, n is the blue count times the
	 * number of matrix combinations, k is the share removed as a percentage and y is twice n. For
	 * example m = 28 and n = 7 give k = (1 - 7/28) * 100 = 75 and y = 14.
	 */
	final void showShrinkResult() {
		final int m = LotteryPlanUtils.countFuShiBets(redBalls.size(), blueBalls.size());
		final int n = blueBalls.size() * matrixCombinations.size();
		final float k = (1.0f - ((float) n / (float) m)) * 100f;
		final int y = n * 2;

		animateProgress(k);

		// All four numbers count up over the same 1000 ms as the progress animation.
		beforeView.setIntValue(m).setDuration(1000).startAnimation();
		afterView.setIntValue(n).setDuration(1000).startAnimation();
		shrinkView.setFloatValue(k).setDuration(1000).startAnimation();
		costView.setIntValue(y).setDuration(1000).startAnimation();
	}

	@TargetApi(11)
	private void animateProgress(final float k) {
		progressBar.setMax(1000);
		progressBar.setProgress(1000);
		progressBar.setTextColor(getResources().getColor(R.color.bg_caption));

		final int processAnimaTo = (int) (1000 * (1.0f - k / 100f));

		// no animation: set the final progress at once
		if (DisplayUtils.isAnimationUnsupported()) {
			// Without animation support the bar jumps to its end value and the shrink button and
			// type buttons are enabled again right here.
			progressBar.setProgress(processAnimaTo);
			shrinkButton.setEnabled(true);
			animateTypeGroup(true);
			return;
		}

		// Runs from full down to the target over one second; progress updates and the end of the
		// run go to listeners that receive this activity.
		ValueAnimator animator = ValueAnimator.ofInt(1000, processAnimaTo).setDuration(1000);
		animator.addUpdateListener(new ProgressAnimationUpdateListener(this));
		animator.addListener(new RotationMatrixAnimationListener(this));
		animator.start();
	}
}
