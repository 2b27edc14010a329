/*
 * Shows one expert's forecast for a single issue: a header with avatar, nickname and issue number,
 * plus forecast pages below it. onCreate reads the expert, an optional issue and a ranking type
 * from the intent, and finishes at once when no expert is given. It then requests forecast data
 * for the given issue, or the expert's current one, passing listener objects that hold this
 * activity. bindForecastPages builds the two-tab pager on its first call and only refreshes the
 * forecast page afterwards. The avatar and history buttons both open the history activity, sending
 * either the whole expert or just the username.
 */
package com.os.soft.osssq.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.ActivityNavigator;
import app.account.OSAuthManager;
import app.common2.CommonUtils2;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import config.AppConfig;
import app.config2.LotteryEnums.RankingType;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.RoundImageView;
import com.os.soft.osssq.components.ViewPagerIndicator;
import com.os.soft.osssq.fragment.ExpertForecastDetailFragment;
import com.os.soft.osssq.pojo.ExpertInfo;
import com.os.soft.osssq.utils.ImageLoaderUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;
import com.os.soft.osssq.utils.ViewFinders;

/**
 * 专家预测详情页
 */
public class ContentExpertForecastDetailActivity extends OSSsqBaseActivity {

	/**
	 * Loaded from a string array in initViews. Its length sets how many tabs the indicator shows
	 * at once.
	 */
	private String[] tabTitles = null;

	/**
	 * Required: onCreate finishes when this is null, and the request and issue-title code
	 * dereference it without checking.
	 */
	private ExpertInfo expertInfo;

	/**
	 * Fixed at two slots: index 0 is the current-forecast fragment and index 1 the history
	 * fragment. The pager adapter reads this array directly, so both slots must be filled before
	 * the adapter is set.
	 */
	private Fragment[] tabFragments = new Fragment[2];

	private ExpertForecastDetailFragment expertForecastFragment;

	private ExpertForecastDetailFragment expertHistoryFragment;

	@Bind(R.id.expert_forecast_detail_indicator)
	ViewPagerIndicator indicator;

	@Bind(R.id.expert_forecast_detail_viewPager)
	ViewPager tabPager;

	@Bind(R.id.expert_progressBar_container)
	LinearLayout progressBarContainer;

	@Bind(R.id.expert_forecast_net_wrong_container)
	LinearLayout emptyContainer;

	@Bind(R.id.expert_forecast_net_wrong)
	LinearLayout emptyView;

	@Bind(R.id.expert_detail_progress)
	ProgressBar progressBar;

	@Bind(R.id.expert_forecast_detail_viewpager_container)
	LinearLayout viewPagerContainer;

	@Bind(R.id.expert_forecast_detail_expert_data_container)
	FrameLayout expertDataContainer;

	@Bind(R.id.expert_forecast_detail_title_back_btn)
	Button titleLeftBtn;

	@Bind(R.id.expert_forecast_detail_title_ava)
	RoundImageView titleAva;

	@Bind(R.id.expert_forecast_detail_title_name)
	TextView titleName;

	@Bind(R.id.expert_forecast_detail_title_issue)
	TextView titleIssue;

	@Bind(R.id.expert_forecast_detail_rightbtn)
	Button titleRightBtn;

	/**
	 * An intent carrying this key together with ISSUE_KEY shows that specific issue. With this key
	 * alone, the expert's current issue is shown.
	 */
	public final static String EXPERT_INFO_KEY = "expertInfo";
	public final static String ISSUE_KEY = "issue";
	public final static String RANKING_TYPE_KEY = "rankingTypeKey";

	/**
	 * 当前彩种排名面板
	 */
	private RankingType rankingType = RankingType.Expert;

	/**
	 * 未指定期号时为 true，此时向专家页传递完整的专家信息，否则只传递专家用户名
	 */
	private boolean useFullInfo = true;

	/**
	 * Null or empty means the expert's current issue. A value also marks that an issue was given,
	 * which sets useFullInfo to false.
	 */
	private String issue;

	/**
	 * Backed by the outer tabFragments array rather than a copy, so getCount is always 2 and
	 * getItem returns whatever is in the slot at that moment.
	 */
	private class ForecastPagerAdapter extends FragmentPagerAdapter {

		public ForecastPagerAdapter(
				FragmentManager supportFragmentManager) {
			super(supportFragmentManager);
		}

		@Override
		public Fragment getItem(int position) {
			return tabFragments[position];
		}

		@Override
		public int getCount() {
			return tabFragments.length;
		}

	}

	@Override
	protected View createContentView() {
		return inflateView(R.layout.lt_page_expert_forecast_detail);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before anything else touches the bound fields, which stay null until then.
		ButterKnife.bind(this);

		Bundle bundle = getIntent().getExtras();

		if (bundle != null) {
			// Both keys present means a specific issue was requested. In that case only the
			// username is later passed to the history page.
			if (bundle.containsKey(EXPERT_INFO_KEY)
					&& bundle.containsKey(ISSUE_KEY)) {
				// already passed expertinfo
				expertInfo = (ExpertInfo) bundle
						.getSerializable(EXPERT_INFO_KEY);
				issue = bundle.getString(ISSUE_KEY);
				useFullInfo = false;
			} else if (bundle.containsKey(EXPERT_INFO_KEY)) {
				expertInfo = (ExpertInfo) bundle
						.getSerializable(EXPERT_INFO_KEY);
			}

			// If this key is absent, the default RankingType.Expert is kept.
			if (bundle.containsKey(RANKING_TYPE_KEY)) {
				// 获取当前排名类型
				rankingType = (RankingType) bundle
						.getSerializable(RANKING_TYPE_KEY);
			}
		}
		// This also covers a missing extras bundle. The return stops the methods below from
		// dereferencing a null expert.
		if (expertInfo == null) {
			CommonUtils2.showToast("专家预测信息错误");
			finish();
			return;
		}
		loadForecastData();
		initViews();
		bindExpertHeader();
		bindIssueTitle();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 0 with RESULT_OK reloads, and it reloads the same issue again. Any
		// other result is ignored.
		if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
			loadForecastData();
		}
	}

	/**
	 * The first call creates both fragments from the same expert, with true for the forecast page
	 * and false for the history page, and only then sets the adapter. Later calls update the
	 * forecast fragment alone, so the history fragment keeps the expert info it was created with.
	 */
	void bindForecastPages(ExpertInfo expertInfo) {
		if (null != expertForecastFragment) {
			expertForecastFragment.updateExpertInfo(expertInfo);
		} else {
			expertForecastFragment = ExpertForecastDetailFragment.newInstance(
					true, rankingType, expertInfo);
			expertHistoryFragment = ExpertForecastDetailFragment.newInstance(
					false, rankingType, expertInfo);
			tabFragments[0] = expertForecastFragment;
			tabFragments[1] = expertHistoryFragment;

			ForecastPagerAdapter forecastPagerAdapter = new ForecastPagerAdapter(
					getSupportFragmentManager());
			tabPager.setAdapter(forecastPagerAdapter);
		}
	}

	private void bindExpertHeader() {
		if (expertInfo != null) {
			// OSAuthManager.getCurrentUser() is dereferenced, so a current user must exist here.
			// When the expert is the signed-in user, the image loader keyed "imageLoaderKey_Mine"
			// is used; otherwise the one keyed "imageLoaderKey_Expert".
			if (expertInfo.getUsername().equals(
					OSAuthManager.getCurrentUser().getUserName())) {
				// When the image field is empty, an empty string is passed instead of calling
				// getImageUrl.
				titleAva.setImageUrl(StringUtils.isEmpty(expertInfo.getImage()) ? ""
						: expertInfo.getImageUrl(), ImageLoaderUtils
						.getLoaderByKey(AppConfig.appContext,
								"imageLoaderKey_Mine"));
			} else {
				titleAva.setImageUrl(StringUtils.isEmpty(expertInfo.getImage()) ? ""
						: expertInfo.getImageUrl(), ImageLoaderUtils
						.getLoaderByKey(AppConfig.appContext,
								"imageLoaderKey_Expert"));
			}

			titleName.setText(expertInfo.getNickname());
		}
	}

	private void bindIssueTitle() {
		// Same issue choice as loadForecastData. For example, with issue null and
		// getCurrentIssue() returning 88, the title is R.string.lottery_issue formatted with "88".
		if (StringUtils.isEmpty(issue)) {
			titleIssue.setText(getString(R.string.lottery_issue,
					String.valueOf(expertInfo.getCurrentIssue())));
		} else {
			titleIssue.setText(getString(R.string.lottery_issue, issue));
		}
	}

	/**
	 * Only ever shows the empty container; nothing in this method hides it again.
	 */
	final void showEmptyView() {
		emptyContainer.setVisibility(View.VISIBLE);
	}

	private void showForecastContent(ExpertInfo newExpertInfo) {
		if (newExpertInfo != null
				&& !StringUtils.isEmpty(newExpertInfo.getForecasts())) {
			emptyContainer.setVisibility(View.GONE);
			if (!StringUtils.isEmpty(newExpertInfo.getForecasts())
					&& newExpertInfo.getForecasts().get(0).getIsPk()) {
				expertDataContainer.setVisibility(View.GONE);
				bindForecastPages(newExpertInfo);
			} else {
				viewPagerContainer.setVisibility(View.GONE);
				addFragment(
						R.id.expert_forecast_detail_expert_data_container,
						ExpertForecastDetailFragment.newInstance(true,
								rankingType, newExpertInfo));
			}
		} else {
			emptyContainer.setVisibility(View.VISIBLE);
		}
	}

	private void loadForecastData() {
		// The progress container is made visible before the request is sent; this method never
		// hides it.
		progressBarContainer.setVisibility(View.VISIBLE);
		if (StringUtils.isEmpty(issue)) {
			requestForecastDetail(String.valueOf(expertInfo.getCurrentIssue()));// 当前期
		} else {
			requestForecastDetail(issue);
		}
	}

	private void requestForecastDetail(String issue) {
		// The parameter shadows the issue field, so the value chosen in loadForecastData is sent,
		// not the raw field.
		SsqApi.requestForecastInfoByIssue(expertInfo.getUsername(), issue,
				new ExpertDetailInfoListener(this),
				new ExpertDetailErrorListener(this));
	}

	private void initViews() {
		LotteryViewStyler.styleLargeProgressBar(progressBar);
		LotteryViewStyler.fillLinearLayout(this, emptyView, getResources()
				.getString(R.string.expert_forecast_errorData));
		// 96 design units are scaled to the current screen by ScreenAdapter.
		indicator.getLayoutParams().height = ScreenAdapter
				.getInstanceCached().scaleInt(96);

		tabTitles = getResources().getStringArray(R.array.expert_detail_tab);
		indicator.setVisibleTabCount(tabTitles.length);
		indicator.setTabItemTitles(tabTitles);
		// The indicator is bound here with tab 0 selected, while the pager has no adapter yet. The
		// adapter is set in bindForecastPages.
		indicator.bindViewPager(tabPager, 0);

		titleAva.setDefaultImageResId(R.drawable.lt_user_img);
		titleAva.setErrorImageResId(R.drawable.lt_user_img);

		// Reaches into the indicator's first child and takes that group's second child, expecting
		// it to be the second tab's title. If that child is not a TextView, the icon styling is
		// skipped without any error.
		if (((ViewGroup) indicator.getChildAt(0)).getChildAt(1) instanceof TextView) {
			TextView pkTextView = (TextView) (((ViewGroup) indicator
					.getChildAt(0)).getChildAt(1));
			Drawable pkIcon = getResources().getDrawable(
					R.drawable.expert_forecast_pk_icon);
			// setCompoundDrawables draws using the drawable's own bounds, so bounds must be set
			// first or the icon would not show.
			pkIcon.setBounds(0, 0, 37, 46);
			pkTextView.setPadding(ScreenAdapter.getInstanceCached()
					.scaleInt(68), 0, ScreenAdapter.getInstanceCached()
					.scaleInt(68), 0);
			pkTextView.setCompoundDrawablePadding(ScreenAdapter
					.getInstanceCached().scaleInt(18));
			pkTextView.setCompoundDrawables(pkIcon, null, null, null);
		}

		LotteryViewStyler.setButtonIcon(this, R.drawable.title_left_back,
				titleLeftBtn);
		ViewFinders.textView().textSize(28)
				.textRes(R.string.expert_detail_btn_history).height(96)
				.margins(15, 15, 15, 15).applyChecked(titleRightBtn);
		ViewFinders.view().margins(18, 18, 18, 18).width(60).height(60)
				.applyChecked(titleAva);
		ViewFinders.textView().textSize(26).applyChecked(titleName);
		ViewFinders.textView().textSize(24).applyChecked(titleIssue);
	}

	/**
	 * 返回
	 */
	@OnClick(R.id.expert_forecast_detail_title_back_btn)
	public void backBtnClick(View v) {
		finish();
	}

	/**
	 * 预测历史
	 */
	@OnClick({ R.id.expert_forecast_detail_rightbtn })
	public void historyClick() {
		// Delegates to expertInfo(), so the history button and the avatar open the same page with
		// the same arguments.
		expertInfo();
	}

	/**
	 * 专家详情
	 */
	@OnClick(R.id.expert_forecast_detail_title_ava)
	public void expertInfo() {
		Bundle args = new Bundle();
		// With no specific issue, the whole ExpertInfo is serialized. Otherwise only the username
		// is sent, and the history activity then fetches the expert itself through loadExpertInfo.
		if (useFullInfo) {
			args.putSerializable(ContentExpertForecastHistoryActivity.EXPERT_INFO_KEY,
					expertInfo);
		} else {
			args.putString(ContentExpertForecastHistoryActivity.EXPERT_NAME_KEY,
					expertInfo.getUsername());
		}

		args.putSerializable(ContentExpertForecastHistoryActivity.RANKING_TYPE_KEY,
				this.rankingType);
		// Always true here, so the history page uses the personal-page title and shows its right
		// title button.
		args.putBoolean(ContentExpertForecastHistoryActivity.IS_PERSONAL_PAGE_KEY,
				true);
		ActivityNavigator.startActivityIfLoggedIn(this,
				ContentExpertForecastHistoryActivity.class, args);
	}
}
