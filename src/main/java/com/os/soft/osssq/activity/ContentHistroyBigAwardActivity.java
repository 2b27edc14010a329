/*
 * Shows how a chosen set of numbers would have fared in past draws. onCreate reads the red, blue
 * and red "dan" number lists from the intent and shows them in the ball panel. It then sends one
 * of two SsqApi requests, depending on whether any dan numbers were passed, and shows a spinning
 * progress bar while waiting. A failed request ends in onRequestError, which hides the progress
 * bar and shows the placeholder and a toast. buildAwardTable, hidePlaceholder and showNetworkError
 * are package-private and are not called in this file.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.common2.CommonUtils2;
import app.config2.AppContext;
import app.config2.ConfigIds;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.SimpleBallPanel;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.HistoryAward;
import com.os.soft.osssq.utils.LotteryPlanUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;

public class ContentHistroyBigAwardActivity extends OSSsqBaseActivity {

	// Intent Extra
	public static final String EXTRA_RED_BALLS = "Extra_RedBalls";
	public static final String EXTRA_BLUE_BALLS = "Extra_BlueBalls";
	public static final String EXTRA_RED_BALLS_DAN = "Extra_RedBalls_Dan";

	private ViewGroup tableContainer = null;
	private SimpleBallPanel ballPanel = null;

	ProgressBar progressBar;
	private LinearLayout doubleAimPlaceholder;

	@Override
	protected View createContentView() {
		return inflateView(R.layout.lt_page_histroy_big_award);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupTitle();
		bindViews();
		applyLayout();
		loadAwardData();
	}

	private void loadAwardData() {
		// readIntegerList never returns null, so calling isEmpty on these lists below is safe.
		final List<Integer> red = readIntegerList(EXTRA_RED_BALLS);
		final List<Integer> blue = readIntegerList(EXTRA_BLUE_BALLS);
		final List<Integer> redDan = readIntegerList(EXTRA_RED_BALLS_DAN);
		ballPanel.setNumberLists(redDan, red, blue);
		// Any dan number switches to the three-set request; with none, only red and blue are sent.
		if (!redDan.isEmpty()) {
			requestDanAwards(redDan, red, blue);
		} else {
			requestAwards(red, blue);
		}
	}

	private void requestDanAwards(List<Integer> redDan, List<Integer> red, List<Integer> blue) {
		// When double aim is off, the placeholder is shown before the request goes out;
		// requestAwards makes the same check.
		if (!AppContext.isDoubleAimEnabled()) {
			doubleAimPlaceholder.setVisibility(View.VISIBLE);
		}
		progressBar.setVisibility(View.VISIBLE);
		progressBar.setIndeterminate(true);
		// toArray with an array of the right size fills that array and returns it.
		Integer[] redDanArray = redDan.toArray(new Integer[redDan.size()]);
		Integer[] redArray = red.toArray(new Integer[red.size()]);
		Integer[] blueArray = blue.toArray(new Integer[blue.size()]);
		SsqApi.requestHistoryAwardByThreeSets(redDanArray, redArray, blueArray, new HistoryBigAwardResponseListener(this));
	}

	private void requestAwards(List<Integer> red, List<Integer> blue) {
		if (!AppContext.isDoubleAimEnabled()) {
			doubleAimPlaceholder.setVisibility(View.VISIBLE);
		}
		progressBar.setVisibility(View.VISIBLE);
		progressBar.setIndeterminate(true);
		// 请求数据
		Integer[] redArray = red.toArray(new Integer[red.size()]);
		Integer[] blueArray = blue.toArray(new Integer[blue.size()]);
		SsqApi.requestHistoryAwardByNumbers(redArray, blueArray, new HistoryAwardResponseListener(this));
	}

	final void hidePlaceholder() {
		// isShown also checks the visibility of ancestors, so a placeholder whose parent is hidden
		// counts as not shown and is left as it is.
		if (doubleAimPlaceholder.isShown()) {
			doubleAimPlaceholder.setVisibility(View.GONE);
		}
	}

	final void showNetworkError() {
		if (!doubleAimPlaceholder.isShown()) {
			doubleAimPlaceholder.setVisibility(View.VISIBLE);
		}
		CommonUtils2.showToast(R.string.common_msg_netwrong);
	}

	@Override
	public void onRequestError(VolleyError error) {
		super.onRequestError(error);
		// The null check covers an error that arrives before bindViews has set the field. The
		// progress bar is hidden before the placeholder and toast appear.
		if (progressBar != null && progressBar.isShown()) {
			progressBar.setVisibility(View.GONE);
		}
		showNetworkError();
	}

	private List<Integer> readIntegerList(String key) {
		// With no extras, Bundle.EMPTY makes getIntegerArrayList return null, which is turned into
		// an immutable empty list.
		final List<Integer> result = getSafeExtras().getIntegerArrayList(key);
		return result == null ? Collections.<Integer> emptyList() : result;
	}

	private Bundle getSafeExtras() {
		return getIntent().getExtras() == null ? Bundle.EMPTY : getIntent().getExtras();
	}

	private void setupTitle() {
		TitleFragment fragment = new TitleFragment();
		fragment.setTitle(getString(R.string.histroyBigAward_title));
		addFragment(R.id.hsitroyBigAward_titleContainer, fragment);
	}

	private void bindViews() {
		tableContainer = (ViewGroup) findViewById(R.id.histroyBigAward_tableContainer);
		ballPanel = (SimpleBallPanel) findViewById(R.id.histroyBigAward_ballPanel);
		progressBar = (ProgressBar) findViewById(R.id.histroyBigAward_progress);
		doubleAimPlaceholder = (LinearLayout) findViewById(R.id.historyBigAward_placeHolder_doubleAim);
	}

	/**
	 * Needs at least six awards after sorting, or get throws IndexOutOfBoundsException. Indexes 0
	 * to 5 become levels 1 to 6 through createAwardRow's index + 1, and only those six are summed.
	 */
	void buildAwardTable(List<HistoryAward> historyAwards) {
		final TableLayout table = new TableLayout(this);
		LotteryViewStyler.styleTableLayout(this, table);
		table.setStretchAllColumns(true);
		// 生成表格头
		final TableRow row = createHeaderRow();
		table.addView(row);

		// 取得1到6等的奖金信息,进行奖项排序
		Collections.sort(historyAwards, new HistoryAwardLevelComparator(this));
		// Totals are kept as long. For example, counts 1, 3, 20, 500, 9000 and 120000 sum to
		// 129524 in the last row.
		long totalAwardCount = 0;
		long totalAwardMoney = 0;
		for (int index = 0; index < 6; index++) {
			long awardsCount = historyAwards.get(index).getAwardsCount();//当前奖项的中奖注数 
			long awardsMoney = historyAwards.get(index).getAwardsMoney();//当前奖项奖金金额
			final TableRow someRow = createAwardRow(index, awardsCount, awardsMoney);
			totalAwardCount += awardsCount;
			table.addView(someRow);
			totalAwardMoney += awardsMoney;
		}
		// 生成合计行
		final TableRow someRow = createSumRow(totalAwardCount, totalAwardMoney);
		table.addView(someRow);
		// Each call appends another table; the container is not cleared first.
		tableContainer.addView(table);
	}

	/**
	 * Receives one level's count and money from buildAwardTable; index is zero-based.
	 */
	private TableRow createAwardRow(int index, long totalAwardCount, long totalAwardMoney) {
		final String awardLevel = LotteryPlanUtils.getAwardName(this, index + 1);
		// NumberFormat.getInstance follows the default locale, so 5000000 shows as 5,000,000 under
		// US formatting.
		String TotalAwardMoneyStr = NumberFormat.getInstance().format(totalAwardMoney);
		final TableRow row = new TableRow(this);
		row.addView(LotteryViewStyler.createTableCell(this, awardLevel, R.color.text_dark));
		// Count cells use the red_ball colour here and in the sum row.
		row.addView(LotteryViewStyler.createTableCell(this, String.valueOf(totalAwardCount), R.color.red_ball));
		row.addView(LotteryViewStyler.createTableCell(this, TotalAwardMoneyStr, R.color.text_dark));
		return row;
	}

	// 创建合计行,显示总共中奖注数和金额
	private TableRow createSumRow(long totalAwardCount, long totalAwardMoney) {
		final TableRow row = new TableRow(this);
		row.addView(LotteryViewStyler.createTableCell(this, getString(R.string.page_historydrawn_sum), R.color.text_dark));
		row.addView(LotteryViewStyler.createTableCell(this, String.valueOf(totalAwardCount), R.color.red_ball));
		row.addView(LotteryViewStyler.createTableCell(this, NumberFormat.getInstance().format(totalAwardMoney), R.color.text_dark));
		return row;
	}

	// 创建表格头
	private TableRow createHeaderRow() {
		TableRow row = new TableRow(this);
		row.addView(LotteryViewStyler.createTableCell(this, getString(R.string.page_historydrawn_awardlevel), R.color.text_dark));
		row.addView(LotteryViewStyler.createTableCell(this, getString(R.string.page_historydrawn_awardcount), R.color.text_dark));
		row.addView(LotteryViewStyler.createTableCell(this, getString(R.string.page_historydrawn_awardamount), R.color.text_dark));
		return row;
	}

	/**
	 * The casts below assume the ball panel and the promotion text sit in parents that give them
	 * margin layout params.
	 */
	private void applyLayout() {
		((ViewGroup.MarginLayoutParams) ballPanel.getLayoutParams()).topMargin = ConfigIds.getMargin32();
		((ViewGroup.MarginLayoutParams) ballPanel.getLayoutParams()).bottomMargin = ConfigIds.getMargin32();
		TextView promotion = (TextView) findViewById(R.id.histroyBigAward_promotion);
		promotion.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize36());
		((ViewGroup.MarginLayoutParams) promotion.getLayoutParams()).topMargin = ConfigIds.getSpacing16();
		// The double-aim placeholder is first styled by showNetworkErrorPlaceholder here; the
		// request and error paths later show or hide it.
		LotteryViewStyler.showNetworkErrorPlaceholder(this, doubleAimPlaceholder);
		LotteryViewStyler.styleLargeProgressBar(progressBar);
	}
}
