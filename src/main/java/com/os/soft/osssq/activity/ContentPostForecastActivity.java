/*
 * Runs a paged form in which an expert picks numbers for seven forecast categories in a fixed
 * order and then submits them from a summary page. onCreate reads the expert's info from the
 * intent, binds the layout, and builds eight radio buttons and eight pages. All three lookups
 * (buttonByIndex, pageViews and pageByIndex) share the same index order, 0 to 7. Only the first
 * button starts enabled; each completed page enables and checks the next button and moves the
 * pager to it. Reaching index 7 collects every selection into forecastDetails for the summary
 * view, and pressing back with any balls chosen asks for confirmation first.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.trendchart.widghts.TrendViewPager;
import com.os.soft.osssq.components.post_expert_forecast.ForecastBlueChoiceView;
import com.os.soft.osssq.components.post_expert_forecast.ForecastNumberChoiceView;
import com.os.soft.osssq.components.post_expert_forecast.ForecastRedChoiceView;
import com.os.soft.osssq.components.post_expert_forecast.ForecastSummaryView;
import com.os.soft.osssq.dialogs.DialogFactory;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.ExpertForecast;
import com.os.soft.osssq.pojo.ExpertForecastDetail;
import com.os.soft.osssq.pojo.ExpertInfo;
import com.os.soft.osssq.utils.ForecastUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.ViewFinders;

import app.common2.CommonUtils2;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import app.config2.ConfigIds;
import app.config2.LotteryEnums;
import app.view.ViewTraverser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentPostForecastActivity extends OSSsqBaseActivity {
	public final static String PRICE_EXTRA = "Forecast_Price";

	/**
	 * Intent extra key under which onCreate expects a serialized ExpertInfo; without it the
	 * activity finishes immediately.
	 */
	public final static String EXTRA_EXPERT_INFO = "expertInfo";

	@Bind(R.id.post_forecast_top_text)
	TextView choicePanelTitle;

	@Bind(R.id.post_forecast_radio_button_red12)
	RadioButton btnRed12;

	@Bind(R.id.post_forecast_radio_button_red20)
	RadioButton btnRed20;

	@Bind(R.id.post_forecast_radio_button_reddan1)
	RadioButton btnRedDan1;

	@Bind(R.id.post_forecast_radio_button_reddan2)
	RadioButton btnRedDan2;

	@Bind(R.id.post_forecast_radio_button_reddan3)
	RadioButton btnRedDan3;

	@Bind(R.id.post_forecast_radio_button_blue3)
	RadioButton btnBlue3;

	@Bind(R.id.post_forecast_radio_button_blue5)
	RadioButton btnBlue5;

	@Bind(R.id.post_forecast_radio_button_summary)
	RadioButton btnSummary;

	@Bind(R.id.post_forecast_radio_area_blank)
	LinearLayout blankLayout;

	ForecastRedChoiceView redDan1View;

	ForecastRedChoiceView redDan2View;

	ForecastRedChoiceView redDan3View;

	ForecastRedChoiceView red12View;

	ForecastRedChoiceView red20View;

	ForecastBlueChoiceView blue3View;

	ForecastBlueChoiceView blue5View;

	ForecastSummaryView summaryView;

	@Bind(R.id.post_forecast_radio_group_above)
	RadioGroup radioGroupAbove;

	@Bind(R.id.post_forecast_radio_group_below)
	RadioGroup radioGroupBelow;

	/**
	 * Button of the first enabled page that updateRadioEnablement found incomplete. It keeps its
	 * last value when every checked page is full.
	 */
	RadioButton pendingButton;

	@Bind(R.id.post_forecast_view_pager)
	TrendViewPager viewPager;

	@Bind(R.id.post_forecast_progressbar)
	ProgressBar progressBar;

	private List<RadioButton> redDanButtons = new ArrayList<RadioButton>();

	private List<RadioButton> otherButtons = new ArrayList<RadioButton>();

	List<View> pageViews = new ArrayList<View>();

	/**
	 * Maps a pager position (0 to 7, in the same order as pageViews) to the button that
	 * onBallsSelected enables and checks for that page.
	 */
	Map<Integer, RadioButton> buttonByIndex = new HashMap<Integer, RadioButton>();

	Map<Integer, RadioButton> buttonById = new HashMap<Integer, RadioButton>();

	/**
	 * Uses the same positions as pageViews but holds only the seven number pages. The summary
	 * page, position 7, has no entry, so a lookup for 7 returns null.
	 */
	private Map<Integer, ForecastNumberChoiceView> pageByIndex = new HashMap<Integer, ForecastNumberChoiceView>();

	/**
	 * clearOppositeGroup tests membership here to decide which radio group to clear. btnRed12
	 * counts with the three dan buttons.
	 */
	private List<RadioButton> redDanButtonList = new ArrayList<RadioButton>();

	private List<RadioButton> otherButtonList = new ArrayList<RadioButton>();

	/**
	 * Rebuilt from scratch on every submitForecast, so repeated submissions never accumulate
	 * entries.
	 */
	List<ExpertForecastDetail> forecastDetails = new ArrayList<ExpertForecastDetail>();

	String issueNumber;

	/**
	 * Stays false when the intent omits the extra, which keeps the summary page's price container
	 * hidden.
	 */
	boolean disclaimerAccepted = false;

	ExpertInfo expertInfo;

	// Entry points used by the listener classes of this page
	static void access$1800(ContentPostForecastActivity activity, RadioButton button) {
		activity.updateRadioEnablement(button);
	}

	static void access$1900(ContentPostForecastActivity activity, ForecastNumberChoiceView view, int index, int requiredCount) {
		activity.onBallsSelected(view, index, requiredCount);
	}

	static void access$2000(ContentPostForecastActivity activity, ExpertForecast forecast) {
		activity.showSubmitDialog(forecast);
	}

	static void access$2500(ContentPostForecastActivity activity, RadioButton button) {
		activity.clearOppositeGroup(button);
	}

	@Override
	protected View createContentView() {
		View view = inflateView(R.layout.lt_page_post_forecast);

		return view;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The extras bundle may be absent entirely; both values then keep their defaults,
		// expertInfo null and disclaimerAccepted false.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.containsKey(EXTRA_EXPERT_INFO)) {
				expertInfo = (ExpertInfo) extras.getSerializable(EXTRA_EXPERT_INFO);
			}

			if (extras.containsKey("disclaimerAccepted")) {
				disclaimerAccepted = extras.getBoolean("disclaimerAccepted");
			}
		}

		// initIssue and initPages both dereference expertInfo, so without it the activity closes
		// and returns before any view is bound.
		if (expertInfo == null) {
			finish();
			return;
		}

		initIssue();

		// Bind layout elements
		ButterKnife.bind(this);

		// These steps read fields filled by the binding above and must follow it. bindListeners
		// comes last because it attaches listeners to the page views that initViews creates.
		initTitle();
		initViews();
		bindListeners();
	}

	@Override
	public void onBackPressed() {
		confirmExit();
	}

	private void initIssue() {
		issueNumber = String.valueOf(expertInfo.getCurrentIssue());
	}

	private void initTitle() {
		TitleFragment titleFragment = new TitleFragment();
		titleFragment.setTitle("发布预测");
		addFragment(R.id.post_forecast_titleContainer, titleFragment);
	}

	private void initViews() {
		LotteryViewStyler.styleLargeProgressBar(progressBar);

		initButtons();
		initPages();
	}

	private void initButtons() {
		// Design sizes are scaled to the current screen by ScreenAdapter before being used as
		// pixel margins.
		final int TOP_MARGIN = ScreenAdapter.getInstanceCached().scaleInt(34);
		final int BOTTOM_MARGIN = ScreenAdapter.getInstanceCached().scaleInt(25);

		choicePanelTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());

		((ViewGroup.MarginLayoutParams) choicePanelTitle.getLayoutParams()).topMargin = TOP_MARGIN;
		((ViewGroup.MarginLayoutParams) choicePanelTitle.getLayoutParams()).bottomMargin = BOTTOM_MARGIN;

		ViewTraverser.of(radioGroupAbove).applyAll(ViewFinders.view().paddingLeft(12).paddingRight(12));
		ViewTraverser.of(radioGroupBelow).applyAll(ViewFinders.view().paddingLeft(12).paddingRight(12));

		ViewFinders.textView().textSize(26).width(197).height(46).applyToAll(new TextView[] { btnRedDan1, btnRed20 });

		ViewFinders.textView().textSize(26).width(171).height(46).applyToAll(new TextView[] { btnRed12, btnRedDan2, btnRedDan3, btnBlue3, btnBlue5, btnSummary });

		blankLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenAdapter.getInstanceCached().scaleInt(29)));

		redDanButtons.add(btnRedDan1);
		redDanButtons.add(btnRedDan2);
		redDanButtons.add(btnRedDan3);
		redDanButtons.add(btnRed12);

		otherButtons.add(btnRed20);
		otherButtons.add(btnBlue3);
		otherButtons.add(btnBlue5);
		otherButtons.add(btnSummary);

		// Only the first page is open at the start; the other seven buttons stay disabled until
		// onBallsSelected enables them one by one as each page is completed. btnRedDan1 is checked
		// here, before bindListeners runs, so the check listener does not fire for this initial
		// state.
		btnRedDan1.setEnabled(true);
		btnRedDan2.setEnabled(false);
		btnRedDan3.setEnabled(false);
		btnRed12.setEnabled(false);
		btnRed20.setEnabled(false);
		btnBlue3.setEnabled(false);
		btnBlue5.setEnabled(false);
		btnSummary.setEnabled(false);
		btnRedDan1.setChecked(true);

		// Keys are pager positions and must match the order in which initPages adds the pages to
		// pageViews.
		buttonByIndex.put(0, btnRedDan1);
		buttonByIndex.put(1, btnRedDan2);
		buttonByIndex.put(2, btnRedDan3);
		buttonByIndex.put(3, btnRed12);
		buttonByIndex.put(4, btnRed20);
		buttonByIndex.put(5, btnBlue3);
		buttonByIndex.put(6, btnBlue5);
		buttonByIndex.put(7, btnSummary);

		buttonById.put(R.id.post_forecast_radio_button_reddan1, btnRedDan1);
		buttonById.put(R.id.post_forecast_radio_button_reddan2, btnRedDan2);
		buttonById.put(R.id.post_forecast_radio_button_reddan3, btnRedDan3);
		buttonById.put(R.id.post_forecast_radio_button_red12, btnRed12);
		buttonById.put(R.id.post_forecast_radio_button_red20, btnRed20);
		buttonById.put(R.id.post_forecast_radio_button_blue3, btnBlue3);
		buttonById.put(R.id.post_forecast_radio_button_blue5, btnBlue5);
		buttonById.put(R.id.post_forecast_radio_button_summary, btnSummary);

		redDanButtonList.add(btnRedDan1);
		redDanButtonList.add(btnRedDan2);
		redDanButtonList.add(btnRedDan3);
		redDanButtonList.add(btnRed12);

		otherButtonList.add(btnRed20);
		otherButtonList.add(btnBlue3);
		otherButtonList.add(btnBlue5);
		otherButtonList.add(btnSummary);
	}

	private void initPages() {
		// PageViews
		this.redDan1View = new ForecastRedChoiceView(this);
		// Creates seven number pages plus the summary page. The order in which they are added to
		// pageViews below sets each one's pager position.
		this.redDan1View.setTitleText(getString(R.string.rankingType_red_dan1));
		this.redDan2View = new ForecastRedChoiceView(this);
		this.redDan2View.setTitleText(getString(R.string.rankingType_red_dan2));
		this.redDan3View = new ForecastRedChoiceView(this);
		this.redDan3View.setTitleText(getString(R.string.rankingType_red_dan3));
		this.red12View = new ForecastRedChoiceView(this);
		this.red12View.setTitleText(getString(R.string.rankingType_red_12));
		this.red20View = new ForecastRedChoiceView(this);
		this.red20View.setTitleText(getString(R.string.rankingType_red_20));
		this.blue3View = new ForecastBlueChoiceView(this);
		this.blue3View.setTitleText(getString(R.string.rankingType_blue_3));
		this.blue5View = new ForecastBlueChoiceView(this);
		this.blue5View.setTitleText(getString(R.string.rankingType_blue_5));
		this.summaryView = new ForecastSummaryView(this);

		// The default price is applied only for experts who charge. The container may still be
		// hidden below when the disclaimer was not accepted.
		if (expertInfo.getIsCharge()) {
			summaryView.setDefaultPrice(expertInfo.getDefaultPrice());
		}

		// Hide the price container unless the expert charges for the content and the disclaimer was accepted
		if (!expertInfo.getIsCharge() || !disclaimerAccepted) {
			summaryView.hidePriceContainer();
		}
		pageViews.add(redDan1View);
		pageViews.add(redDan2View);
		pageViews.add(redDan3View);
		pageViews.add(red12View);
		pageViews.add(red20View);
		pageViews.add(blue3View);
		pageViews.add(blue5View);
		pageViews.add(summaryView);

		// summaryView gets no entry here, so only indices 0 to 6 resolve to a page.
		pageByIndex.put(0, redDan1View);
		pageByIndex.put(1, redDan2View);
		pageByIndex.put(2, redDan3View);
		pageByIndex.put(3, red12View);
		pageByIndex.put(4, red20View);
		pageByIndex.put(5, blue3View);
		pageByIndex.put(6, blue5View);

		// pagerAdapter is a field initialised when the activity object is constructed, so it
		// already exists by the time onCreate reaches this line.
		viewPager.setAdapter(pagerAdapter);
	}

	private PagerAdapter pagerAdapter = new ForecastPagerAdapter(this);

	boolean checkEnabled = true;

	/**
	 * One listener instance is shared by all eight buttons, and another by both radio groups.
	 */
	private CompoundButton.OnCheckedChangeListener buttonCheckListener = new ForecastCheckChangeListener(this);

	private RadioGroup.OnCheckedChangeListener groupCheckListener = new ForecastRadioGroupListener(this);

	private void bindListeners() {
		btnRedDan1.setOnCheckedChangeListener(buttonCheckListener);
		btnRedDan2.setOnCheckedChangeListener(buttonCheckListener);
		btnRedDan3.setOnCheckedChangeListener(buttonCheckListener);
		btnRed12.setOnCheckedChangeListener(buttonCheckListener);
		btnRed20.setOnCheckedChangeListener(buttonCheckListener);
		btnBlue3.setOnCheckedChangeListener(buttonCheckListener);
		btnBlue5.setOnCheckedChangeListener(buttonCheckListener);
		btnSummary.setOnCheckedChangeListener(buttonCheckListener);

		radioGroupAbove.setOnCheckedChangeListener(groupCheckListener);
		radioGroupBelow.setOnCheckedChangeListener(groupCheckListener);

		// Listener class names do not follow page order. For example, redDan1View, at index 0,
		// gets the Fourth pair, and red20View, at index 4, gets the First pair. Match each
		// listener by the page it is attached to, not by its name.
		redDan1View.setNextButtonOnClickListener(new ForecastFourthClickListener(this));
		redDan1View.setOnStatusChangeListner(new ForecastRedDan1TitleUpdater(this));

		redDan2View.setNextButtonOnClickListener(new ForecastFifthClickListener(this));
		redDan2View.setOnStatusChangeListner(new ForecastRedDan2TitleUpdater(this));

		redDan3View.setNextButtonOnClickListener(new ForecastSixthClickListener(this));
		redDan3View.setOnStatusChangeListner(new ForecastRedDan3TitleUpdater(this));

		red12View.setNextButtonOnClickListener(new ForecastSeventhClickListener(this));
		red12View.setOnStatusChangeListner(new ForecastRed12TitleUpdater(this));

		red20View.setNextButtonOnClickListener(new ForecastFirstClickListener(this));
		red20View.setOnStatusChangeListner(new ForecastFirstTitleUpdater(this));

		blue3View.setNextButtonOnClickListener(new ForecastSecondClickListener(this));
		blue3View.setOnStatusChangeListner(new ForecastSecondTitleUpdater(this));

		blue5View.setNextButtonOnClickListener(new ForecastThirdClickListener(this));
		blue5View.setOnStatusChangeListner(new ForecastThirdTitleUpdater(this));

		// The summary page gets only a submit listener and no status listener.
		summaryView.setSubmitButtonOnClickListener(new ForecastSubmitClickListener(this));
	}

	/**
	 * Asks for confirmation through a DialogFactory dialog configured by a Bundle. The
	 * PublishClickListener holding the forecast is attached to the right-hand button as a
	 * Serializable. The left button is only given a label.
	 */
	void showSubmitDialog(final ExpertForecast forecast) {
		Bundle args;

		args = new Bundle();
		args.putString("Message", getString(R.string.my_expert_forecast_confirm_text));
		args.putString("right_button_name", getString(R.string.my_expert_forecast_warning_ok));
		args.putSerializable("onRightButtonClickListener", new PublishClickListener(this, forecast));
		args.putString("left_button_name", getString(R.string.my_expert_forecast_warning_cancel));

		// confirmExit uses the same dialog id; only the bundle contents differ.
		DialogFactory.getInstance().createDialog(this, 9000007, args).show();
	}

	/**
	 * Requires an exact match, so both too few and too many balls count as incomplete; for
	 * example, 11 or 13 balls fail the 12-ball check.
	 */
	private boolean isSelectionComplete(ForecastNumberChoiceView view, int requiredCount) {
		return view.getSelectedBalls().size() == requiredCount;
	}

	void updateRadioEnablement(RadioButton clickedButton) {
		// Starts at 1 so that a failure on the first page reports the single ball that redDan1View
		// needs.
		int requiredCount = 1;
		boolean isFull = true;
		// Checks the pages in index order. Each check skips the button just clicked and any page
		// not yet enabled, and later checks stop once one page is incomplete because they all
		// require isFull. Example: clicking btnBlue3 while redDan1 holds 1 ball and redDan2 holds
		// 1 of 2. The first check passes, the second sets requiredCount to 2 and pendingButton to
		// btnRedDan2, the rest are skipped, and the toast asks for 2 numbers.
		if ((clickedButton != btnRedDan1) && btnRedDan1.isEnabled()) {
			isFull = isSelectionComplete(redDan1View, 1);
			if (!isFull) {
				pendingButton = btnRedDan1;
			}
		}

		if ((clickedButton != btnRedDan2) && isFull && btnRedDan2.isEnabled()) {
			requiredCount = 2;
			isFull = isSelectionComplete(redDan2View, 2);
			if (!isFull) {
				pendingButton = btnRedDan2;
			}
		}

		if ((clickedButton != btnRedDan3) && isFull && btnRedDan3.isEnabled()) {
			isFull = isSelectionComplete(redDan3View, 3);
			if (!isFull) {
				pendingButton = btnRedDan3;
			}
			requiredCount = 3;
		}

		if ((clickedButton != btnRed12) && isFull && btnRed12.isEnabled()) {
			requiredCount = 12;
			isFull = isSelectionComplete(red12View, 12);
			if (!isFull) {
				pendingButton = btnRed12;
			}
		}

		if ((clickedButton != btnRed20) && isFull && btnRed20.isEnabled()) {
			requiredCount = 20;
			isFull = isSelectionComplete(red20View, 20);
			if (!isFull) {
				pendingButton = btnRed20;
			}
		}

		if ((clickedButton != btnBlue3) && isFull && btnBlue3.isEnabled()) {
			isFull = isSelectionComplete(blue3View, 3);
			if (!isFull) {
				pendingButton = btnBlue3;
			}
			requiredCount = 3;
		}

		if ((clickedButton != btnBlue5) && isFull && btnBlue5.isEnabled()) {
			requiredCount = 5;
			isFull = isSelectionComplete(blue5View, 5);
			if (!isFull) {
				pendingButton = btnBlue5;
			}
		}

		// No toast appears when every enabled page other than the clicked one is complete.
		// btnSummary is never checked here.
		if (!isFull) {
			CommonUtils2.showToast("请输入" + requiredCount + "个号码");
		}
	}

	/**
	 * Treats both groups as one choice. Checking a button in redDanButtonList clears
	 * radioGroupBelow, and checking one in otherButtonList clears radioGroupAbove. A button in
	 * neither list clears nothing.
	 */
	void clearOppositeGroup(RadioButton clickedButton) {
		if (redDanButtonList.contains(clickedButton)) {
			radioGroupBelow.clearCheck();
		} else if (otherButtonList.contains(clickedButton)) {
			radioGroupAbove.clearCheck();
		}
	}

	/**
	 * index names the page to open next, not the page just filled. When redView holds exactly
	 * requiredCount balls, that page's button is enabled and checked and the pager moves there;
	 * otherwise only the toast is shown.
	 */
	void onBallsSelected(ForecastNumberChoiceView redView, int index, int requiredCount) {
		if (isSelectionComplete(redView, requiredCount)) {
			RadioButton nextButton = buttonByIndex.get(index);
			nextButton.setEnabled(true);
			nextButton.setChecked(true);

			viewPager.setCurrentItem(index);

			// For target pages 0 to 4 and 6, the target is pre-filled with redView's balls if it
			// has none yet; page 5 is never pre-filled. For example, with index 1 the balls just
			// chosen are copied into redDan2View when that page is empty.
			if ((index < 5) || (index == 6)) {
				ForecastNumberChoiceView blueChoiceView = pageByIndex.get(index);

				if (StringUtils.isEmpty(blueChoiceView.getSelectedBalls())) {
					blueChoiceView.setSelectedBalls(redView.getSelectedBalls());
				}
			}

			// Index 7 is the summary page; arriving there builds the detail list that the summary
			// page displays.
			if (index == 7) {
				submitForecast();
			}
		} else {
			CommonUtils2.showToast("请输入" + requiredCount + "个号码");
		}
	}

	/**
	 * Refreshes the summary page, then rebuilds forecastDetails as seven entries in a fixed order.
	 * Each entry pairs one page's selection, joined into text by ForecastUtils.joinNumbers, with
	 * its RankingType, and the summary page then shows the list.
	 */
	final void submitForecast() {
		summaryView.refreshDataPanel();
		forecastDetails.clear();
		String redDan1Numbers = ForecastUtils.joinNumbers(redDan1View.getSelectedBalls());
		String redDan2Numbers = ForecastUtils.joinNumbers(redDan2View.getSelectedBalls());
		String redDan3Numbers = ForecastUtils.joinNumbers(redDan3View.getSelectedBalls());
		String red12Numbers = ForecastUtils.joinNumbers(red12View.getSelectedBalls());
		String red20Numbers = ForecastUtils.joinNumbers(red20View.getSelectedBalls());
		String blue3Numbers = ForecastUtils.joinNumbers(blue3View.getSelectedBalls());
		String blue5Numbers = ForecastUtils.joinNumbers(blue5View.getSelectedBalls());

		forecastDetails.add(new ExpertForecastDetail(redDan1Numbers, LotteryEnums.RankingType.RedDan1));
		forecastDetails.add(new ExpertForecastDetail(redDan2Numbers, LotteryEnums.RankingType.RedDan2));
		forecastDetails.add(new ExpertForecastDetail(redDan3Numbers, LotteryEnums.RankingType.RedDan3));
		forecastDetails.add(new ExpertForecastDetail(red12Numbers, LotteryEnums.RankingType.Red12));
		forecastDetails.add(new ExpertForecastDetail(red20Numbers, LotteryEnums.RankingType.Red20));
		forecastDetails.add(new ExpertForecastDetail(blue3Numbers, LotteryEnums.RankingType.Blue3));
		forecastDetails.add(new ExpertForecastDetail(blue5Numbers, LotteryEnums.RankingType.Blue5));

		summaryView.showForecastDetails(forecastDetails);
	}

	private void confirmExit() {
		// Any ball on any of the seven number pages triggers the confirmation dialog; summaryView
		// is not consulted. With all seven pages empty, the activity finishes without asking.
		if ((red12View.getSelectedBalls().size() == 0) && (red20View.getSelectedBalls().size() == 0) && (redDan1View.getSelectedBalls().size() == 0)
				&& (redDan2View.getSelectedBalls().size() == 0) && (redDan3View.getSelectedBalls().size() == 0) && (blue3View.getSelectedBalls().size() == 0)
				&& (blue5View.getSelectedBalls().size() == 0)) {
			finish();
		} else {
			Bundle args;

			args = new Bundle();
			args.putInt("indicator", R.drawable.dialog_delete);
			args.putString("Message", getString(R.string.my_expert_forecast_warning_text));
			args.putString("right_button_name", getString(R.string.my_expert_forecast_warning_ok));
			// FinishClickListener goes on the right-hand button; the left button is only given a
			// label.
			args.putSerializable("onRightButtonClickListener", new FinishClickListener(this));
			args.putString("left_button_name", getString(R.string.my_expert_forecast_warning_cancel));

			DialogFactory.getInstance().createDialog(this, 9000007, args).show();
		}
	}
}
