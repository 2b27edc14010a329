/*
 * Shows how a lottery plan scores: a ball panel with its numbers and a table that lists, for each
 * non-final field of LotteryScoreBasis, the plan's value next to the historical value, closed by
 * the plan's total score. The plan either arrives ready-made under KEY_PLAN or is built from a
 * NumberPool whose number string holds six red and one blue number, which also needs a positive
 * amount and an issue. A locked pool shows its numbers through showPlan and gets an extra button
 * at the bottom of the detail container. When request code 1001 returns RESULT_OK, the pool goes
 * back to the caller in a one-element list and the screen closes.
 */
package com.os.soft.osssq.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.SimpleBallPanel;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.NumberPool;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.utils.DimenUtils;
import com.os.soft.osssq.utils.LotteryScoreBasis;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.PlanBuilder;
import com.os.soft.osssq.utils.PlanNumberSelector;
import com.os.soft.osssq.utils.StringResourceUtils;
import app.config2.ConfigIds;
import app.config2.LotteryEnums;
import app.common2.ActivityUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ContentScoreDetailActivity extends OSSsqBaseActivity {

	public static final String KEY_PLAN = "plan";
	public static final String KEY_NUMBER_POOL_AMOUNT = "Data_Key_NumberPool_Amount";
	public static final String KEY_NUMBER_POOL_NUMBER = "Data_Key_NumberPool_Number";
	public static final String KEY_NUMBER_POOL_ISSUE = "Data_Key_NumberPool_Issue";

	private LinearLayout detailContainer;
	private SimpleBallPanel numbersPanel;

	float amount;
	NumberPool numberPool;
	String issue;

	/**
	 * The context must be an Activity, since it is cast to start this screen for a result;
	 * KEY_PLAN is not set here, so screens opened this way take the number-pool path.
	 */
	public static void launch(Context context, float amount, NumberPool numberPool, String issue) {

		Bundle extras = new Bundle();
		extras.putFloat(KEY_NUMBER_POOL_AMOUNT, amount);
		extras.putSerializable(KEY_NUMBER_POOL_NUMBER, numberPool);
		extras.putString(KEY_NUMBER_POOL_ISSUE, issue);
		((Activity) context).startActivityForResult(new Intent(context, ContentScoreDetailActivity.class).putExtras(extras), ContentPelrimex1772Activity.REQUEST_UNLOCK);

	}

	private void findViews() {
		detailContainer = (LinearLayout) findViewById(R.id.score_detail_contaiber_detail);
		numbersPanel = ((SimpleBallPanel) findViewById(R.id.score_detail_numbers));
	}

	/**
	 * Views are found and panel margins set before loadArguments, which fills the panel and
	 * container and may finish the activity.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setupTitle();
		findViews();
		applyPanelMargins();
		loadArguments();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Wraps the current pool in a list under "UpDatePlanStatusIdKey" and passes it back as
		// this screen's own result.
		if (requestCode == 1001 && resultCode == RESULT_OK) {
			List<NumberPool> status = new ArrayList<NumberPool>();

			status.add(numberPool);

			Bundle bundle = new Bundle();
			bundle.putSerializable("UpDatePlanStatusIdKey", (Serializable) status);
			setResult(RESULT_OK, new Intent().putExtras(bundle));
			finish();
		}
	}

	private void setupTitle() {
		final TitleFragment titleFragment = new TitleFragment();
		titleFragment.setTitle(getString(R.string.score_detail_basis));
		addFragment(R.id.score_detail_title, titleFragment);
		titleFragment.setRightButtonVisible(true);

		titleFragment.setRightButtonListener(new ScoreDetailTitleButtonCallback(this));
	}

	/**
	 * Tries the ready plan first and the number-pool data second; with no extras, or with neither
	 * source complete, the activity finishes and nothing is built.
	 */
	private void loadArguments() {

		Bundle extras = getIntent().getExtras();
		if (extras == null) {
			finish();
			return;
		}

		Plan plan = null;
		if (extras.containsKey(KEY_PLAN)) {
			plan = (Plan) extras.getSerializable(KEY_PLAN);
		}

		if (extras.containsKey(KEY_NUMBER_POOL_AMOUNT)) {
			amount = extras.getFloat(KEY_NUMBER_POOL_AMOUNT);
		}

		if (extras.containsKey(KEY_NUMBER_POOL_ISSUE)) {
			issue = extras.getString(KEY_NUMBER_POOL_ISSUE);
		}

		if (extras.containsKey(KEY_NUMBER_POOL_NUMBER)) {
			numberPool = (NumberPool) extras.getSerializable(KEY_NUMBER_POOL_NUMBER);
		}

		// The plan path wins when both sources are present.
		if (plan != null && plan.getPlanNumbers() != null) {
			showPlan(plan);
			buildDetailTable(plan);
		} else if (numberPool != null && amount > 0 && issue != null) {

			// For example "01,02,03,04,05,06#07" has '#' turned into ',', splits into seven
			// strings and parses to 1 through 7; parseInt throws NumberFormatException on any
			// non-numeric piece.
			List<String> suanHaoList = Arrays.asList(numberPool.getNumber().replaceAll("#", ",").split(","));
			List<Integer> ints = new ArrayList<Integer>();
			for (String item : suanHaoList) {
				ints.add(Integer.parseInt(item));
			}

			// The first six values are red and the seventh blue; later values are ignored, fewer
			// than seven throw IndexOutOfBoundsException, and both sublists are views backed by
			// ints.
			List<Integer> redNumbers = ints.subList(0, 6);
			List<Integer> blueNumberts = ints.subList(6, 7);

			plan = new PlanBuilder(LotteryEnums.SourceType.Manual).setRedNumbers(redNumbers)
					.setBlueNumbers(blueNumberts)
					.build();
			showPlan(plan);
			buildDetailTable(plan);

			// The button is always configured but only added for a locked pool.
			Button button = new Button(this);
			setupButton(button);

			if (numberPool.getStatus() == LotteryEnums.LockState.Lock.ordinal()) {
				this.detailContainer.addView(button);
			}

		} else {
			finish();
			return;
		}

	}

	/**
	 * Styles the button, gives it full width with scaled top and side margins, and hands its
	 * clicks to a listener that receives this activity.
	 */
	private void setupButton(Button button) {
		LotteryViewStyler.styleHighlightButton(this, button);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = DimenUtils.getScaledSize(28);
		layoutParams.leftMargin = DimenUtils.getScaledSize(28);
		layoutParams.rightMargin = DimenUtils.getScaledSize(28);

		button.setLayoutParams(layoutParams);
		button.setText("");

		button.setOnClickListener(new ScoreDetailUnlockClickListener(this));
	}

	private void showPlan(Plan plan) {

		// A locked pool uses showPlan; any other case, including the ready-plan path where
		// numberPool may be null, uses fillPlan.
		if (numberPool != null && numberPool.getStatus() == LotteryEnums.LockState.Lock.ordinal()) {
			numbersPanel.showPlan(plan);
		} else {
			numbersPanel.fillPlan(plan);
		}

	}

	/**
	 * Copies the plan's red numbers into an array for computeScoreBasis; blueNumbers does the same
	 * for blue.
	 */
	private static Integer[] redNumbers(Plan plan) {
		List<Integer> numbers = PlanNumberSelector.getRedNumbers(plan);
		return numbers.toArray(new Integer[numbers.size()]);
	}

	private static Integer[] blueNumbers(Plan plan) {
		List<Integer> numbers = PlanNumberSelector.getBlueNumbers(plan);
		return numbers.toArray(new Integer[numbers.size()]);
	}

	/**
	 * Header row first, then one row per basis field, then a score cell spanning the table width.
	 */
	private void buildDetailTable(Plan plan) {

		// create a TableLayout.
		TableLayout table = new TableLayout(this);
		LotteryViewStyler.styleTableLayout(this, table);
		table.setStretchAllColumns(true);

		{

			// first row for table header
			TableRow tableRow = new TableRow(this);

			// basis index
			TextView tableCell = LotteryViewStyler.createTableCell(this, getString(R.string.score_detail_basis_index),
					R.color.tab_text);
			tableRow.addView(tableCell);

			// my
			tableCell = LotteryViewStyler
					.createTableCell(this, getString(R.string.score_detail_basis_plan), R.color.tab_text);
			tableRow.addView(tableCell);

			// hist
			tableCell = LotteryViewStyler
					.createTableCell(this, getString(R.string.score_detail_basis_hist), R.color.tab_text);
			tableRow.addView(tableCell);

			table.addView(tableRow);
		}

		final LotteryScoreBasis histBasis = LotteryScoreBasis.getHistoricalBasis();
		LotteryScoreBasis planBasis = LotteryScoreBasis.computeScoreBasis(redNumbers(plan), blueNumbers(plan));

		// Rows follow the order in which reflection returns the fields, which the Java platform
		// does not guarantee.
		Field[] fields = LotteryScoreBasis.class.getDeclaredFields();

		if (fields != null) {

			for (int i = 0; i < fields.length; i++) {
				Field field = fields[i];

				// final fields are no basis values
				if ((field.getModifiers() & Modifier.FINAL) != 0) {
					continue;
				}

				// The row label is looked up from the field name combined with the
				// score_detail_basis_name prefix.
				String name = StringResourceUtils.getPrefixedString(field.getName(), "score_detail_basis_name");

				String histFieldString = "", planFieldString = "";
				try {
					// Each value is read as a float and shown with two decimals, so 3.14159
					// becomes "3.14", with Locale.CHINA keeping the decimal point a dot; if a read
					// fails the exception is logged and that cell keeps the text it had before the
					// try.
					planFieldString = String.format(Locale.CHINA, "%.2f", field.getFloat(planBasis));
					histFieldString = String.format(Locale.CHINA, "%.2f", field.getFloat(histBasis));
				} catch (IllegalArgumentException e) {
					Log.e(getClass().getSimpleName(), "", e);
				} catch (IllegalAccessException e) {
					Log.e(getClass().getSimpleName(), "", e);
				}

				// build table.
				TableRow tableRow = new TableRow(this);

				// basis name
				TextView tableCell = LotteryViewStyler.createTableCell(this, name, R.color.tab_text);
				tableRow.addView(tableCell);

				// plan
				tableCell = LotteryViewStyler.createTableCell(this, planFieldString, R.color.text_red);
				tableRow.addView(tableCell);

				// hist
				tableCell = LotteryViewStyler.createTableCell(this, histFieldString, R.color.tab_text);
				tableRow.addView(tableCell);

				table.addView(tableRow);

			}

		}

		// The total score is added straight to the table rather than inside a TableRow, formatted
		// with two decimals inside the lt_char_fen string.
		final double score = plan.getScore();
		TextView tableCell = LotteryViewStyler.createTableCell(this,
				getString(R.string.lt_char_fen, String.format(Locale.CHINA, "%.2f", score)), R.color.text_red);

		tableCell.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
		table.addView(tableCell);

		((ViewGroup.MarginLayoutParams) tableCell.getLayoutParams()).rightMargin = ConfigIds.getLineWidth();
		((ViewGroup.MarginLayoutParams) tableCell.getLayoutParams()).bottomMargin = ConfigIds.getLineWidth();

		this.detailContainer.addView(table);
	}

	private void applyPanelMargins() {

		// Only top and bottom margins are set; the side margins become 0.
		int margin = ConfigIds.getMargin32();
		((ViewGroup.MarginLayoutParams) numbersPanel.getLayoutParams()).setMargins(0, margin, 0, margin);

	}

	@Override
	protected View createContentView() {
		return inflateView(R.layout.lt_page_scroe_detail);
	}
}
