/*
 * Lets the user upload offline forecast data by hand. Intent extras decide which of three sections
 * (forecast history, forecast parameters, forecast filters) appear pre-checked. They also say
 * whether the screen was opened from system settings, which picks the prompt text and the slide
 * animations. startUploads submits one or two jobs to the osssq DatabaseManager, tracked by two
 * idle flags. finishIfUploaded closes the screen with RESULT_UPLOADED only once both flags are
 * true again.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;
import app.common2.CommonUtils2;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import app.config2.ConfigIds;
import app.database.DatabaseManager;

/**
 * 手动上传离线数据
 */
public class ContentOfflineDataUploadActivity extends OSSsqBaseActivity {
	
	/**
	 * 上传完毕
	 */
	public static final int RESULT_UPLOADED = 1;
	
	// 是否显示上传预测历史容器
	public static final String forecastHistoryKey = "Key_DisplayForecastHistoryContainer";
	// 是否显示上传预测参数容器
	public static final String forecastParamsKey = "Key_DisplayForecastParamsContainer";
	// 是否显示上传预测筛选容器
	public static final String forecastFilterKey = "Key_DisplayForecastFilterContainer";

	/**
	 * 是否为系统参数启用的分支
	 */
	public static final String systemConfigKey = "IsSystemConfigActivity"; 

	// 手动上传离线预测历史
	private LinearLayout forecastHistoryContainer;
	// 手动上传预测参数
	private LinearLayout forecastParamsContainer;
	// 手动上传预测筛选
	private LinearLayout forecastFilterContainer;
	// 功能行容器
	private LinearLayout functionContainer;

	// 手动上传预测历史
	private TextView forecastHistoryText;
	// 手动上传预测参数
	private TextView forecastParamsText;
	// 手动上传预测筛选
	private TextView forecastFilterText;
	// 提示信息
	private TextView promptText;

	// 上传历史
	 CheckBox forecastHistoryCheckBox;
	// 上传参数
	 CheckBox forecastParamsCheckBox;
	// 上传筛选
	 CheckBox forecastFilterCheckBox;
	
	 ProgressBar progressBar;

	// 标题
	private TitleFragment titleFragment;

	// 上传按钮
	private Button uploadButton;

	// 显示历史
	private boolean showForecastHistory = false;
	// 显示参数
	private boolean showForecastParams = false;
	// 显示筛选
	private boolean showForecastFilter = false;
	
	/**
	 * 上传错误信息
	 */
	String filePath = "";
	
	/*
	 * 上传完毕标记。
	 */
	volatile boolean filterUploadIdle = true;
	/**
	 * Idle flags for the history job (which also covers a params-only upload) and the filter job;
	 * startUploads sets each to false before submitting that job. Because they are volatile, a
	 * write from any thread is visible to whichever thread next runs finishIfUploaded.
	 */
	volatile boolean historyUploadIdle = true;

	@Override
	protected View createContentView() {
		return inflateView(R.layout.lt_page_off_line_data_upload);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initViews();
		applyLayout();
		setupListeners();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
	  titleFragment = new TitleFragment();
    addFragment(R.id.off_line_data_upload_title, titleFragment);
		// 设置标题
		titleFragment.setTitle(getResources().getString(R.string.page_off_data_update));

		// 绑定控件
		forecastHistoryContainer = (LinearLayout) findViewById(R.id.off_line_data_upload_forecastHistoryContainer);
		forecastParamsContainer = (LinearLayout) findViewById(R.id.off_line_data_upload_forecastParamsContainer);
		forecastFilterContainer = (LinearLayout) findViewById(R.id.off_line_data_upload_forecastFilterContainer);
		functionContainer = (LinearLayout) findViewById(R.id.off_line_data_upload_functionContainer);
		forecastHistoryText = (TextView) findViewById(R.id.off_line_data_upload_txtForecastHistory);
		forecastParamsText = (TextView) findViewById(R.id.off_line_data_upload_txtForecastParams);
		forecastFilterText = (TextView) findViewById(R.id.off_line_data_upload_txtForecastFilter);
		promptText = (TextView) findViewById(R.id.off_line_data_upload_txtPromptMessage);
		forecastHistoryCheckBox = (CheckBox) findViewById(R.id.off_line_data_upload_cbForecastHistory);
		forecastParamsCheckBox = (CheckBox) findViewById(R.id.off_line_data_upload_cbForecastParams);
		forecastFilterCheckBox = (CheckBox) findViewById(R.id.off_line_data_upload_cbForecastFilter);
		uploadButton = (Button) findViewById(R.id.off_line_data_upload_btnUpload);
		progressBar = (ProgressBar) findViewById(R.id.off_line_data_upload_progressBar);
		
		// Extras are read once, here. The system-settings flag chooses the enter animation and the
		// prompt. Each section flag, when present and true, both shows its section and checks its
		// box.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
		  // When opened from system settings the screen slides in from the right; otherwise it
		  // slides down from the top. finishIfUploaded and onBackPressed pick the matching exit
		  // animation from the same flag.
		  if (bundle.containsKey(systemConfigKey) && bundle.getBoolean(systemConfigKey, false)){
		    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		    promptText.setText(getString(R.string.lt_page_upload_promptMessage_isSystemConfig));
		  } else {
		    overridePendingTransition(R.anim.slide_in_top, R.anim.out_stay);
		    promptText.setText(getString(R.string.lt_page_upload_promptMessage));
		  }
			// 显示模块
			if (bundle.containsKey(forecastHistoryKey))
				showForecastHistory = bundle.getBoolean(forecastHistoryKey, false);
			if (bundle.containsKey(forecastParamsKey))
				showForecastParams = bundle.getBoolean(forecastParamsKey, false);
			if (bundle.containsKey(forecastFilterKey))
				showForecastFilter = bundle.getBoolean(forecastFilterKey, false);
		}
		
		// 显示参数
		if (showForecastHistory){
			// Sections are only ever made visible here; an absent or false key leaves the section
			// and its box as the layout defines them.
			forecastHistoryContainer.setVisibility(View.VISIBLE);
			forecastHistoryCheckBox.setChecked(true);
		}
		if (showForecastParams){
			forecastParamsContainer.setVisibility(View.VISIBLE);
			forecastParamsCheckBox.setChecked(true);
		}
		if (showForecastFilter){
			forecastFilterContainer.setVisibility(View.VISIBLE);
			forecastFilterCheckBox.setChecked(true);
		}
	}

	/**
	 * 应用布局要求
	 */
	private void applyLayout() {
	  // One padding value serves as horizontal padding for the three section rows and the prompt,
	  // as the upload button's side margins and as the function row's top margin; vertical padding
	  // is 40 design units scaled to the screen.
	  int leftPadding = ConfigIds.getPadding24();
	  int textSize = ConfigIds.getTextSize36();
		((ViewGroup.MarginLayoutParams) functionContainer.getLayoutParams()).topMargin = leftPadding;
		forecastHistoryContainer.setPadding(leftPadding,
				ScreenAdapter.getInstanceCached().scaleInt(40), leftPadding,
				ScreenAdapter.getInstanceCached().scaleInt(40));
		forecastParamsContainer.setPadding(leftPadding,
				ScreenAdapter.getInstanceCached().scaleInt(40), leftPadding,
				ScreenAdapter.getInstanceCached().scaleInt(40));
		forecastFilterContainer.setPadding(leftPadding,
				ScreenAdapter.getInstanceCached().scaleInt(40), leftPadding,
				ScreenAdapter.getInstanceCached().scaleInt(40));
		promptText.setPadding(leftPadding,
				ScreenAdapter.getInstanceCached().scaleInt(40), leftPadding,
				ScreenAdapter.getInstanceCached().scaleInt(40));

		forecastHistoryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		forecastParamsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		forecastFilterText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

		promptText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
		    ConfigIds.getTextSize28());

		LotteryViewStyler.styleHighlightButton(this, uploadButton);
		((ViewGroup.MarginLayoutParams) uploadButton.getLayoutParams()).topMargin = ConfigIds
				.getPadding16();
		((ViewGroup.MarginLayoutParams) uploadButton.getLayoutParams()).leftMargin = leftPadding;
		((ViewGroup.MarginLayoutParams) uploadButton.getLayoutParams()).rightMargin = leftPadding;
		
		LotteryViewStyler.styleLargeProgressBar(progressBar);
		
		LotteryViewStyler.styleCheckBox(this, forecastHistoryCheckBox);
		LotteryViewStyler.styleCheckBox(this, forecastParamsCheckBox);
		LotteryViewStyler.styleCheckBox(this, forecastFilterCheckBox);
	}

	/**
	 * 设置监听
	 */
	private void setupListeners() {
		uploadButton.setOnClickListener(new OfflineUploadClickListener(this));
		
    titleFragment.setLeftButtonListener(new OfflineUploadTitleButtonBinder(this));
	}
	
	/**
	 * 执行上传操作
	 */
	final void startUploads() {
		// Chooses the history-side job from the checkboxes. History and params both checked go as
		// one plan upload with needParams true; history alone goes with false; params alone goes
		// through a separate submit handler. The filter upload is independent and may run
		// alongside. Each job's idle flag is cleared before it is submitted, so finishIfUploaded
		// cannot see both idle while a job is pending. With nothing checked, nothing is submitted
		// and both flags stay true.
		if (forecastHistoryCheckBox.isChecked()
				&& forecastParamsCheckBox.isChecked()) {
		  historyUploadIdle = false;
		  uploadHistory(true);
		} else if (forecastHistoryCheckBox.isChecked()) {
			// 上传预测记录
		  historyUploadIdle = false;
		  uploadHistory(false);
		} else if (forecastParamsCheckBox.isChecked()) {
		  historyUploadIdle = false;
		  DatabaseManager.getInstance("osssq").submitAction(
            new OfflineUploadSubmitHandler(this));
		}

		if (forecastFilterCheckBox.isChecked()) {
			// 上传预测筛选
		  filterUploadIdle  = false;
		  DatabaseManager.getInstance("osssq").submitAction(
            new OfflineUploadFilterHandler(this));
		}
	}

	/**
	 * 在必要的上传完毕之后，结束本页并显示与原因相对应的页面
	 */
	final void finishIfUploaded() {
	  /*
	   * 两项上传都完成后才结束本页
	   */
	  if (!(historyUploadIdle && filterUploadIdle))
	    return;
    // Reached only when both flags are idle; for example, with history done but the filter still
    // uploading, the method returns early above. A non-empty filePath, which holds the upload
    // error text, is shown as a toast before closing.
    if (!StringUtils.isEmpty(filePath))
      CommonUtils2.showToast(filePath);
    if (progressBar != null)
      progressBar.setVisibility(View.GONE);
    Bundle bundle = getIntent().getExtras();
    boolean isSystemConfig = false;
    if (bundle != null) {
      if (bundle.containsKey(systemConfigKey))
        isSystemConfig = bundle.getBoolean(systemConfigKey, false);
    }
    // The caller gets RESULT_UPLOADED on this path. The exit animation is set after finish and
    // mirrors the entry: out the top normally, out to the right when opened from system settings.
    setResult(RESULT_UPLOADED);
    finish();
    if (!isSystemConfig) {
      overridePendingTransition(R.anim.out_stay, R.anim.slide_out_top);
    } else {
      overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
	}

	/**
	 * 上传预测记录
	 * @param  needParams 是否需要上传预测参数
	 */
	private void uploadHistory(boolean needParams) {
	  // Runs the plan upload through the osssq DatabaseManager like the other jobs; needParams
	  // tells the handler to include the forecast parameters.
	  DatabaseManager.getInstance("osssq").submitAction(
          new OfflineUploadPlanHandler(this, needParams));
	}

	/**
	 * Back closes the screen without calling super or setResult, so the caller sees the default
	 * RESULT_CANCELED rather than RESULT_UPLOADED; the exit animation follows the same
	 * system-settings rule as finishIfUploaded.
	 */
	@Override
	public void onBackPressed() {
		Bundle bundle = getIntent().getExtras();
		boolean isSystemConfig = false;
		if (bundle != null) {
		  if (bundle.containsKey(systemConfigKey))
		    isSystemConfig = bundle.getBoolean(systemConfigKey, false);
		}
		finish();
		if (!isSystemConfig){
		  overridePendingTransition(R.anim.out_stay, R.anim.slide_out_top);
		} else {
		  overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		}
	}
}
