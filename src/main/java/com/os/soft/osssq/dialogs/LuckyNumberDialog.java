package com.os.soft.osssq.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.SimpleBallPanel;
import config.DimenConfig;
import appconfig.LotteryChannels;
import com.os.soft.osssq.pojo.BirthDayBook;
import com.os.soft.osssq.pojo.LuckyPlan;
import com.os.soft.osssq.utils.LotteryPlanUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import app.common2.ScreenAdapter;

/**
 * 幸运号码对话框
 * 使用布局：lt_dialog_lucky_number
 * 
 */
public class LuckyNumberDialog extends BaseDialog
{
	private ViewGroup container = null;

	// 数据对象
	public static final String LUCKY_PLAN_DATA_KEY = "luckyPlanData"; // 幸运号码数据对象键值，Serializable
	public static final String GOAL_KEY = "goalKey";
	public static final String COME_IN_ACTIVITY_KEY = "comeInActivityKey";

	public enum ComeInSource
	{
		Analysis, // 从幸运选号分析过来
		LuckyFavorite// 从幸运收藏局来
	}

	public enum LuckyDialogGoal
	{
		OK, // 好的，当前仅关闭对话框
		GoLuckyFavorite // 查看幸运收藏
	}

	// 页面元素对象
	private TextView nameView;
	private TextView constellationTitleView;
	private TextView constellationDetailView;
	private TextView favoriteLabelView;
	private TextView awardView;
	private SimpleBallPanel numberPanel;
	private Button boughtButton;
	private Button confirmButton;
	private Button goLuckyFavoriteButton;

	private TextView numberLabelView;
	private LinearLayout describeView;

	Activity hostActivity; // 宿主Activity
	private Bundle arguments; // 参数包
	LuckyPlan plan; // 数据对象
	private LuckyDialogGoal goal;
	ComeInSource comeInSource;

	public LuckyNumberDialog(Activity host, Bundle arguments)
	{
		super(host);
		this.hostActivity = host;
		applyLayout(R.layout.lt_dialog_lucky_number);

		this.arguments = arguments;

		if (arguments != null)
		{
			// 数据对象封装包，必须有此数据才能渲染
			if (arguments.containsKey(LUCKY_PLAN_DATA_KEY))
			{
				plan = (LuckyPlan) arguments.get(LUCKY_PLAN_DATA_KEY);
			}

			if (arguments.containsKey(GOAL_KEY))
			{
				goal = (LuckyDialogGoal) arguments.getSerializable(GOAL_KEY);
			}

			if (arguments.containsKey(COME_IN_ACTIVITY_KEY))
			{
				comeInSource = (ComeInSource) arguments.getSerializable(COME_IN_ACTIVITY_KEY);
			}

			// 必要的初始化
			setupDefaults();
			bindClickListeners();
		}
		else
		{
			Log.e("幸运号码对话框生成:", "幸运号码对话框生成获取数据失败");
		}
	}

	/**
	 * 设置一些默认信息以及布局尺寸等
	 */
	private void setupDefaults()
	{
		container = getDialogContainer();
		if (container == null)
		{
			Log.e("幸运号码对话框生成失败", "无法获取对话框容器！初始化界面失败！");
		}
		else
		{
			bindViews(container);
			applyDimensions();
			fillData();
		}
	}

	private void bindViews(ViewGroup container)
	{
		nameView = (TextView) container.findViewById(R.id.dialog_lucky_name);
		constellationTitleView = (TextView) container.findViewById(R.id.dialog_lucky_constellationTitle);
		constellationDetailView = (TextView) container.findViewById(R.id.dialog_lucky_constellationDetail);
		favoriteLabelView = (TextView) container.findViewById(R.id.dialog_lucky_lab_favorite);
		numberPanel = (SimpleBallPanel) container.findViewById(R.id.dialog_lucky_numberPanel);
		awardView = (TextView) container.findViewById(R.id.dialog_lucky_award);
		boughtButton = (Button) container.findViewById(R.id.dialog_lucky_bought);
		confirmButton = (Button) container.findViewById(R.id.dialog_lucky_confirm);
		goLuckyFavoriteButton = (Button) container.findViewById(R.id.dialog_lucky_goLuckyFavorite);

		numberLabelView = (TextView) container.findViewById(R.id.dialog_lucky_lab_number);
		describeView = (LinearLayout) container.findViewById(R.id.dialog_lucky_describe);

	}

	private void applyDimensions()
	{
		int topOffSet = DimenConfig.getTopOffset();
		container.setPadding(0, topOffSet, 0, 0);

		((MarginLayoutParams) nameView.getLayoutParams()).height = ScreenAdapter.getInstanceCached().scaleInt(64);
		((MarginLayoutParams) nameView.getLayoutParams()).width = ScreenAdapter.getInstanceCached().scaleInt(605);
		((MarginLayoutParams) nameView.getLayoutParams()).leftMargin = topOffSet;
		((MarginLayoutParams) nameView.getLayoutParams()).rightMargin = topOffSet;
		nameView.setPadding(0, ScreenAdapter.getInstanceCached().scaleInt(4), 0, 0);

		((MarginLayoutParams) describeView.getLayoutParams()).topMargin = topOffSet;

		((MarginLayoutParams) favoriteLabelView.getLayoutParams()).leftMargin = topOffSet;
		((MarginLayoutParams) favoriteLabelView.getLayoutParams()).rightMargin = topOffSet;

		((MarginLayoutParams) numberLabelView.getLayoutParams()).leftMargin = topOffSet;
		((MarginLayoutParams) numberLabelView.getLayoutParams()).rightMargin = topOffSet;

		constellationTitleView.setPadding(DimenConfig.getTextPadding(), 0, DimenConfig.getTextPadding(), 0);
		constellationDetailView.setPadding(DimenConfig.getTextPadding(),
				ScreenAdapter.getInstanceCached().scaleInt(12), DimenConfig.getTextPadding(), 0);

		awardView.setPadding(topOffSet, 0, topOffSet, topOffSet);

		if (goal == LuckyDialogGoal.GoLuckyFavorite)
		{
			confirmButton.setVisibility(View.GONE);
		}
		else
		{
			goLuckyFavoriteButton.setVisibility(View.GONE);
		}

		// **************** 计算尺寸
		nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstanceCached().scaleInt(32));
		constellationTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstanceCached().scaleInt(24));
		constellationDetailView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstanceCached().scaleInt(24));
		constellationTitleView.setLineSpacing(0, 1.5f);
		constellationDetailView.setLineSpacing(0, 1.5f);
		numberLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstanceCached().scaleInt(32));
		favoriteLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstanceCached().scaleInt(32));
		((MarginLayoutParams) numberPanel.getLayoutParams()).leftMargin = topOffSet * 2;
		((MarginLayoutParams) numberPanel.getLayoutParams()).rightMargin = topOffSet * 2;

		((MarginLayoutParams) numberPanel.getLayoutParams()).topMargin = DimenConfig.getPanelMargin();
		((MarginLayoutParams) numberPanel.getLayoutParams()).bottomMargin = DimenConfig.getPanelMargin();

		LotteryViewStyler.styleDialogPositiveButton(hostActivity, boughtButton);
		LotteryViewStyler.styleDialogPositiveButton(hostActivity, confirmButton);
		LotteryViewStyler.styleDialogPositiveButton(hostActivity, goLuckyFavoriteButton);
	}

	private void fillData()
	{
		if (plan == null)
		{
			Log.e("幸运号码对话框生成", "幸运号码对话框生成获取的数据不和法");
		}
		else
		{
			nameView.setText(plan.getName());
			BirthDayBook birthDayBook = plan.getBirthDayBook();
			if (birthDayBook != null)
			{
				constellationTitleView.setText(birthDayBook.getBirthDayDetail());
				constellationDetailView.setText(birthDayBook.getCharacter());
			}

			numberPanel.fillPlan(plan);
			if (goal == LuckyDialogGoal.GoLuckyFavorite)
			{
				boughtButton.setText(hostActivity.getString(R.string.fragment_luckyFavorite_dialog_boughtPlan));
				awardView.setVisibility(View.GONE);
			}
			else
			{
				favoriteLabelView.setVisibility(View.GONE);
				if (plan.getStatus() == LotteryChannels.CashStatus.UnCashed)
				{
					awardView.setVisibility(View.GONE);
				}

				if (plan.getAwardLevel() > 0 && plan.getAwardLevel() <= 2)
				{
					awardView.setText(hostActivity.getString(R.string.drawinfo_list_issue,
							plan.getIssue())
							+ ""
							+ LotteryPlanUtils.getAwardName(hostActivity, plan.getAwardLevel()));
				}
				else if (2 < plan.getAwardLevel() && plan.getAwardLevel() < 7)
				{
					awardView.setText(hostActivity.getString(R.string.drawinfo_list_issue,
							plan.getIssue())
							+ ""
							+ LotteryPlanUtils.getAwardName(hostActivity, plan.getAwardLevel())
							+ " "
							+ LotteryPlanUtils.getFixedAmount(plan.getAwardLevel())
							+ "");
				}
				else
				{
					awardView.setText(hostActivity.getString(R.string.drawinfo_list_issue,
							plan.getIssue()) + hostActivity.getString(R.string.lottery_noaward));
				}

			}

		}
	}

	private void bindClickListeners()
	{
		boughtButton.setOnClickListener(new LuckyBoughtClickListener(this));
		confirmButton.setOnClickListener(new LuckyConfirmClickListener(this));
		goLuckyFavoriteButton.setOnClickListener(new LuckyFavoriteClickListener(this));
	}

}
