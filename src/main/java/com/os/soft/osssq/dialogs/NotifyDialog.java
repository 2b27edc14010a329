/*
 * Message dialog with a title, content text and one confirm button, configured through the nested
 * Builder. Builder.create passes its settings to the private constructor. show then applies the
 * layout, binds views with ButterKnife, sizes and fills them, and only then shows the dialog. A
 * confirm click calls the optional listener and dismisses the dialog.
 */
package com.os.soft.osssq.dialogs;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrimex.lottery.R;
import config.DimenConfig;
import java.util.Objects;
import com.os.soft.osssq.utils.LotteryViewStyler;
import app.common2.ScreenAdapter;

/**
 * 消息类对话框，请使用Builder来构建实例
 */
public class NotifyDialog extends BaseDialog
{
	private final String title;// 标题
	private final String content;// 内容
	/**
	 * May be null; a confirm click then only dismisses the dialog.
	 */
	private final OnClickListener clickListener;
	private final String confirmText;// 确认按钮文本

	@Bind(R.id.dialog_notify_confirm_btn)
	Button mConfirmBtn;
	@Bind(R.id.dialog_notify_title)
	TextView mTitleView;
	@Bind(R.id.dialog_notify_message)
	TextView mContentView;

	public static class Builder
	{
		private final Activity activity;
		/**
		 * Empty defaults hide the title view and leave the confirm button with its layout text.
		 */
		private String title = ""; // 标题
		private String content = ""; // 内容
		private OnClickListener listener = null;
		private String confirmText = ""; // 确认按钮文本

		public Builder(Activity host)
		{
			// A null host fails here with NullPointerException instead of later in getString or
			// show.
			this.activity = Objects.requireNonNull(host);
		}

		public Builder setTitle(String title)
		{
			this.title = title;
			return this;
		}

		public Builder setTitleRes(int res)
		{
			// The resource is resolved immediately with the activity, so the dialog stores the
			// resolved string.
			String title = activity.getString(res);
			return setTitle(title);
		}

		/**
		 * 设置内容
		 */
		public Builder setContent(String content)
		{
			this.content = content;
			return this;
		}

		/**
		 * 设置内容
		 */
		public Builder setContentRes(int res)
		{
			String content = activity.getString(res);
			return setContent(content);
		}

		/**
		 * 设置确认按钮文字
		 */
		public Builder setConfirmText(String confirmText)
		{
			this.confirmText = confirmText;
			return this;
		}

		/**
		 * 设置确认按钮文字
		 */
		public Builder setConfirmTextRes(int res)
		{
			String text = activity.getString(res);
			return setConfirmText(text);
		}

		/**
		 * 设置确认按钮点击监听
		 */
		public Builder setClickListener(OnClickListener listener)
		{
			this.listener = listener;
			return this;
		}

		public NotifyDialog create()
		{
			// Only a null content is rejected, as after setContent(null); the default "" passes.
			Objects.requireNonNull(content, "");

			NotifyDialog instance = new NotifyDialog(activity, this);
			return instance;
		}

		public void show()
		{
			// Each call builds and shows a new dialog.
			create().show();
		}
	}

	/**
	 * Only Builder.create calls this, so all fields come from a Builder.
	 */
	private NotifyDialog(Activity host, Builder builder)
	{
		super(host);
		this.title = builder.title;
		// The null check is repeated here, so a null content always fails before show.
		this.content = Objects.requireNonNull(builder.content);
		this.clickListener = builder.listener;
		this.confirmText = builder.confirmText;
	}

	@OnClick(R.id.dialog_notify_confirm_btn)
	public void onConfirmBtnClick(View btnView)
	{
		// The caller's listener runs first. If it throws, dismiss is never reached.
		if (clickListener != null)
		{
			clickListener.onClick(btnView);
		}

		dismiss();
	}

	@Override
	public void show()
	{
		// The view fields are null until ButterKnife.bind runs here, so setupDefaults and
		// fillViews must come after it.
		applyLayout(R.layout.lt_dialog_notify);
		ButterKnife.bind(this, getDialogContainer());

		setupDefaults();
		fillViews();

		// The base show runs last, after the views have their sizes and text.
		super.show();
	}

	private void fillViews()
	{
		// An empty or null title is not written; setupDefaults has already hidden the title view
		// in that case.
		if (!TextUtils.isEmpty(title))
		{
			mTitleView.setText(title);
		}

		mContentView.setText(content);
		// An empty confirm text keeps the button label from the layout.
		if (!TextUtils.isEmpty(confirmText))
		{
			mConfirmBtn.setText(confirmText);
		}
	}

	/**
	 * 注意：必须先给变量赋值，才能调用此方法
	 */
	void setupDefaults()
	{
		// The message ScrollView gets scaled vertical margins of 56 design units and side margins
		// from DimenConfig.
		ScrollView scrollView = (ScrollView) getDialogContainer().findViewById(R.id.dialog_notify_messageContainer);
		((MarginLayoutParams) scrollView.getLayoutParams()).topMargin = ScreenAdapter
				.getInstanceCached().scaleInt(56);
		((MarginLayoutParams) scrollView.getLayoutParams()).bottomMargin = ScreenAdapter
				.getInstanceCached().scaleInt(56);

		((MarginLayoutParams) scrollView.getLayoutParams()).leftMargin = DimenConfig.getSideMargin();
		((MarginLayoutParams) scrollView.getLayoutParams()).rightMargin = DimenConfig.getSideMargin();

		mContentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenConfig.getContentTextSize());
		mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenConfig.getTitleTextSize());

		LotteryViewStyler.styleDialogPositiveButton(activity, mConfirmBtn);
		// The title is decided here from the field value, which is why the fields must be assigned
		// before this method runs.
		mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
	}

}
