/*
 * Runs an advanced algorithm-configuration screen with two ViewPager pages, a filter-rule page and
 * a parameter page, switched by a tab indicator. onCreate loads picker captions, binds and styles
 * views, submits a database load of saved filters and then installs listeners. On the filter page,
 * dialogCaptions holds the rule captions not yet in use and filterDetails holds one
 * ForecastFilterDetail per BetType code. addFilterRow removes a caption when it builds a row,
 * displayFilters puts captions back before rebuilding, and buildFilter turns the score checkbox
 * and the map into a ForecastFilter. On the parameter page, four radio modes map to types 0 to 3.
 * Checking one fills the five fields from paramsList and stores the type through
 * ForecastParamsDao; only type 0 (custom) can be edited, and its values are checked when a field
 * loses focus.
 */
package com.os.soft.osssq.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.InputFilter;
import android.text.InputType;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.ForecastParamsDao;
import com.os.soft.osssq.components.DropDownListView;
import com.os.soft.osssq.components.OptionPickerDialog;
import com.os.soft.osssq.components.PullToRefreshView;
import com.os.soft.osssq.components.ViewPagerIndicator;
import com.os.soft.osssq.dialogs.NotifyDialog;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.ForecastFilter;
import com.os.soft.osssq.pojo.ForecastFilterDetail;
import com.os.soft.osssq.pojo.ForecastParams;
import com.os.soft.osssq.utils.DimenUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;
import com.os.soft.osssq.utils.QqUtils;
import com.os.soft.rad.adapter.CommonPagerAdapter;
import app.account.OSAuthManager;
import app.common2.CommonUtils2;
import app.common2.FormatUtil;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import app.config2.ConfigIds;
import app.config2.LotteryEnums.BetType;
import app.config2.LotteryEnums.FilterOperator;
import app.database.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 高级版算法配置
 */
public class ContentAlgoConfigActivity extends OSSsqBaseActivity {
	/**
	 * Holds the two pages added in applyLayoutSizes: the filter page at index 0 and the parameter
	 * page at index 1.
	 */
	private ViewPager viewPager;
	private TitleFragment titleFragment;
	/**
	 * Made visible by loadFilters before the database action is submitted, so the page shows
	 * progress while saved filters load.
	 */
	RelativeLayout progressBarContainer;
	private ProgressBar progressBar;
	/**
	 * 算法参数的四种模式
	 */
	private RadioButton defaultRadio, maxAwardRadio, averageRadio, customRadio;
	/**
	 * 高级版算法配置参数编辑面板（即“参数设置”Tab页）
	 */
	private LinearLayout paramsLayout;
	/**
	 * 关联度参数输入框
	 */
	EditText associationEditText;
	/**
	 * 世代数参数输入框
	 */
	EditText generationEditText;
	/**
	 * 变异率参数输入框
	 */
	EditText mutateRateEditText;
	/**
	 * 交叉率参数
	 */
	EditText crossRateEditText;
	/**
	 * 固化率参数
	 */
	EditText fixRateEditText;
	/**
	 * 帮助说明标题
	 */
	private TextView helpTitleView;
	/**
	 * 帮助说明按钮
	 */
	private Button helpAssociationButton, helpGenerationButton,
			helpMutateRateButton, helpCrossRateButton, helpFixRateButton;
	/**
	 * 过滤规则编辑面板
	 */
	private LinearLayout filterLayout;
	/**
	 * 过滤按钮组
	 */
	private RelativeLayout filterButtonGroup;
	/**
	 * 参数编辑表格
	 */
	private TableLayout editTable;
	/**
	 * 过滤规则明细项容器
	 */
	LinearLayout filterItemContainer;
	/**
	 * 添加过滤按钮
	 */
	Button addFilterButton;
	/**
	 * 清空过滤按钮
	 */
	Button clearFilterButton;
	/**
	 * Tab页指示器
	 */
	private ViewPagerIndicator indicator;
	/**
	 * 过滤规则中的选择框
	 */
	OptionPickerDialog itemAdapter;

	/**
	 * 过滤规则中的复选框-平分输入框
	 */
	EditText filterScoreEditText;
	/**
	 * 过滤规则中的复选框-平分复选框
	 */
	private CheckBox filterScoreCheckBox;
	/**
	 * 过滤规则中的复选框-平分容器
	 */
	private LinearLayout filterScoreContainer;
	/**
	 * 对话框主题
	 */
	List<String> dialogCaptions = new ArrayList<String>();
	/**
	 * 算法配置参数清单
	 */
	List<ForecastParams> paramsList = new ArrayList<ForecastParams>();
	/**
	 * 过滤规则明细，按左侧参数编码索引
	 */
	SparseArray<ForecastFilterDetail> filterDetails = new SparseArray<ForecastFilterDetail>();
	/**
	 * 初始化页面，仅需一次
	 */
	boolean initialized = false;
	/**
	 * Pull-to-refresh host whose header refresh goes to AlgoConfigRefreshListener;
	 * pull-to-load-more is switched off and its height is fixed in applyLayoutSizes.
	 */
	PullToRefreshView refreshView;
	/**
	 * Tab页标题
	 */
	private String[] tabTitles = null;

	/**
	 * Inflates the root layout and makes the root itself non-focusable, so focus can land on the
	 * input fields.
	 */
	@Override
	protected View createContentView() {
		View view = inflateView(R.layout.lt_page_algoconfig);
		view.setFocusable(false);
		return view;
	}

	/**
	 * The order matters: captions are filled first because setupListeners hands dialogCaptions to
	 * the picker and addFilterRow removes entries from it, and bindViews must run before every
	 * later step because they dereference the bound fields.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 页面打开动画
		overridePendingTransition(R.anim.slide_in_top, R.anim.out_stay);

		// Each comma-separated piece of the caption resource becomes one picker entry, kept in
		// resource order; repeated pieces would be kept twice.
		for (String dialogCaption : getString(
				R.string.algoconfig_caption_dialog_text).split(",")) {
			dialogCaptions.add(dialogCaption);
		}

		// bindViews assigns every view field; applyLayoutSizes, loadFilters and setupListeners
		// would throw a NullPointerException if run before it.
		bindViews();
		applyLayoutSizes();
		loadFilters();
		setupListeners();
	}

	/**
	 * 加载过滤规则
	 */
	private void loadFilters() {
		// Progress is shown before the action is submitted, so it is already visible when
		// AlgoConfigLoadCallback starts its work.
		progressBarContainer.setVisibility(View.VISIBLE);
		// The action runs on the manager named "osssq" and gets this activity so its callback can
		// reach displayFilters and the other package-level members.
		DatabaseManager.getInstance("osssq").submitAction(
				new AlgoConfigLoadCallback(this));
	}

	/**
	 * 显示过滤规则
	 */
	void displayFilters(ForecastFilter forecastFilter) {
		// The old rows' captions go back to the picker list first. Then the old rows, the map
		// entries and the score checkbox are cleared, so loading again neither duplicates nor loses
		// anything.
		for (int i = 0; i < filterDetails.size(); i++) {
			String caption = filterDetails.valueAt(i).getLeft().getDescription();
			// The contains check stops a caption from being listed twice when it is already back
			// in the picker list.
			if (!dialogCaptions.contains(caption)) {
				dialogCaptions.add(caption);
			}
		}
		filterItemContainer.removeAllViews();
		filterDetails.clear();
		filterScoreCheckBox.setChecked(false);
		// With a null filter or null detail list the page stays empty: no rows, score checkbox
		// unchecked, clear button disabled.
		if (forecastFilter != null
				&& forecastFilter.getForecastFilterDetails() != null) {
			// 根据过滤规则明细设置UI
			for (ForecastFilterDetail filterDetail : forecastFilter
					.getForecastFilterDetails()) {
				// A PingFen detail never becomes a row; its right value fills the score field and
				// ticks the checkbox. If several PingFen details arrive, the last one's value
				// stays in the field.
				if (filterDetail.getLeft() == BetType.PingFen) {
					// 平分过滤选项
					filterScoreEditText.setText(filterDetail.getRight());
					filterScoreCheckBox.setChecked(true);
				} else {
					// 其他过滤选项
					if (filterDetails.indexOfKey(filterDetail.getLeft()
							.getCode()) < 0) {
						// The map is keyed by BetType code; when a code is already present, the
						// detail stored first stays in the map.
						filterDetails.put(filterDetail.getLeft().getCode(),
								filterDetail);
					}
					// addFilterRow also removes this caption from dialogCaptions and may write a
					// default operator and right value into the detail.
					addFilterRow(filterItemContainer, filterDetail);
				}
			}
		}
		// The clear button is enabled only while at least one rule row exists; a ticked score
		// checkbox alone does not count.
		if (filterItemContainer.getChildCount() > 0) {
			clearFilterButton.setEnabled(true);
		} else {
			clearFilterButton.setEnabled(false);
		}
	}

	/**
	 * 请求远程服务端算法配置数据
	 */
	final void loadRemoteFilters() {
		// Both listeners are bound to this activity and passed to SsqApi, so the server's
		// parameter data or error is handled in those listener classes, not here.
		ForecastParamsResponseListener responseListener = new ForecastParamsResponseListener(
				this);
		ForecastParamsErrorListener errorListener = new ForecastParamsErrorListener(
				this);
		SsqApi.requestForecastParamsClient(responseListener, errorListener);
	}

	/**
	 * 保存用户定制算法
	 */
	final void saveFilters() {
		// Same pattern as loadRemoteFilters: the result and error listeners hold this activity and
		// SsqApi sends the user's configuration request.
		ForecastInitResponseListener resultListener = new ForecastInitResponseListener(
				this);
		ForecastInitErrorListener errorListener = new ForecastInitErrorListener(
				this);
		SsqApi.requestUserAlgoConfig(resultListener, errorListener);
	}

	/**
	 * 安装事件监听器
	 */
	private void setupListeners() {
		// 下拉刷新
		refreshView
				.setOnHeaderRefreshListener(new AlgoConfigRefreshListener(this));
		// 算法参数的配置模式
		CheckedChangeListener checkedChangeListener = new CheckedChangeListener();
		// A single listener instance serves all four radios; it tells them apart through
		// toParamType on the button id.
		defaultRadio.setOnCheckedChangeListener(checkedChangeListener);
		maxAwardRadio.setOnCheckedChangeListener(checkedChangeListener);
		averageRadio.setOnCheckedChangeListener(checkedChangeListener);
		customRadio.setOnCheckedChangeListener(checkedChangeListener);
		// 算法参数获取焦点监听器
		FocusValidationListener focusListener = new FocusValidationListener();
		// One focus listener covers the five parameter fields and validates a field only when it
		// loses focus while enabled.
		associationEditText.setOnFocusChangeListener(focusListener);
		generationEditText.setOnFocusChangeListener(focusListener);
		mutateRateEditText.setOnFocusChangeListener(focusListener);
		crossRateEditText.setOnFocusChangeListener(focusListener);
		fixRateEditText.setOnFocusChangeListener(focusListener);
		// 过滤规则明细项
		itemAdapter = new OptionPickerDialog(null, dialogCaptions,
				new AlgoConfigAddFilterClickListener(this));
		// 添加过滤规则项
		addFilterButton.setOnClickListener(new AlgoConfigSubmitClickListener(
				this));
		// 重置定制项
		clearFilterButton.setOnClickListener(new AlgoConfigResetClickListener(
				this));
		// 过滤规则可排除的平分数值框
		filterScoreEditText.setOnFocusChangeListener(new NumberFieldFocusListener(this));
		// 算法参数说明
		helpAssociationButton.setOnClickListener(new HelpClickListener(
				getString(R.string.algoconfig_params_association),
				getString(R.string.page_algoconfig_params_help_association)));
		// Each help button gets its own listener carrying a title and text taken from string
		// resources, which are shown in a NotifyDialog on click.
		helpGenerationButton.setOnClickListener(new HelpClickListener(
				getString(R.string.algoconfig_params_generation),
				getString(R.string.page_algoconfig_params_help_generation)));
		helpMutateRateButton.setOnClickListener(new HelpClickListener(
				getString(R.string.algoconfig_params_mutaterate),
				getString(R.string.page_algoconfig_params_help_mutaterate)));
		helpCrossRateButton.setOnClickListener(new HelpClickListener(
				getString(R.string.algoconfig_params_crossrate),
				getString(R.string.page_algoconfig_params_help_crossrate)));
		helpFixRateButton.setOnClickListener(new HelpClickListener(
				getString(R.string.algoconfig_params_fixrate),
				getString(R.string.page_algoconfig_params_help_fixrate)));
	}

	/**
	 * 适配界面类型的尺寸<br>
	 * 设置容器类型的Margin,Padding,设置子项目类型的Margin,大小,填充等属性;<br>
	 * 设置大小,边距,复选框尺寸,皮肤等
	 */
	private void applyLayoutSizes() {
		// 字体大小
		int fontSize = ConfigIds.getTextSize28();
		// 填充
		int padding = ConfigIds.getMargin32();
		// 边距
		int margin = ConfigIds.getSpacing16();
		// Activity标题
		titleFragment.setTitle(getString(R.string.algoconfig));
		// The right title button is made visible here and gets AlgoSaveButtonCallback; the left
		// button gets AlgoConfigTitleButtonCallback.
		titleFragment.setRightButtonVisible(true);
		titleFragment.setLeftButtonListener(new AlgoConfigTitleButtonCallback(
				this));
		// 注册“确定”按钮的事件处理器
		titleFragment
				.setRightButtonListener(new AlgoSaveButtonCallback(this));
		// The tab title array sets both the indicator's visible tab count and its labels, so it
		// should have one entry per ViewPager page.
		tabTitles = getResources().getStringArray(R.array.algoconfig_tab);
		// 设置视图指示器高度
		ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) indicator
				.getLayoutParams();
		// Indicator height is 92 design units, converted by the cached ScreenAdapter to pixels for
		// this screen.
		params1.height = ScreenAdapter.getInstanceCached().scaleInt(92);
		indicator.setVisibleTabCount(tabTitles.length);
		indicator.setTabItemTitles(tabTitles);
		// 绑定视图页
		indicator.bindViewPager(viewPager, 0);
		// 高级版算法配置体现为单选框类型
		LotteryViewStyler.styleTypeButton(defaultRadio,
				getResources().getColorStateList(
						R.color.lt_common_txt_color_red_select));
		// All four mode radios share the red selection colour list, so checked and unchecked
		// states look the same across modes.
		LotteryViewStyler.styleTypeButton(maxAwardRadio,
				getResources().getColorStateList(
						R.color.lt_common_txt_color_red_select));
		LotteryViewStyler.styleTypeButton(averageRadio,
				getResources().getColorStateList(
						R.color.lt_common_txt_color_red_select));
		LotteryViewStyler.styleTypeButton(customRadio,
				getResources().getColorStateList(
						R.color.lt_common_txt_color_red_select));
		// 使用权重系数重设单选按钮的Layout，此处我们要求平均分配布局宽度
		RadioGroup.LayoutParams buttonLayoutParams = new RadioGroup.LayoutParams(
				0, RadioGroup.LayoutParams.WRAP_CONTENT);
		// Width 0 with weight 1 splits the radio row evenly: with four buttons, each gets a
		// quarter of the free width. Every radio gets its own LayoutParams object because margins
		// are then set per button.
		buttonLayoutParams.weight = 1;
		defaultRadio.setLayoutParams(buttonLayoutParams);
		maxAwardRadio.setLayoutParams(new RadioGroup.LayoutParams(
				0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
		averageRadio.setLayoutParams(new RadioGroup.LayoutParams(
				0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
		customRadio.setLayoutParams(new RadioGroup.LayoutParams(
				0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
		// 设置单选框类型的大小
		averageRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		defaultRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		maxAwardRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		customRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		// The help title uses the shared 28-size font with top and bottom padding of
		// ConfigIds.getPadding24().
		helpTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		helpTitleView.setPadding(0,
				ConfigIds.getPadding24(), 0,
				ConfigIds.getPadding24());
		((ViewGroup.MarginLayoutParams) defaultRadio.getLayoutParams())
				.setMargins(0, 0, margin, margin);
		((ViewGroup.MarginLayoutParams) maxAwardRadio.getLayoutParams())
				.setMargins(0, 0, 0, margin);
		((ViewGroup.MarginLayoutParams) averageRadio.getLayoutParams())
				.setMargins(0, 0, margin, margin);
		// 参数设置选项容器填充
		paramsLayout.setPadding(padding, 0, padding, 0);

		// 设置参数编辑结构大小，这里分2种情况：
		// 1 设置编辑输入框类型的大小
		// 2 设置帮助按钮类型的大小
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) editTable
				.getLayoutParams();
		// Only the table's top margin is set here; applyTableStyles then styles the rows and their
		// cells.
		params.topMargin = padding;
		// Walks the table recursively, sizing text and padding every cell before the help buttons
		// get their own style.
		applyTableStyles(editTable);
		LotteryViewStyler.styleHelpButton(helpAssociationButton);
		LotteryViewStyler.styleHelpButton(helpCrossRateButton);
		LotteryViewStyler.styleHelpButton(helpFixRateButton);
		LotteryViewStyler.styleHelpButton(helpGenerationButton);
		LotteryViewStyler.styleHelpButton(helpMutateRateButton);

		// 设置过滤编辑区域
		filterLayout.setPadding(0, padding, 0, padding);
		// The score row is padded horizontally, while the filter page and button group are padded
		// vertically with the same getMargin32 value.
		filterScoreContainer.setPadding(padding, 0, padding, 0);
		filterButtonGroup.setPadding(0, padding, 0, padding);

		// 添加过滤按钮
		styleFilterButton(this, addFilterButton, true);
		// 重置按钮
		styleFilterButton(this, clearFilterButton, false);
		// 设置可排除平分文本框的大小
		filterScoreEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		filterScoreEditText.setPadding(margin, margin, 0, margin);
		// 设置平分复选框大小
		LotteryViewStyler.styleCheckBox(this, filterScoreCheckBox);
		filterScoreCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		((ViewGroup.MarginLayoutParams) filterScoreCheckBox.getLayoutParams()).rightMargin = margin;
		// 滚动进度条大小
		LotteryViewStyler.styleLargeProgressBar(progressBar);

		// ViewPagerAdapter
		CommonPagerAdapter pagerAdapter = new CommonPagerAdapter();
		// Pages are added filter first, then parameters; the indicator was bound above with start
		// index 0, which is the filter page.
		pagerAdapter.addPage(filterLayout);
		pagerAdapter.addPage(paramsLayout);
		viewPager.setAdapter(pagerAdapter);
		// 增加滚动刷新模块
		refreshView.setEnablePullLoadMoreDataStatus(false);
		ViewGroup.MarginLayoutParams refreshViewLayoutParams = (ViewGroup.MarginLayoutParams) refreshView
				.getLayoutParams();
		// The refresh view's height is fixed to 900 design units scaled by DimenUtils, not left to
		// wrap its content.
		refreshViewLayoutParams.height = DimenUtils.getScaledSize(900);
	}

	/**
	 * 添加/重置按钮
	 * 
	 * @param isAdd
	 *            false表示重置
	 */
	private void styleFilterButton(Context context, Button button,
			boolean isAdd) {
		// 按钮间距
		int padding = ConfigIds.getMargin32();
		// 按钮上下填充
		int buttonHeight = ConfigIds.getPadding16();
		// 图片大小
		int iconSize = ScreenAdapter.getInstanceCached().scaleInt(33);
		// isAdd selects the add icon, background and right margin; otherwise the clear icon,
		// background and left margin, so the two buttons sit apart by getMargin32.
		Drawable drawable;
		if (isAdd) {
			drawable = getDrawableWithBounds(R.drawable.forecast_add_filter,
					iconSize, iconSize);
			// 添加按钮
			button.setBackgroundResource(R.drawable.lt_algoconfig_btn_addfilter_selector);
			// 向左向右间距
			((ViewGroup.MarginLayoutParams) button.getLayoutParams()).rightMargin = padding;
		} else {
			// 重置按钮
			button.setBackgroundResource(R.drawable.lt_algoconfig_btn_clearfilter_selector);
			drawable = getDrawableWithBounds(
					R.drawable.forecast_clear_filter, iconSize, iconSize);
			((ViewGroup.MarginLayoutParams) button.getLayoutParams()).leftMargin = padding;
		}
		// setCompoundDrawables draws with the drawable's own bounds, so they are set to iconSize
		// on each side before it is attached.
		drawable.setBounds(0, 0, iconSize, iconSize);
		button.setCompoundDrawables(drawable, null, null, null);
		button.setCompoundDrawablePadding(ScreenAdapter.getInstanceCached().scaleInt(10));
		// 按钮上下间距
		button.setPadding(padding, buttonHeight, padding, buttonHeight);
		button.setGravity(Gravity.CENTER);
		button.setTextColor(context.getResources().getColor(
				R.color.text_button_highlight));
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
		button.getPaint().setAntiAlias(true);
		// Adds a text shadow with radius 4 and an offset of 4 pixels right and 4 pixels down.
		button.setShadowLayer(4, 4, 4, 0x4c2100);
	}

	/**
	 * 调整输入布局设置间距及容器项目间距大小等
	 */
	private void applyTableStyles(ViewGroup viewGroup) {
		// Only TableRow children are entered recursively and only TextView-derived cells are
		// styled; other views are skipped.
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			View view = viewGroup.getChildAt(i);
			if (view instanceof TableRow) {
				// 设置行底部间距
				((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin = ScreenAdapter
						.getInstanceCached().scaleInt(25);
				applyTableStyles((ViewGroup) view);
			} else if (view instanceof TextView) {
				// 文本和编辑框控件的字体大小
				((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX,
						ConfigIds.getTextSize28());
				// 间距
				int m = ConfigIds.getSpacing16();
				// EditText and Button both extend TextView, so they are tested inside this branch.
				// EditText gets padding on three sides, Button keeps its own padding, and plain
				// labels get side and bottom padding.
				if (view instanceof EditText) {
					// 编辑框控件
					((EditText) view).setPadding(m, m, 0, m);
				} else if (view instanceof Button) {
					// 帮助按钮使用默认
				} else {
					// 普通文本框控件
					((TextView) view).setPadding(m, 0, m, m);
				}
			}
		}
	}

	/**
	 * 绑定控件和视图
	 */
	private void bindViews() {
		// The parameter and filter pages are inflated on their own and looked up through their own
		// roots; they join the screen only when added to the ViewPager adapter.
		paramsLayout = (LinearLayout) inflateView(R.layout.lt_page_algoconfig_params);
		helpTitleView = (TextView) paramsLayout.findViewById(R.id.algoconfig_helpTitle);
		defaultRadio = (RadioButton) paramsLayout.findViewById(R.id.algoconfig_btnDefault);
		maxAwardRadio = (RadioButton) paramsLayout.findViewById(R.id.algoconfig_btnMaxAward);
		averageRadio = (RadioButton) paramsLayout.findViewById(R.id.algoconfig_btnAverage);
		customRadio = (RadioButton) paramsLayout.findViewById(R.id.algoconfig_btnCustom);
		helpAssociationButton = (Button) paramsLayout.findViewById(R.id.algoconfig_helpAssociation);
		helpGenerationButton = (Button) paramsLayout.findViewById(R.id.algoconfig_helpGeneration);
		helpMutateRateButton = (Button) paramsLayout.findViewById(R.id.algoconfig_helpMutateRate);
		helpCrossRateButton = (Button) paramsLayout.findViewById(R.id.algoconfig_helpCrossRate);
		helpFixRateButton = (Button) paramsLayout.findViewById(R.id.algoconfig_helpFixRate);
		associationEditText = (EditText) paramsLayout.findViewById(R.id.algoconfig_etAssociation);
		generationEditText = (EditText) paramsLayout.findViewById(R.id.algoconfig_etGeneration);
		mutateRateEditText = (EditText) paramsLayout.findViewById(R.id.algoconfig_etMutateRate);
		crossRateEditText = (EditText) paramsLayout.findViewById(R.id.algoconfig_etCrossRate);
		fixRateEditText = (EditText) paramsLayout.findViewById(R.id.algoconfig_etFixRate);
		refreshView = (PullToRefreshView) findViewById(R.id.algoconfig_refreshScrollView);
		// A new TitleFragment is placed in the title container on every call, so this method
		// should run once per activity instance.
		titleFragment = new TitleFragment();
		addFragment(R.id.algoconfig_titleContainer, titleFragment);
		progressBar = (ProgressBar) findViewById(R.id.algoconfig_progressBar);
		progressBarContainer = (RelativeLayout) findViewById(R.id.algoconfig_progressBarContainer);
		editTable = (TableLayout) paramsLayout.findViewById(R.id.algoconfig_editTable);
		filterLayout = (LinearLayout) inflateView(R.layout.lt_page_algoconfig_filter);
		filterButtonGroup = (RelativeLayout) filterLayout.findViewById(R.id.algoConfig_filter_btn_group);
		filterScoreContainer = (LinearLayout) filterLayout.findViewById(R.id.algoconfig_filterScoreContainer);
		filterScoreCheckBox = (CheckBox) filterLayout.findViewById(R.id.algoconfig_cbFilterScore);
		filterScoreEditText = (EditText) filterLayout.findViewById(R.id.algoconfig_editFilterScore);
		addFilterButton = (Button) filterLayout.findViewById(R.id.algoconfig_btnAddFilter);
		clearFilterButton = (Button) filterLayout.findViewById(R.id.algoconfig_btnClearFilter);
		filterItemContainer = (LinearLayout) filterLayout.findViewById(R.id.algoconfig_filter_item_container);
		viewPager = (ViewPager) findViewById(R.id.algoConfig_viewPager);
		indicator = (ViewPagerIndicator) findViewById(R.id.algoconfig_indicator);
	}

	/**
	 * 添加对应过滤规则验证行
	 */
	void addFilterRow(ViewGroup itemContainer,
			final ForecastFilterDetail filterDetail) {
		// Every rule row uses the shared spacing (m), font size (s) and margin (p) values.
		int m = ConfigIds.getSpacing16();
		int s = ConfigIds.getTextSize28();
		int p = ConfigIds.getMargin32();
		// Fixed width for each right-hand control: 218 - 20 - 10 = 188 design units, scaled to
		// pixels.
		int filterItemWidth = ScreenAdapter.getInstanceCached().scaleInt((218 - 20 - 10));
		LinearLayout newItemContainer = new LinearLayout(this);
		newItemContainer.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		newItemContainer.setGravity(Gravity.CENTER_VERTICAL);
		newItemContainer
				.setBackgroundResource(R.drawable.lt_common_border_bg_top_bottom);
		newItemContainer.setPadding(0, m, 0, m);
		newItemContainer.setOrientation(LinearLayout.HORIZONTAL);
		ImageView removeImage = new ImageView(this);
		removeImage.setScaleType(ImageView.ScaleType.CENTER);
		// 图片大小
		int iconSize = ScreenAdapter.getInstanceCached().scaleInt((40 - 2));
		removeImage.setImageDrawable(getDrawableWithBounds(
				R.drawable.lt_page_algo_filter_delete, iconSize, iconSize));
		RelativeLayout.LayoutParams removeImageParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		removeImageParams.addRule(RelativeLayout.CENTER_VERTICAL,
				RelativeLayout.TRUE);
		removeImageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
				RelativeLayout.TRUE);
		removeImage.setLayoutParams(removeImageParams);
		// 增大间隙
		removeImage.setPadding(p, m, p, m);
		// Row layout from left to right: delete icon, rule name, then the type-specific controls
		// added by the switch.
		newItemContainer.addView(removeImage);
		// 过滤项名称
		TextView leftParam = new TextView(this);
		leftParam
				.setLayoutParams(new RelativeLayout.LayoutParams(
						ScreenAdapter.getInstanceCached().scaleInt((168 - 42)),
						RelativeLayout.LayoutParams.WRAP_CONTENT));
		// Removing the caption stops the picker from offering the same rule twice; displayFilters
		// and the remove path are where it comes back.
		if (dialogCaptions.contains(filterDetail.getLeft().getDescription())) {
			dialogCaptions.remove(filterDetail.getLeft().getDescription());
		}
		leftParam.setText(filterDetail.getLeft().getDescription());
		leftParam.setTextSize(TypedValue.COMPLEX_UNIT_PX, s);
		leftParam.setTextColor(getResources().getColor(R.color.text_dark));
		newItemContainer.addView(leftParam);
		// Two-part ratio types get a two-option dropdown, three-part ratio types a three-option
		// dropdown, HeZhi gets an operator dropdown plus a number box, and any other type gets
		// only its name and delete icon.
		switch (filterDetail.getLeft()) {
		case ZhiHeBi:
		case JiOuBi:
		case DaXiaoBi:
			// 两项比
			addRightSelectRow(newItemContainer,
					getString(R.string.algoconfig_caption_dialog_right_two_bi_text),
					filterDetail, filterItemWidth);
			break;
		case $012Bi:
		case SanQuBi:
			// 三项比
			addRightSelectRow(newItemContainer,
					getString(R.string.algoconfig_caption_dialog_right_three_bi_text),
					filterDetail, filterItemWidth);
			break;
		// HeZhi builds its own right-hand layout: an operator dropdown followed by a three-digit
		// number field.
		case HeZhi:
			LinearLayout rightParamsLayout = new LinearLayout(this);
			RelativeLayout.LayoutParams rightParamsLayoutLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			rightParamsLayoutLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL,
					RelativeLayout.TRUE);
			rightParamsLayoutLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
					RelativeLayout.TRUE);
			rightParamsLayout.setLayoutParams(rightParamsLayoutLayoutParams);
			rightParamsLayout.setOrientation(LinearLayout.HORIZONTAL);
			DropDownListView operatorSelect = new DropDownListView(
					getString(R.string.algoconfig_caption_dialog_opeartor_text));
			// A missing operator falls back to the first comma-separated entry of the operator
			// caption string. Passing through fromDescription writes the operator onto the detail,
			// so the detail and the displayed text start out the same.
			filterDetail.setOpeartor(FilterOperator.fromDescription(filterDetail
					.getOpeartor() == null ? getString(R.string.algoconfig_caption_dialog_opeartor_text).split(",")[0] : filterDetail
					.getOpeartor().getDescription()));
			operatorSelect.setText(filterDetail.getOpeartor() == null ? getString(R.string.algoconfig_caption_dialog_opeartor_text).split(",")[0] : filterDetail
					.getOpeartor().getDescription());
			operatorSelect
					.setLayoutParams(new LinearLayout.LayoutParams(filterItemWidth,
							LinearLayout.LayoutParams.WRAP_CONTENT));
			operatorSelect.setGravity(Gravity.CENTER_HORIZONTAL);
			operatorSelect
					.setBackgroundResource(R.drawable.common_border_radius_selector);
			LotteryViewStyler.styleDropdownTextView(operatorSelect);
			operatorSelect.addTextChangedListener(new OperatorTextWatcher(this,
					filterDetail));
			// 右侧数值输入框
			EditText operatorRight = new EditText(this);
			operatorRight.setLayoutParams(new LinearLayout.LayoutParams(
					filterItemWidth, RelativeLayout.LayoutParams.WRAP_CONTENT));
			// At most three characters and a numeric keypad, so the box accepts values from 0 to
			// 999.
			operatorRight.setFilters(new InputFilter[] {
				new InputFilter.LengthFilter(3)
			});
			operatorRight.setInputType(InputType.TYPE_CLASS_NUMBER);
			// An empty right value becomes "22", written both to the detail and to the field, so a
			// new row already carries a value.
			filterDetail.setRight(StringUtils.isEmpty(filterDetail.getRight()) ? "22" : filterDetail
					.getRight());
			operatorRight.setText(StringUtils.isEmpty(filterDetail.getRight()) ? "22" : filterDetail
					.getRight());
			operatorRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, s);
			operatorRight
					.setTextColor(getResources().getColor(R.color.text_dark));
			operatorRight
					.setBackgroundResource(R.drawable.common_border_radius_selector);
			operatorRight.setPadding(m, m, m, m);
			((ViewGroup.MarginLayoutParams) operatorRight.getLayoutParams()).rightMargin = p;
			((ViewGroup.MarginLayoutParams) operatorRight.getLayoutParams()).leftMargin = p;
			// The sum field's focus listener gets this row's detail, tying edits to this rule
			// only.
			operatorRight.setOnFocusChangeListener(new SumRangeFocusListener(this,
					filterDetail));
			rightParamsLayout.addView(operatorSelect);
			rightParamsLayout.addView(operatorRight);
			newItemContainer.addView(rightParamsLayout);
			break;
		default:
			break;
		}
		// The delete listener gets the container, the row and the detail, so it can remove exactly
		// this row and its rule.
		removeImage.setOnClickListener(new RemoveFilterClickListener(this,
				itemContainer, newItemContainer, filterDetail));
		// Each new row is appended at the end of the container, after any existing rows.
		itemContainer.addView(newItemContainer);
	}

	/**
	 * 创建过滤器
	 */
	final ForecastFilter buildFilter() {
		// Creation and update times are both set to now. For a logged-in user, the upload flag is
		// set to false and the user name is recorded; otherwise both stay unset.
		ForecastFilter filter = new ForecastFilter();
		filter.setCreatedDate(FormatUtil.formatNowDateTime());
		filter.setLastUpdate(FormatUtil.formatNowDateTime());
		if (OSAuthManager.isLoggedIn()) {
			filter.setIsUpload(false);
			filter.setUserName(OSAuthManager.getCurrentUser().getUserName());
		}
		filter.setForecastFilterDetails(new ArrayList<ForecastFilterDetail>());
		// A ticked score checkbox adds a PingFen detail with GreaterThan and the raw field text,
		// even when that text is empty.
		if (filterScoreCheckBox.isChecked()) {
			ForecastFilterDetail filterDetail = new ForecastFilterDetail();
			filterDetail.setLeft(BetType.PingFen);
			filterDetail.setOpeartor(FilterOperator.GreaterThan);
			filterDetail.setRight(filterScoreEditText.getText().toString());
			filter.getForecastFilterDetails().add(filterDetail);
		}
		// SparseArray.valueAt walks keys in ascending order, so rule details follow the score
		// detail in BetType code order, not the order they were added.
		for (int i = 0; i < filterDetails.size(); i++) {
			filter.getForecastFilterDetails().add(filterDetails.valueAt(i));
		}
		return filter;
	}

	/**
	 * 添加对应规则下拉框
	 */
	private void addRightSelectRow(ViewGroup itemContainer, String options,
			final ForecastFilterDetail filterDetail, int itemWidth) {
		// Builds the right-hand part of a ratio rule: a fixed operator label followed by a
		// dropdown of the comma-separated options.
		int s = ConfigIds.getTextSize28();
		int m = ConfigIds.getSpacing16();
		int p = ConfigIds.getMargin32();
		LinearLayout rightParamsLayout = new LinearLayout(this);
		RelativeLayout.LayoutParams rightParamsLayoutLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rightParamsLayoutLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL,
				RelativeLayout.TRUE);
		rightParamsLayoutLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
				RelativeLayout.TRUE);
		rightParamsLayout.setLayoutParams(rightParamsLayoutLayoutParams);
		rightParamsLayout.setOrientation(LinearLayout.HORIZONTAL);
		TextView operator = new TextView(this);
		operator.setLayoutParams(new LinearLayout.LayoutParams(itemWidth,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		// A missing operator defaults to "=", which is written to the detail through
		// fromDescription and shown in a plain, non-editable TextView.
		filterDetail.setOpeartor(FilterOperator.fromDescription(filterDetail.getOpeartor() == null ? "="
				: filterDetail.getOpeartor().getDescription()));
		operator.setText(filterDetail.getOpeartor() == null ? "=" : filterDetail
				.getOpeartor().getDescription());
		operator.setTextSize(TypedValue.COMPLEX_UNIT_PX, s);
		operator.setTextColor(getResources().getColor(R.color.text_dark));
		operator.setGravity(Gravity.CENTER_HORIZONTAL);
		operator.setPadding(m, m, m, m);
		rightParamsLayout.addView(operator);
		// A missing right value takes the first option; for example, options "a,b,c" give "a",
		// stored on the detail and shown.
		DropDownListView rightParam = new DropDownListView(options);
		filterDetail
				.setRight(StringUtils.isEmpty(filterDetail.getRight()) ? options
						.split(",")[0] : filterDetail.getRight());
		rightParam.setText(StringUtils.isEmpty(filterDetail.getRight()) ? options
				.split(",")[0] : filterDetail.getRight());
		rightParam.setGravity(Gravity.LEFT);
		rightParam
				.setLayoutParams(new LinearLayout.LayoutParams(itemWidth,
						RelativeLayout.LayoutParams.WRAP_CONTENT));
		rightParam.setBackgroundResource(R.drawable.common_border_radius_selector);
		LotteryViewStyler.styleDropdownTextView(rightParam);
		((ViewGroup.MarginLayoutParams) rightParam.getLayoutParams()).rightMargin = p;
		((ViewGroup.MarginLayoutParams) rightParam.getLayoutParams()).leftMargin = p;
		// The watcher is given this row's detail, so dropdown changes are tied to the matching
		// rule.
		rightParam.addTextChangedListener(new RightTextWatcher(this, filterDetail));
		rightParamsLayout.addView(rightParam);
		itemContainer.addView(rightParamsLayout);
	}

	/**
	 * 从paramsList中获取指定的高级算法类型配置参数
	 */
	final ForecastParams getParamsByType(int type) {
		// A linear search returns the first entry with a matching type. A missing non-zero type
		// gives a new, empty ForecastParams that is not stored. A missing type 0 is created and
		// appended, so later calls return the same object and edits to it persist.
		ForecastParams params = new ForecastParams();
		boolean found = false;
		for (ForecastParams item : paramsList) {
			if (type == item.getType()) {
				found = true;
				params = item;
				break;
			}
		}
		// 自定义类型不存在时新建并加入列表
		if (!found && type == 0) {
			params.setType(0);
			paramsList.add(params);
		}
		return params;
	}

	/**
	 * 验证输入框数值
	 */
	boolean validateInput(EditText editText) {
		// Empty input returns false with no toast, and non-numeric input toasts and returns false.
		// Each known field then checks its inclusive range, and any other id passes.
		boolean result = false;
		if (!StringUtils.isAnyEmpty(editText, editText.getText())) {
			String value = editText.getText().toString();
			float floatData;
			try {
				floatData = Float.parseFloat(value);
			} catch (NumberFormatException exception) {
				// 非数字输入
				CommonUtils2
						.showToast(getString(R.string.msg_algoconfig_validation_notnumeric));
				return false;
			}
			switch (editText.getId()) {
			// 关联度的有效范围闭区间[10,500]
			case R.id.algoconfig_etAssociation:
				// For example, 5 fails, shows the association toast and queues a refocus; 10 and
				// 500 both pass because the bounds are inclusive.
				if (floatData < 10 || floatData > 500) {
					CommonUtils2
							.showToast(getString(R.string.msg_algoconfig_validation_association));
					requestFocusOn(editText);
					break;
				}
				result = true;
				break;
			// 世代数的有效范围闭区间[10,500]
			case R.id.algoconfig_etGeneration:
				if (floatData < 10 || floatData > 500) {
					CommonUtils2
							.showToast(getString(R.string.msg_algoconfig_validation_generation));
					requestFocusOn(editText);
					break;
				}
				result = true;
				break;
			// 变异率的有效范围闭区间[0.001,0.1]
			case R.id.algoconfig_etMutateRate:
				// floatData is widened to double for the comparison, so a typed 0.1 parses to a
				// float slightly above double 0.1 and is reported as out of range.
				if (floatData < 0.001 || floatData > 0.1) {
					CommonUtils2
							.showToast(getString(R.string.msg_algoconfig_validation_mutaterate));
					requestFocusOn(editText);
					break;
				}
				result = true;
				break;
			// 交叉率的有效范围闭区间[0.01,1]
			case R.id.algoconfig_etCrossRate:
				if (floatData < 0.01 || floatData > 1) {
					CommonUtils2
							.showToast(getString(R.string.msg_algoconfig_validation_crossrate));
					requestFocusOn(editText);
					break;
				}
				result = true;
				break;
			// 固化率的有效范围闭区间[0.001,0.1]
			case R.id.algoconfig_etFixRate:
				if (floatData < 0.001 || floatData > 0.1) {
					CommonUtils2
							.showToast(getString(R.string.msg_algoconfig_validation_fixrate));
					requestFocusOn(editText);
					break;
				}
				result = true;
				break;
			default:
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Posting the focus request delays it until the current focus or click event has finished, so
	 * the field is not immediately refocused in the middle of that event.
	 */
	private void requestFocusOn(EditText editText) {
		if (editText != null) {
			editText.post(new FocusRequestRunnable(this, editText));
		}
	}

	/**
	 * 取消选择除指定类型外的其他单选按钮
	 * 
	 * @param paramType
	 *            当前选中的参数类型
	 */
	private void updateRadioStates(int paramType) {
		// Each case unchecks the three radios other than the given type, and an unknown type
		// changes nothing. Unchecking fires the shared listener with isChecked false, which it
		// ignores, so this cannot recurse.
		switch (paramType) {
		case 0:
			defaultRadio.setChecked(false);
			maxAwardRadio.setChecked(false);
			averageRadio.setChecked(false);
			break;
		case 1:
			maxAwardRadio.setChecked(false);
			averageRadio.setChecked(false);
			customRadio.setChecked(false);
			break;
		case 2:
			defaultRadio.setChecked(false);
			maxAwardRadio.setChecked(false);
			customRadio.setChecked(false);
			break;
		case 3:
			defaultRadio.setChecked(false);
			averageRadio.setChecked(false);
			customRadio.setChecked(false);
			break;
		}
	}

	/**
	 * 根据保存的类型恢复选中的算法参数模式
	 */
	final void restoreSelectedMode() {
		// Returns early if bindViews has not yet assigned the radios.
		if (averageRadio == null || customRadio == null
				|| defaultRadio == null || maxAwardRadio == null) {
			return;
		}
		// The stored type picks the radio to click, and the click runs CheckedChangeListener,
		// which fills the fields and stores the type again.
		int type = ForecastParamsDao.getCurrentType();
		ForecastParams paramsStored = getParamsByType(type);
		if (paramsStored == null) {
			type = 1;
			paramsStored = new ForecastParams();
		}
		// Type mapping: 0 custom, 1 default, 2 average, 3 max award; any other value clicks
		// nothing.
		switch (type) {
		case 0:
			customRadio.performClick();
			break;
		case 1:
			defaultRadio.performClick();
			break;
		case 2:
			averageRadio.performClick();
			break;
		case 3:
			maxAwardRadio.performClick();
			break;
		}
	}

	/**
	 * 切换算法配置类型
	 */
	private class CheckedChangeListener implements
			CompoundButton.OnCheckedChangeListener {

		/**
		 * Only the newly checked radio does work; the unchecked events caused by updateRadioStates
		 * are ignored.
		 */
		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			if (isChecked) {
				View focusedView = ContentAlgoConfigActivity.this
						.getWindow().getCurrentFocus();
				// Clearing focus first makes FocusValidationListener save the field being edited
				// into the custom parameters before the texts below are overwritten.
				if (focusedView != null) {
					focusedView.clearFocus();
					QqUtils.hideKeyboard(focusedView);
				}
				// Converts the button id to a type so the other radios can be unchecked and the
				// matching parameters found.
				int paramType = toParamType(buttonView.getId());
				// 取消选择其他单选按钮
				updateRadioStates(paramType);
				// Fields are editable only in custom mode (type 0); the preset modes only display
				// values.
				associationEditText.setEnabled(paramType == 0);
				generationEditText.setEnabled(paramType == 0);
				mutateRateEditText.setEnabled(paramType == 0);
				crossRateEditText.setEnabled(paramType == 0);
				fixRateEditText.setEnabled(paramType == 0);
				// For a preset type missing from paramsList this gets a fresh ForecastParams, so
				// its default values are shown.
				ForecastParams algoParams = getParamsByType(paramType);
				associationEditText
						.setText(String.valueOf(algoParams.getAssociation()));
				generationEditText
						.setText(String.valueOf(algoParams.getGeneration()));
				mutateRateEditText.setText(String.valueOf(algoParams
						.getMutateRate()));
				crossRateEditText.setText(String.valueOf(algoParams
						.getCrossRate()));
				// After all five fields are filled, the selected type is saved through
				// ForecastParamsDao for restoreSelectedMode to read later.
				fixRateEditText.setText(String.valueOf(algoParams.getFixRate()));
				// 保存配置索引
				ForecastParamsDao.setCurrentType(paramType);
			}
		}

		/**
		 * 单选按钮的ID转换为实际的类型
		 */
		private int toParamType(int checkedId) {
			// Ids other than the default, average and max-award radios, including the custom
			// radio, map to type 0.
			int paramType = 0;
			if (checkedId == R.id.algoconfig_btnDefault) {
				paramType = 1;
			} else if (checkedId == R.id.algoconfig_btnAverage) {
				paramType = 2;
			} else if (checkedId == R.id.algoconfig_btnMaxAward) {
				paramType = 3;
			}
			return paramType;
		}
	}

	/**
	 * 点击帮助按钮显示说明文字
	 */
	private final class HelpClickListener implements View.OnClickListener {
		/**
		 * Title and message are fixed when the listener is created and shown unchanged on every
		 * click.
		 */
		private String title;
		private String message;

		private HelpClickListener(String title, String message) {
			this.title = title;
			this.message = message;
		}

		@Override
		public void onClick(View v) {
			// Builds a new NotifyDialog on each click, using this activity as the context.
			new NotifyDialog.Builder(ContentAlgoConfigActivity.this)
			.setTitle(this.title)
			.setContent(this.message)
			.show();
		}
	}

	/**
	 * 失去焦点检查输入范围的正确性
	 */
	private class FocusValidationListener implements View.OnFocusChangeListener {

		/**
		 * Disabled fields, which belong to the preset modes, are skipped, so preset values are
		 * never written into the custom parameters.
		 */
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// 仅支持当前默认的用户定制类型
			if (!hasFocus && v instanceof EditText && v.isEnabled()) {
				validateAndSave((EditText) v);
			}
		}

		/**
		 * Unlike validateInput, this writes valid values into the type 0 parameters and does
		 * nothing when the value equals the stored one. Out-of-range values toast and refocus,
		 * leaving the stored value unchanged.
		 */
		private void validateAndSave(EditText editText) {
			if (!StringUtils.isAnyEmpty(editText, editText.getText())) {
				String value = editText.getText().toString();
				float floatData;
				try {
					floatData = Float.parseFloat(value);
				} catch (NumberFormatException exception) {
					// 非数字输入，这里仅提示，不再request focus
					CommonUtils2
							.showToast(getString(R.string.msg_algoconfig_validation_notnumeric));
					return;
				}
				// 读取自定义类型的参数对象
				ForecastParams paramsStored = getParamsByType(0);
				switch (editText.getId()) {
				// 关联度的有效范围闭区间[10,500]
				case R.id.algoconfig_etAssociation:
					// Association is compared after truncation to int: with 120 stored, typing
					// 120.7 counts as unchanged and nothing is written.
					if (paramsStored.getAssociation() != (int) floatData) {
						if (floatData < 10 || floatData > 500) {
							CommonUtils2
									.showToast(getString(R.string.msg_algoconfig_validation_association));
							requestFocusOn(editText);
						} else {
							paramsStored.setAssociation((int) floatData);
						}
					}
					break;
				// 世代数的有效范围闭区间[10,500]
				case R.id.algoconfig_etGeneration:
					// Float fields count as changed only when they differ from the stored value by
					// more than 0.000001.
					if (!(Math.abs(paramsStored.getGeneration() - floatData) <= 0.000001f)) {
						if (floatData < 10 || floatData > 500) {
							CommonUtils2
									.showToast(getString(R.string.msg_algoconfig_validation_generation));
							requestFocusOn(editText);
						} else {
							// Generation is truncated to an int when stored, so 150.9 becomes 150.
							paramsStored.setGeneration((int) floatData);
						}
					}
					break;
				// 变异率的有效范围闭区间[0.001,0.1]
				case R.id.algoconfig_etMutateRate:
					if (!(Math.abs(paramsStored.getMutateRate() - floatData) <= 0.000001f)) {
						if (floatData < 0.001 || floatData > 0.1) {
							CommonUtils2
									.showToast(getString(R.string.msg_algoconfig_validation_mutaterate));
							requestFocusOn(editText);
						} else {
							paramsStored.setMutateRate(floatData);
						}
					}
					break;
				// 交叉率的有效范围闭区间[0.01,1]
				case R.id.algoconfig_etCrossRate:
					if (!(Math.abs(paramsStored.getCrossRate() - floatData) <= 0.000001f)) {
						if (floatData < 0.01 || floatData > 1) {
							CommonUtils2
									.showToast(getString(R.string.msg_algoconfig_validation_crossrate));
							requestFocusOn(editText);
						} else {
							paramsStored.setCrossRate(floatData);
						}
					}
					break;
				// 固化率的有效范围闭区间[0.001,0.1]
				case R.id.algoconfig_etFixRate:
					if (!(Math.abs(paramsStored.getFixRate() - floatData) <= 0.000001f)) {
						if (floatData < 0.001 || floatData > 0.1) {
							CommonUtils2
									.showToast(getString(R.string.msg_algoconfig_validation_fixrate));
							requestFocusOn(editText);
						} else {
							paramsStored.setFixRate(floatData);
						}
					}
					break;
				}
			}
		}
	}

	/**
	 * finish runs first, then the slide-out animation replaces the default close transition,
	 * matching the slide-in used in onCreate.
	 */
	@Override
	public void onBackPressed() {
		// 页面关闭动画
		finish();
		overridePendingTransition(R.anim.out_stay, R.anim.slide_out_top);
	}

}
