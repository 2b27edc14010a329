/*
 * Runs a dan-tuo bet picker with two red-ball panels (dan and tuo) and one blue-ball panel.
 * onPanelChanged caps each red panel, syncs the two red panels through updateDanPanels and
 * recounts combinations. That count goes to updateSummary, which shows bets and cost, rescores the
 * selection and reposts the score task. onConfirm validates the picks and hands a built Plan to
 * betListener, which by default saves it to the cart. ScrollContainer catches vertical drags while
 * the inner ScrollView is at its top, resizing circleContainer between minHeight and maxHeight and
 * turning the same drag into a 0–90 degree rotation on both progress bars.
 */
package com.os.soft.osssq.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.common2.CommonUtils2;
import app.common2.ScreenAdapter;
import app.config2.ConfigIds;
import app.config2.LotteryEnums.ColorType;
import app.config2.LotteryEnums.SourceType;
import app.common.ApiTypes.NetworkType;

import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.activity.ContentManualChoiceActivity.SureBtnClickListener;
import com.os.soft.osssq.components.ManualChoicePanel;
import com.os.soft.osssq.components.OperationBar;
import com.os.soft.osssq.components.RotateProgressBar;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.Plan;
import com.os.soft.osssq.pojo.PlanNumber;
import com.os.soft.osssq.utils.CartUtils;
import com.os.soft.osssq.utils.ChromosomeScorer;
import com.os.soft.osssq.utils.DebugLog;
import com.os.soft.osssq.utils.LotteryPlanUtils;
import com.os.soft.osssq.utils.PlanBuilder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 胆拖投注界面
 */
public class ContentDanTuoActivity extends OSSsqBaseActivity
{
	/**
	 * Intent传参时的参数名
	 * 
	 */
	public static class IntentExtras
	{
		/** 是否显示标题的键 */
		public final static String EXTRA_ENABLE_TITLE = "extra_enble_title";
		/** 选择号码的监听者的键 */
		public static final String EXTRA_BET_LISTENER = "extra_bet_listener";
		/** 方案的键 */
		public static final String EXTRA_PLAN = "extra_plan";
	}

	/**
	 * Plan taken from the intent extras; when non-null, onResume loads its numbers back into the
	 * panels on every resume.
	 */
	private Plan plan = null;

	boolean enableTitle = true;

	/**
	 * Replaced in initExtras by any serialized listener from the intent, and restored to a fresh
	 * default if that extra is missing.
	 */
	private SureBtnClickListener betListener = new DefaultBetListener();

	ManualChoicePanel danPanel;// 第1区
	ManualChoicePanel tuoPanel;// 第2区

	ManualChoicePanel bluePanel;// 蓝球选择面板
	private OperationBar operationBar;// 底部操作栏

	RelativeLayout titleLayout;// 标题栏

	TextView scoreView;

	/**
	 * Pixel bounds for circleContainer's height, set in onCreate from the scaled design values 104
	 * and 310.
	 */
	int minHeight = 0;
	int maxHeight = 0;
	/**
	 * Last touch y, set on ACTION_DOWN and after each handled move, so move deltas are measured
	 * from the previous event.
	 */
	private int touchStartY;
	/**
	 * Set true when the finger moves up (delta ≤ 0) by more than 5 px, false when it moves down by
	 * more than that.
	 */
	boolean draggingDown = false;
	/**
	 * handler runs updateScoreTask; the separate touchHandler runs resetAwardTask after a finger
	 * lift.
	 */
	Handler handler = new Handler();
	private Handler touchHandler = new Handler();

	DecimalFormat decimalFormat = new DecimalFormat("0.00");

	/**
	 * Root view of the page, so its intercept logic sees every touch before the panels and scroll
	 * view do.
	 */
	private class ScrollContainer extends LinearLayout
	{
		public ScrollContainer(Context context)
		{
			super(context);
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent ev)
		{
			int y = (int) ev.getY();
			switch (ev.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				touchStartY = y;
				break;
			case MotionEvent.ACTION_MOVE:
				// Delta from the last recorded y; the gesture is stolen only if the new height
				// stays within bounds, the move exceeds 10 px and the scroll view is at its top.
				// Example: height 300, max 310, delta +20 gives 320, so children keep the event.
				int delta = y - touchStartY;
				int circleHeight = circleContainer.getMeasuredHeight();
				if (circleHeight + delta >= minHeight && circleHeight + delta <= maxHeight)
				{
					if (Math.abs(delta) > 10 && scrollView.getScrollY() == 0)
					{
						return true;
					}
				}
				break;
			}
			return super.onInterceptTouchEvent(ev);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event)
		{
			int y = (int) event.getY();
			switch (event.getAction())
			{
			case MotionEvent.ACTION_MOVE:
				// 底层控件不滚动
				if (scrollView.getScrollY() == 0)
				{
					int delta = y - touchStartY;
					if (Math.abs(delta) > 5)
					{
						draggingDown = delta <= 0;
					}
					// Clamped into [minHeight, maxHeight].
					int targetHeight = circleContainer.getMeasuredHeight() + delta;

					int slipY = 0;
					if (targetHeight < minHeight)
					{
						slipY = minHeight - targetHeight;
						targetHeight = minHeight;
					} else if (targetHeight > maxHeight)
					{
						slipY = targetHeight - maxHeight;
						targetHeight = maxHeight;
					}
					circleContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
							targetHeight));

					// Maps height to angle. Example: max 310, min 104 gives 206/90 ≈ 2.29 px per
					// degree; height 207 gives (310−207)/2.29 ≈ 45 degrees, fully open is 0 and
					// fully closed is 90.
					setScrollProgress((maxHeight - targetHeight) / pixelsPerDegree);

					// Rebased so the next move adds only its own increment.
					touchStartY = y;
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
				// Removing before posting leaves at most one pending reset task.
				touchHandler.removeCallbacks(resetAwardTask);
				touchHandler.post(resetAwardTask);
				break;
			}
			return super.onTouchEvent(event);
		}

	}

	private RelativeLayout scoreContainer;
	LinearLayout circleContainer;
	private ScrollView scrollView;

	/**
	 * Score for the current selection, recomputed in updateSummary; pendingScore is reset to 0
	 * there each time.
	 */
	float riskScore;
	float pendingScore;

	private Runnable updateScoreTask = new DanTuoProgressRunnable(this);

	/**
	 * Clamps the angle into [0, 90] and applies it to both progress bars so they rotate together.
	 */
	void setScrollProgress(float angle)
	{
		angle = angle > 90 ? 90 : angle;
		angle = angle < 0 ? 0 : angle;

		scoreProgress.setDegrees(angle);
		awardProgress.setDegrees(angle);
	}

	private Runnable resetAwardTask = new HeightAnimationTask(this);

	private RelativeLayout historyFilterLayout;

	private TextView redDanView;
	private TextView redDanTxt;

	private TextView redTuoView;
	private TextView redTuoTxt;
	private TextView blueTxt;

	RotateProgressBar scoreProgress;
	RotateProgressBar awardProgress;

	private TextView awardView;

	/**
	 * Default listener that saves the plan to the cart; serialVersionUID is present because
	 * listeners are passed as serializable intent extras.
	 */
	private class DefaultBetListener implements SureBtnClickListener
	{
		private static final long serialVersionUID = 1L;

		@Override
		public void onSure(final Plan plan, final Context context)
		{
			CartUtils.saveToCart(ContentDanTuoActivity.this, plan);
		}
	};

	private TitleFragment titleFragment;

	float pixelsPerDegree;

	private RelativeLayout redTuoTxtContainer;

	private RelativeLayout redDanTxtContainer;

	private RelativeLayout blueTxtContainer;

	/**
	 * Reads the title flag (default true), the listener and the plan; a missing extra leaves
	 * getSerializable returning null, so the listener falls back below.
	 */
	private void initExtras()
	{
		if (getIntent() != null && getIntent().getExtras() != null)
		{
			final Bundle bundle = getIntent().getExtras();
			enableTitle = bundle.getBoolean(IntentExtras.EXTRA_ENABLE_TITLE, true);
			betListener = (SureBtnClickListener) bundle.getSerializable(IntentExtras.EXTRA_BET_LISTENER);
			plan = (Plan) bundle.getSerializable(IntentExtras.EXTRA_PLAN);
		}
		if (betListener == null)
		{
			betListener = new DefaultBetListener();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (plan != null)
		{
			final List<Integer> danNumbers = new ArrayList<Integer>();
			final List<Integer> tuoNumbers = new ArrayList<Integer>();
			final List<Integer> blueNumbers = new ArrayList<Integer>();
			// Blue balls are split out by color; the remaining red balls go to dan or tuo by their
			// dan flag.
			for (PlanNumber number : plan.getPlanNumbers())
			{
				if (number.getColor() == ColorType.Blue)
				{
					blueNumbers.add(number.getNumber());
				} else if (number.getIsDan())
				{
					danNumbers.add(number.getNumber());
				} else if (!number.getIsDan())
				{
					tuoNumbers.add(number.getNumber());
				}
			}
			danPanel.setSelectedBalls(danNumbers);
			tuoPanel.setSelectedBalls(tuoNumbers);
			bluePanel.setSelectedBalls(blueNumbers);
			// Uses the plan's stored count rather than recounting combinations.
			updateSummary(plan.getCount());
		}
	}

	/**
	 * Must run before initPlaceholder and bindListeners, which use these fields and titleFragment.
	 */
	private void initViews()
	{
		titleFragment = new TitleFragment();
		danPanel = (ManualChoicePanel) findViewById(R.id.dan_tuo_content_redpanel_dan);

		tuoPanel = (ManualChoicePanel) findViewById(R.id.dan_tuo_content_redpanel_tuo);

		bluePanel = (ManualChoicePanel) findViewById(R.id.dan_tuo_content_bluepanel);

		operationBar = (OperationBar) findViewById(R.id.dan_tuo_nav_bar);
		titleLayout = (RelativeLayout) findViewById(R.id.dan_tuo_title);
		scoreView = (TextView) findViewById(R.id.dan_tuo_score_risenumberview);
		scoreContainer = (RelativeLayout) findViewById(R.id.dan_tuo_score_container);
		historyFilterLayout = (RelativeLayout) findViewById(R.id.danTuo_historyBirAwardFilter);

		redDanView = (TextView) findViewById(R.id.dan_tuo_red_dan);
		redDanTxt = (TextView) findViewById(R.id.dan_tuo_red_dan_txt);
		redTuoView = (TextView) findViewById(R.id.dan_tuo_red_tuo);
		redTuoTxt = (TextView) findViewById(R.id.dan_tuo_red_tuo_txt);
		blueTxt = (TextView) findViewById(R.id.dan_tuo_blue_txt);

		scoreProgress = (RotateProgressBar) findViewById(R.id.dan_tuo_score_progressbar);
		awardProgress = (RotateProgressBar) findViewById(R.id.dan_tuo_award_progressbar);

		awardProgress.setEnbleGradient(false);

		redTuoTxtContainer = (RelativeLayout) findViewById(R.id.dan_tuo_red_tuo_txt_container);
		redDanTxtContainer = (RelativeLayout) findViewById(R.id.dan_tuo_red_dan_txt_container);
		blueTxtContainer = (RelativeLayout) findViewById(R.id.dan_tuo_blue_txt_container);

		awardView = (TextView) findViewById(R.id.dan_tuo_award_historyBirAwardFilter);
		circleContainer = (LinearLayout) findViewById(R.id.dan_tuo_circle_container);
		scrollView = (ScrollView) findViewById(R.id.dan_tuo_scrollView);

	}

	private void initPlaceholder()
	{
		titleFragment.setTitle(getString(R.string.dan_tuo_title));
		addFragment(R.id.dan_tuo_title, titleFragment);
		// Shows zero bets and posts a score task for the current selections.
		updateSummary(0);
		final int spacing10 = ConfigIds.getPadding24();
		final int spacing2 = ConfigIds.getPadding16();
		final int textSize = ConfigIds.getTextSize36();
		redDanView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		redTuoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		blueTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		redDanTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
		redTuoTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
		sizeProgressBar(scoreProgress);
		sizeProgressBar(awardProgress);
		scoreView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

		redTuoTxtContainer.setBackgroundResource(R.drawable.manual_choice_count_bg_top_bottom);
		redDanTxtContainer.setBackgroundResource(R.drawable.manual_choice_count_bg_top_bottom);
		blueTxtContainer.setBackgroundResource(R.drawable.manual_choice_count_bg_top_bottom);

		// The count rows get a fixed height scaled from 80 design units.
		redTuoTxtContainer.getLayoutParams().height = ScreenAdapter.getInstanceCached().scaleInt(80);
		redDanTxtContainer.getLayoutParams().height = ScreenAdapter.getInstanceCached().scaleInt(80);
		blueTxtContainer.getLayoutParams().height = ScreenAdapter.getInstanceCached().scaleInt(80);

		((ViewGroup.MarginLayoutParams) redDanView.getLayoutParams()).leftMargin = spacing10;
		((ViewGroup.MarginLayoutParams) redTuoView.getLayoutParams()).leftMargin = spacing10;
		((ViewGroup.MarginLayoutParams) blueTxt.getLayoutParams()).leftMargin = spacing10;
		((ViewGroup.MarginLayoutParams) danPanel.getLayoutParams()).setMargins(spacing10, spacing10, 0, spacing10);
		((ViewGroup.MarginLayoutParams) tuoPanel.getLayoutParams()).setMargins(spacing10, spacing10, 0, spacing10);
		((ViewGroup.MarginLayoutParams) bluePanel.getLayoutParams()).setMargins(spacing10, spacing10, 0, spacing10);

		((ViewGroup.MarginLayoutParams) redDanTxt.getLayoutParams()).rightMargin = spacing10;
		((ViewGroup.MarginLayoutParams) redTuoTxt.getLayoutParams()).rightMargin = spacing10;

		awardView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		scoreView.setPadding(spacing10, spacing2, spacing10, spacing2);
		awardView.setPadding(spacing10, spacing2, spacing10, spacing2);

		// The page starts expanded at maxHeight, which matches the 0 degree progress angle.
		circleContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, maxHeight));

	}

	private void sizeProgressBar(RotateProgressBar progressBar)
	{
		final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) progressBar.getLayoutParams();
		// Square side scaled from 230 design units.
		final int v = ScreenAdapter.getInstanceCached().scaleInt(230);
		lp.height = v;
		lp.width = v;
	}

	private void bindListeners()
	{
		// Each listener gets the activity so it can call back into methods such as onConfirm and
		// onPanelChanged.
		operationBar.setOnNegativeBtnClickListener(new DebouncedClickListener(this));
		operationBar.setOnPositiveBtnClickListener(new DanTuoButtonClickListener(this));
		danPanel.setOnStatusChangeListner(new DanTuoFirstZoneListener(this));
		tuoPanel.setOnStatusChangeListner(new DanTuoSecondZoneListener(this));
		bluePanel.setOnStatusChangeListner(new DanTuoThirdZoneListener(this));
		titleFragment.setTitleListener(new DropdownTitleBinder(this));
		historyFilterLayout.setOnClickListener(new MakeupPlanClickListener(this));
		scoreContainer.setOnClickListener(new DanTuoSubmitClickListener(this));

	}

	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);

		// Heights must be set before initPlaceholder, which sizes circleContainer to maxHeight.
		minHeight = ScreenAdapter.getInstanceCached().scaleInt(104);
		maxHeight = ScreenAdapter.getInstanceCached().scaleInt(310);
		// Pixels per degree of rotation; example: 310 and 104 give 206/90 ≈ 2.29.
		pixelsPerDegree = (float) (maxHeight - minHeight) / 90f;

		initExtras();
		initViews();
		initPlaceholder();
		bindListeners();
		initPlaceholder2();
	}

	/** 重置胆拖选择面板的投注信息 */
	final void resetPanels()
	{
		// Clears all three panels and hides the operation bar.
		tuoPanel.clearSelection();
		danPanel.clearSelection();
		bluePanel.clearSelection();
		operationBar.setVisibility(View.GONE);
	}

	/**
	 * 更新投注信息
	 * 
	 * @param betCount
	 *            投注注数
	 */
	final void updateSummary(int betCount)
	{
		// Each bet costs 2; example: 12 bets gives 24.
		operationBar.setBetInfo(betCount, betCount * 2);

		final List<Integer> danNumbers = danPanel.getSelectedBalls();
		final List<Integer> tuoNumbers = tuoPanel.getSelectedBalls();
		// The blue numbers are passed to the scorer as an array, while the dan and tuo numbers
		// stay as lists.
		final Integer[] blueNumbers = bluePanel.getSelectedBalls().toArray(new Integer[0]);

		// Float score goes through a String; 6 is passed to the scorer with the dan and tuo lists.
		riskScore = Float.valueOf(String.valueOf(ChromosomeScorer.scoreWithDan(danNumbers, tuoNumbers, 6, blueNumbers)));
		pendingScore = 0;
		// Removing first keeps a single pending score task.
		handler.removeCallbacks(updateScoreTask);
		handler.post(updateScoreTask);
	}

	/**
	 * 更新第1,2配置面板
	 * 
	 * @param self
	 *            当前胆拖选择面板
	 * @param other
	 *            第1,2区选择面板
	 * @param id
	 *            选择的ID
	 */
	public void updateDanPanels(ManualChoicePanel self, ManualChoicePanel other, int id)
	{
		if (self != null && other != null)
		{
			// 当前面板
			final List<Integer> currentBalls = self.getSelectedBalls();
			// The dan-ball list of the other panel is read before it is changed below.
			final List<Integer> currentDanBalls = other.getSelectedDanBalls();

			// 第1,2面板
			other.addDanBall(id);
			other.removeSelectedBall(id);

			// 清除旧的
			if (!currentBalls.contains(id) && currentDanBalls.contains(id))
			{
				other.removeSelectedBall(id);
				other.removeDanBall(id);
			}
		}
	}

	/** 判断选号是否符合规则 */
	final boolean validateSelection()
	{
		// Rules are checked in order and only the first failure shows a toast: at least 1 dan, 2
		// tuo, 1 blue, and dan plus tuo at least 7. Example: 2 dan and 4 tuo give 6, so the
		// red-total toast is shown.
		boolean ret = false;
		if (danPanel.getBallCount() <= 0)
		{
			CommonUtils2.showToast(getString(R.string.dan_tuo_msg_dantuo_dan));
		} else if (tuoPanel.getBallCount() < 2)
		{
			CommonUtils2.showToast(getString(R.string.dan_tuo_msg_dantuo_tuo));
		} else if (bluePanel.getBallCount() <= 0)
		{
			CommonUtils2.showToast(getString(R.string.dan_tuo_msg_dantuo_blue));
		} else if (tuoPanel.getBallCount() + danPanel.getBallCount() < 7)
		{
			CommonUtils2.showToast(getString(R.string.dan_tuo_msg_dantuo_red));
		} else
		{
			ret = true;
		}
		return ret;
	}

	/**
	 * 当面板改变时的回调
	 * 
	 * @param source
	 *            发生改变的面板
	 * @param other
	 *            需同步的面板
	 * @param ballNumber
	 *            改变的号码
	 */
	final void onPanelChanged(ManualChoicePanel source, ManualChoicePanel other, int ballNumber)
	{
		final List<Integer> danNumbers = danPanel.getSelectedBalls();
		final List<Integer> tuoNumbers = tuoPanel.getSelectedBalls();
		final List<Integer> blueNumbers = bluePanel.getSelectedBalls();

		// The bar is shown once any panel has a selection; it is hidden again only by resetPanels.
		if ((danNumbers != null && danNumbers.size() > 0) || (tuoNumbers != null && tuoNumbers.size() > 0)
				|| (blueNumbers != null && blueNumbers.size() > 0))
		{
			operationBar.setVisibility(View.VISIBLE);
		}

		// More than 5 dan or more than 15 tuo undoes the just-changed ball in that panel and skips
		// the sync and summary update.
		if (danNumbers != null && danNumbers.size() > 5)
		{
			CommonUtils2.showToast(getResources().getString(R.string.dan_tuo_msg_dantuo_dan_max));
			danPanel.removeSelectedBall(ballNumber);
		} else if (tuoNumbers != null && tuoNumbers.size() > 15)
		{
			CommonUtils2.showToast(getResources().getString(R.string.dan_tuo_msg_dantuo_tuo_max));
			tuoPanel.removeSelectedBall(ballNumber);
		} else
		{
			updateDanPanels(source, other, ballNumber);

			// The bet count comes from the combinations of the dan, tuo and blue lists.
			updateSummary(LotteryPlanUtils.countCombinations(danNumbers, tuoNumbers, blueNumbers));
		}
	}

	final void onConfirm()
	{
		if (validateSelection())
		{
			final SourceType sourceType = SourceType.Manual;
			final Plan plan = buildPlan(danPanel.getSelectedBalls(), tuoPanel.getSelectedBalls(),
					bluePanel.getSelectedBalls(), sourceType);
			betListener.onSure(plan, this);
		}
	}

	final Plan buildPlan(List<Integer> danNumbers, List<Integer> tuoNumbers, List<Integer> blueNumbers,
			SourceType sourcetype)
	{
		// Logs whether every input is non-null.
		DebugLog.logWithFlag(danNumbers != null && blueNumbers != null && sourcetype != null && tuoNumbers != null,
				new Object[0]);
		// Tuo numbers go into the builder as red numbers.
		return new PlanBuilder(sourcetype).setDanNumbers(danNumbers).setRedNumbers(tuoNumbers)
				.setBlueNumbers(blueNumbers).build();
	}

	private void initPlaceholder2()
	{
	}

	@Override
	public void refreshContent()
	{
		super.refreshContent();
	}

	@Override
	public void onRequestError(VolleyError error)
	{
		super.onRequestError(error);
	}

	@Override
	public void onDataLoaded(NetworkType networkType)
	{
		super.onDataLoaded(networkType);
	}

	@Override
	protected View createContentView()
	{
		// Wraps the inflated page in ScrollContainer, filling the parent both ways.
		final ScrollContainer scrollContainer = new ScrollContainer(this);
		scrollContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		scrollContainer.addView(inflateView(R.layout.lt_page_dan_tuo));
		return scrollContainer;
	}
}
