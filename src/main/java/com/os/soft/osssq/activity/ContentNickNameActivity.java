/*
 * Lets the user edit their nickname. onCreate adds the title fragment, finds the edit box and
 * progress bar, styles them, attaches cancel and save callbacks to the title buttons, then fills
 * the box from the cached current user. The screen slides in from the top and, in finish, slides
 * back out the top.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.UserCache;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;
import app.config2.ConfigIds;

/**
 * 昵称修改页面
 */
public class ContentNickNameActivity extends OSSsqBaseActivity {

	/**
	 * 昵称编辑框
	 */
	 EditText nicknameEdit;
	 ProgressBar progressBar;
	
	/**
	 * 标题
	 */
	private TitleFragment titleFragment;
	
	@Override
	protected View createContentView() {
		return inflateView(R.layout.lt_page_nickname);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initViews();
		applyLayout();
		setupListeners();
		loadNickname();
	}

	/**
	 * 绑定视图
	 */
	private void initViews() {
		// The enter animation is set during onCreate, so it replaces the default transition for
		// opening this screen.
		overridePendingTransition(R.anim.slide_in_top, R.anim.out_stay);
		titleFragment  = new TitleFragment();
		addFragment(R.id.nickname_title, titleFragment);
		nicknameEdit = (EditText) findViewById(R.id.nickname_edt);
		progressBar = (ProgressBar) findViewById(R.id.nickname_progressBar);
	}

	/**
	 * 应用布局要求
	 */
	private void applyLayout() {
	  int stdPadding = ConfigIds.getPadding24();
		titleFragment.setTitle(getResources().getString(R.string.page_nickname));
		titleFragment.setRightButtonVisible(true);
		nicknameEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
		nicknameEdit.setPadding(stdPadding, stdPadding, stdPadding, stdPadding);
		((ViewGroup.MarginLayoutParams) nicknameEdit.getLayoutParams()).topMargin = stdPadding;
		LotteryViewStyler.styleLargeProgressBar(progressBar);
	}

	/**
	 * 填充当前昵称
	 */
	private void loadNickname() {
		nicknameEdit.setText(UserCache.getCurrentUser().getNickname());
		// Puts the cursor after the last character, so typing adds to the end of the current
		// nickname.
		nicknameEdit.setSelection(nicknameEdit.getText().length());
	}

	/**
	 * 设置监听器
	 */
	private void setupListeners() {
		titleFragment.setLeftButtonListener(new NicknameCancelButtonCallback(this));
		titleFragment.setRightButtonListener(new NicknameSaveButtonCallback(this));
	}

	@Override
	public void finish() {
		super.finish();
		// The exit animation is set right after super.finish so that it applies to this close;
		// every call to finish uses it.
		overridePendingTransition(R.anim.out_stay, R.anim.slide_out_top);
	}

}
