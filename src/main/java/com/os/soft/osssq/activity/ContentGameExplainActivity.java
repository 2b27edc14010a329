/*
 * Builds a static explanation screen for the lottery game. The base activity inflates
 * lt_page_game_explain; onCreate then adds a title fragment, looks up the containers and text
 * views, sets margins and font sizes from ConfigIds, and builds a four-column prize table in code.
 * The table has a header row and one row for each award level from 1 to 6. Each row holds the
 * level name, a level image, a column of winning ball combinations and the prize text for one
 * ticket. Every cell factory leaves a line-width margin on its right and bottom, so neighbouring
 * cells sit apart by the same gap.
 */
package com.os.soft.osssq.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.common2.ScreenAdapter;
import app.config2.ConfigIds;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryPlanUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;

public class ContentGameExplainActivity extends OSSsqBaseActivity {

	/**
	 * These views are looked up once in bindViews, so every method that touches them must run
	 * after it.
	 */
	private TextView drawnTimeText;
	private TextView ruleText;
	private TextView awardRuleText;
	private LinearLayout baseContainer,tableContainer;

	@Override
	protected View createContentView() {
		return inflateView(R.layout.lt_page_game_explain);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters here: bindViews fills the fields that applyLayoutSizes and buildAwardTable
		// use, so calling either of them first would throw NullPointerException.
		setupTitle();
		bindViews();
		applyLayoutSizes();
		buildAwardTable();
	}

	private void setupTitle() {
		TitleFragment fragment = new TitleFragment();
		fragment.setTitle(getString(R.string.gameExplain_title));
		addFragment(R.id.gameExplain_titleContainer, fragment);
	}

	private void buildAwardTable() {
		final TableLayout table = new TableLayout(this);
		LotteryViewStyler.styleTableLayout(this, table);
		// All columns stretch to fill the width, and column 0, which holds the level name, may
		// also shrink when a row is too wide.
		table.setStretchAllColumns(true);
		table.setColumnShrinkable(0, true);

		// 添加表头
		TableRow headRow = new TableRow(this);
		// The header uses the shared LotteryViewStyler cell, while body rows use the local
		// createCell. The four headers match the four cells each body row adds: name, image,
		// combination column and prize.
		headRow.addView(LotteryViewStyler.createTableCell(this, getString(R.string.gameExplain_award_level), R.color.text_dark));
		headRow.addView(LotteryViewStyler.createTableCell(this, getString(R.string.gameExplain_awardFactor), R.color.text_dark));
		headRow.addView(LotteryViewStyler.createTableCell(this, getString(R.string.gameExplain_awardInstruction), R.color.text_dark));
		headRow.addView(LotteryViewStyler.createTableCell(this, getString(R.string.gameExplain_awardMoney), R.color.text_dark));
		table.addView(headRow);
		// 添加内容
		for (int i = 1; i <= 6; i++) {
			final int which = i;
			final String awardName = LotteryPlanUtils.getAwardName(this, i);
			// 单行
			TableRow tableRow = new TableRow(this);
			tableRow.addView(createCell(this, awardName, R.color.text_dark));
			// This stays empty until a branch sets it. Levels 1 and 2 show a floating-prize string
			// instead of a fixed amount.
			String awardMoney = "";// 单注奖金
			int res = -1;
			LinearLayout content = null;// 内容层
			if (which == 1) {
				res = R.drawable.level_1;
				// The combination text is the red-ball phrase, then "+", then the blue-ball
				// phrase. For level 1 that is the red phrase formatted with "6", "+", and the blue
				// phrase formatted with "1".
				String some = getString(R.string.gameExplain_redBalls, "6") + "+" + getString(R.string.gameExplain_blueBalls, "1");
				content = createTextColumn(this, some);
				awardMoney = getString(R.string.gameExplain_awardFloat);
			} else if (which == 2) {
				res = R.drawable.level_2;
				content = createTextColumn(this, getString(R.string.gameExplain_redBalls, "6"));
				awardMoney = getString(R.string.gameExplain_awardFloat);
			} else if (which == 3) {
				res = R.drawable.level_3;
				String some = getString(R.string.gameExplain_redBalls, "5") + "+" + getString(R.string.gameExplain_blueBalls, "1");
				content = createTextColumn(this, some);
				awardMoney = getString(R.string.lt_common_yuan, "3000");
			} else if (which == 4) {
				res = R.drawable.level_4;
				String some1 = getString(R.string.gameExplain_redBalls, "5");
				String some2 = getString(R.string.gameExplain_redBalls, "4") + "+" + getString(R.string.gameExplain_blueBalls, "1");
				// Level 4 lists two alternative combinations, so createTextColumn stacks two text
				// lines in one cell; level 6 below stacks three.
				content = createTextColumn(this, some1, some2);
				awardMoney = getString(R.string.lt_common_yuan, "200");
			} else if (which == 5) {
				res = R.drawable.level_5;
				String some1 = getString(R.string.gameExplain_redBalls, "4");
				String some2 = getString(R.string.gameExplain_redBalls, "3") + "+" + getString(R.string.gameExplain_blueBalls, "1");
				content = createTextColumn(this, some1, some2);
				awardMoney = getString(R.string.lt_common_yuan, "10");
			} else if (which == 6) {
				res = R.drawable.level_6;
				String some1 = getString(R.string.gameExplain_redBalls, "2") + "+" + getString(R.string.gameExplain_blueBalls, "1");
				String some2 = getString(R.string.gameExplain_redBalls, "1") + "+" + getString(R.string.gameExplain_blueBalls, "1");
				String some3 = getString(R.string.gameExplain_blueBalls, "1");
				content = createTextColumn(this, some1, some2, some3);
				awardMoney = getString(R.string.lt_common_yuan, "5");
			}
			// Cells must be added in header order: image second, combinations third, prize last.
			tableRow.addView(createLevelImage(this, res));
			tableRow.addView(content);
			tableRow.addView(createCell(this, awardMoney, R.color.text_dark));
			table.addView(tableRow);
			// The same TableLayout is added again on every pass. removeAllViews detaches it first,
			// because adding a view that already has a parent throws IllegalStateException. This
			// also leaves the table as the container's only child.
			if(tableContainer.getChildCount()>0)
				tableContainer.removeAllViews();
			tableContainer.addView(table);
		}
	}
	/**
	 * 创建一个垂直方向填充的单元格 
	 */
	public static LinearLayout createTextColumn(Context context, CharSequence... items) {
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setGravity(Gravity.CENTER);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		int withMarginSize = ConfigIds.getLineWidth();
		// Right and bottom margins of one line width leave the same gaps as createCell and
		// createLevelImage, which keeps the table's grid lines even.
		layoutParams.setMargins(0, 0, withMarginSize, withMarginSize);
		linearLayout.setLayoutParams(layoutParams);
		linearLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_content));
		// 填充内容
		int leftPaddingNum = ConfigIds.getPadding16();
		int rightPaddingNum = ConfigIds.getSpacing16();
		for (CharSequence tmp : items) {
			TextView tv = new TextView(context);
			// Horizontal padding uses getPadding16, and each vertical side gets half of
			// getSpacing16, so two stacked lines are separated by one full spacing16 in total.
			tv.setPadding(leftPaddingNum, rightPaddingNum / 2, leftPaddingNum, rightPaddingNum / 2);
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,ConfigIds.getCellTextSize());
			// String.valueOf flattens any styled CharSequence to plain text here, while createCell
			// passes its CharSequence through unchanged.
			tv.setText(String.valueOf(tmp));
			tv.setTextColor(context.getResources().getColor(R.color.text_dark));
			linearLayout.addView(tv);
		}
		return linearLayout;
	}

	/**
	 * textColor is a colour resource id resolved through getColor, not a packed ARGB value.
	 */
	public static TextView createCell(Context context, CharSequence text, int textColor) {
		TextView cell = new TextView(context);
		TableRow.LayoutParams param = new TableRow.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		param.rightMargin=param.bottomMargin = ConfigIds.getLineWidth();
		cell.setLayoutParams(param);
		cell.setGravity(Gravity.CENTER);
		cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getCellTextSize());
		cell.setText(text);
		cell.setTextColor(context.getResources().getColor(textColor));
		cell.setBackgroundColor(context.getResources().getColor(R.color.tab_bg));
		return cell;
	}

	/**
	 * The badge width is set to 170 scaled through ScreenAdapter after the layout params are
	 * attached; the height stays wrap_content.
	 */
	public static ImageView createLevelImage(Context context, int imageResId) {
		ImageView imageView = new ImageView(context);
		TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		int marginSize = ConfigIds.getLineWidth();
		layoutParams.rightMargin=layoutParams.bottomMargin=marginSize;
		imageView.setLayoutParams(layoutParams);
		imageView.setImageResource(imageResId);
		imageView.setBackgroundColor(context.getResources().getColor(R.color.tab_bg));
		// FIT_CENTER below replaces this setting, so the image keeps its aspect ratio and is
		// centred inside the padding.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		int paddingSize = ConfigIds.getPadding16();
		imageView.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
		int scaleWidth = ScreenAdapter.getInstanceCached().scaleInt(170);
		imageView.getLayoutParams().width = scaleWidth;
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return imageView;
	}

	private void applyLayoutSizes() {
		//计算缩放大小 
		int whitespaceSize = ConfigIds.getPadding16();
		int paddingRlDimen = ConfigIds.getPadding24();
		// The casts below assume the parent layout gives these views MarginLayoutParams; any other
		// params type would throw ClassCastException.
		baseContainer.setPadding(0, paddingRlDimen, 0,paddingRlDimen);
		((ViewGroup.MarginLayoutParams) drawnTimeText.getLayoutParams()).setMargins(paddingRlDimen, 0, paddingRlDimen, whitespaceSize);
		((ViewGroup.MarginLayoutParams) ruleText.getLayoutParams()).setMargins(paddingRlDimen, 0, paddingRlDimen, whitespaceSize);
		((ViewGroup.MarginLayoutParams) awardRuleText.getLayoutParams()).setMargins(paddingRlDimen, 0, paddingRlDimen, paddingRlDimen);
		
		//设置字体大小 
		int contentSize = ConfigIds.getTextSize28();
		// COMPLEX_UNIT_PX makes the value a raw pixel count, so no further dp or sp scaling is
		// applied.
		drawnTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
		ruleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,contentSize);
		awardRuleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,contentSize);
	}

	private void bindViews() {
		// These casts must match the widget types in lt_page_game_explain, or a ClassCastException
		// is thrown when the screen opens.
		baseContainer = (LinearLayout) findViewById(R.id.ssqInstruction_baseContainer);
		tableContainer= (LinearLayout) findViewById(R.id.ssqInstruction_tableContainer);
		drawnTimeText = (TextView) findViewById(R.id.ssqInstruction_txt_drawnTime);
		ruleText = (TextView) findViewById(R.id.ssqInstruction_txt_rule);
		awardRuleText = (TextView) findViewById(R.id.ssqInstruction_awardRule);
	}
}
