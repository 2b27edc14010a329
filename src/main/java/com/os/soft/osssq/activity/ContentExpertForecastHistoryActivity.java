/*
 * Lists an expert's forecast history in seven tabs, one per ranking type. onCreate reads the
 * extras and needs either an ExpertInfo or an expert name, finishing otherwise. setupPages adds
 * the title fragment, an optional info fragment and one list fragment per type keyed by username.
 * bindListeners then wires the title callback and the touch listener on the invited-expert image.
 * Given info is shown at once through updateInvitedView; with only a name, the info is requested
 * through listener objects that hold this activity.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import app.config2.LotteryEnums.RankingType;
import touch.DraggableTouchListener;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.CommonFragmentTabAdapter;
import com.os.soft.osssq.components.ViewPagerIndicator;
import com.os.soft.osssq.fragment.ExpertForecastHistoryListFragment;
import com.os.soft.osssq.fragment.ExpertInfoFragment;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.ExpertInfo;
import com.os.soft.osssq.utils.SsqApi;
import com.os.soft.osssq.utils.ViewFinders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContentExpertForecastHistoryActivity extends
		OSSsqBaseActivity {

	/**
	 * These key strings differ from the same-named constants in
	 * ContentExpertForecastDetailActivity, so callers must use this class's constants.
	 */
	public final static String EXPERT_INFO_KEY = "expertInfoKey";
	public final static String SHOW_INFO_KEY = "showInfo";
	public final static String RANKING_TYPE_KEY = "rankingTypeKey";
	public final static String IS_PERSONAL_PAGE_KEY = "isPersonalPageKey";
	public final static String EXPERT_NAME_KEY = "expertNameKey";

	@Bind(R.id.expert_history_invited_expert_image)
	ImageView invitedExpertImg;

	@Bind(R.id.expert_history_tab_viewPager)
	ViewPager viewPager;

	@Bind(R.id.expert_history_indicator)
	ViewPagerIndicator indicator;

	ExpertInfo expertInfo;

	ExpertInfo loadedExpertInfo;

	/**
	 * When false, expertInfoFragment is never created, which is why updateInvitedView checks this
	 * before using it.
	 */
	private boolean showInfo = true;

	private TitleFragment titleFragment;

	private ExpertInfoFragment expertInfoFragment;

	/**
	 * 当前彩种排名面板
	 */
	private RankingType rankingType = RankingType.Red12;

	private boolean isPersonalPage;

	private String expertName;

	/**
	 * List order sets tab order and tab indices, e.g. Blue3 is tab 5. Expert is not in this list.
	 */
	private List<RankingType> rankingTypes = Arrays.asList(RankingType.Red12,
			RankingType.Red20, RankingType.RedDan1, RankingType.RedDan2,
			RankingType.RedDan3, RankingType.Blue3, RankingType.Blue5);

	private List<Fragment> pageFragments = new ArrayList<Fragment>();

	@Override
	protected View createContentView() {
		return inflateView(R.layout.lt_page_expert_forecast_history);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);

		Bundle bundle = getIntent().getExtras();

		if (null != bundle) {
			if (bundle.containsKey(EXPERT_INFO_KEY)) {
				expertInfo = (ExpertInfo) bundle.getSerializable(EXPERT_INFO_KEY);
			}

			if (bundle.containsKey(SHOW_INFO_KEY)) {
				showInfo = bundle.getBoolean(SHOW_INFO_KEY);
			}

			if (bundle.containsKey(RANKING_TYPE_KEY)) {
				// 获取当前排名类型
				rankingType = (RankingType) bundle
						.getSerializable(RANKING_TYPE_KEY);
				// Expert has no tab of its own, so it is mapped to the first tab's type.
				if (rankingType == RankingType.Expert) {
					rankingType = RankingType.Red12;
				}
			}

			if (bundle.containsKey(IS_PERSONAL_PAGE_KEY)) {
				isPersonalPage = bundle.getBoolean(IS_PERSONAL_PAGE_KEY);
			}

			if (bundle.containsKey(EXPERT_NAME_KEY)) {
				expertName = bundle.getString(EXPERT_NAME_KEY);
			}
		}

		// With neither identifier, the activity finishes. The else branch keeps setup from
		// running, since there is no return.
		if (expertInfo == null
				&& StringUtils.isEmpty(expertName)) {
			Log.w(ContentExpertForecastHistoryActivity.class.getName(),
					"expertInfo 为空");
			finish();
		} else {
			// setupPages must come before bindListeners, because bindListeners uses titleFragment,
			// which setupPages creates.
			setupPages();
			bindListeners();
			if (expertInfo == null) {
				loadExpertInfo();
			} else {
				updateInvitedView(expertInfo);
			}
		}
	}

	private void bindListeners() {
		if (isPersonalPage) {
			titleFragment
					.setRightButtonListener(new ExpertHistoryTitleCallback(this));
		}
		View.OnTouchListener mTouchListener = new DraggableTouchListener(
				(ViewGroup) getWindow().findViewById(android.R.id.content),
				new ExpertHistoryDetailClickListener(this));
		invitedExpertImg.setOnTouchListener(mTouchListener);
	}

	private void loadExpertInfo() {
		SsqApi.requestMyExpertInfo(expertName,
				new ExpertHistoryInfoListener(this),
				new ExpertHistoryErrorListener(this));
	}

	/**
	 * 更新专家信息及受邀专家图标的显示
	 */
	void updateInvitedView(ExpertInfo expertInfo) {
		if (showInfo) {
			expertInfoFragment.setExpertInfo(expertInfo);
		}
		// Null-safe, so a null result hides the badge instead of throwing.
		boolean isInvited = (expertInfo != null)
				&& expertInfo.getIsInvited();
		invitedExpertImg.setVisibility(isInvited ? View.VISIBLE : View.GONE);
	}

	private void setupPages() {
		titleFragment = new TitleFragment();
		if (isPersonalPage) {
			titleFragment.setTitle(getResources().getString(R.string.page_expert_info_page));
			titleFragment.setRightButtonVisible(true);
		} else {
			titleFragment.setTitle(getResources().getString(R.string.page_expert_forecast_history));
		}
		addFragment(R.id.expert_forecast_history_title, titleFragment);

		if (showInfo) {
			expertInfoFragment = new ExpertInfoFragment();
			addFragment(R.id.expert_history_expertInfo_Container,
					expertInfoFragment);
		}
		String[] tabTitles = new String[rankingTypes.size()];
		for (int i = 0; i < rankingTypes.size(); i++) {
			tabTitles[i] = rankingTypes.get(i).getDescription();
			pageFragments.add(ExpertForecastHistoryListFragment.newInstance(
					rankingTypes.get(i), expertInfo == null ? expertName : expertInfo.getUsername()));
		}

		ViewGroup.MarginLayoutParams indicatorLayoutParams = (ViewGroup.MarginLayoutParams) indicator
				.getLayoutParams();
		indicatorLayoutParams.height = ScreenAdapter.getInstanceCached().scaleInt(92);
		// Six tabs are visible at once out of the seven.
		indicator.setVisibleTabCount(6);
		indicator.setTabItemTitles(tabTitles);
		// indexOf returns -1 for a type outside the list, and max turns that into tab 0.
		int selectedTab = Math.max(0, rankingTypes.indexOf(rankingType));
		indicator.bindViewPager(viewPager, selectedTab);
		viewPager.setAdapter(new CommonFragmentTabAdapter(
				getSupportFragmentManager(), pageFragments));
		viewPager.setCurrentItem(selectedTab);
		// The limit equals the page count, so all seven list fragments stay alive instead of being
		// recreated on swipe.
		viewPager.setOffscreenPageLimit(pageFragments.size());
		// Sets only the initial visibility; updateInvitedView sets it again once expert info is
		// applied.
		boolean isInvited = (expertInfo != null)
				&& expertInfo.getIsInvited();
		ViewFinders.view().width(174).height(90)
				.visibility(isInvited ? View.VISIBLE : View.GONE)
				.applyChecked(invitedExpertImg);
	}

}
