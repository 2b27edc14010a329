/*
 * Shows one invited expert's profile. A caller uses start to pass an ExpertInfo in the intent, and
 * onCreate reads it back. onCreate then binds and sizes the views and requests fresh details from
 * the server while a progress overlay is visible. bindExpert fills the avatar, nickname, title,
 * introduction and one clickable row per article. The pending request is kept in a field so
 * onDestroy can cancel it.
 */
package com.os.soft.osssq.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.RoundImageView;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.ExpertArticle;
import com.os.soft.osssq.pojo.ExpertInfo;
import com.os.soft.osssq.utils.DimenUtils;
import com.os.soft.osssq.utils.ImageLoaderUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;
import com.os.soft.osssq.utils.ViewFinders;
import config.AppConfig;
import app.account.OSAuthManager;
import app.common2.StringUtils;
import app.config2.ConfigIds;

public class ContentSpecialInvitedExpertDetailActivity extends OSSsqBaseActivity {
	ExpertInfo expert;
	/**
	 * The in-flight Volley request, kept so onDestroy can cancel it; it is replaced each time
	 * loadExpert runs.
	 */
	private Request request;
	@Bind(R.id.expert_recommend_avatar)
	RoundImageView mAvatar;
	@Bind(R.id.expert_recommend_expert_nick_name)
	TextView mExpertNickName;
	@Bind(R.id.expert_recommend_avatar_container)
	RelativeLayout mAvatarContainer;
	@Bind(R.id.expert_recommend_reason)
	TextView mReason;
	@Bind(R.id.expert_recommend_expert_writings_indicator)
	TextView mExpertWritingsIndicator;
	@Bind(R.id.expert_recommend_expert_intro_indicator)
	TextView mExpertIntroIndicator;
	@Bind(R.id.expert_recommend_expert_intro)
	TextView mExpertIntro;
	@Bind(R.id.expert_recommend_expert_writings_container)
	LinearLayout mExpertWritingsContainer;
	@Bind(R.id.expert_recommend_progress_bar)
	ProgressBar progressBar;
	@Bind(R.id.expert_recommend_progress_bar_container)
	ViewGroup progressBarContainer;

	@Override
	protected View createContentView() {
		return inflateView(R.layout.lt_page_expert_recommand);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extra is read before super.onCreate, so expert is already set while the base class's
		// onCreate runs.
		expert = (ExpertInfo) getIntent().getSerializableExtra(ExpertInfo.class.getName());
		super.onCreate(savedInstanceState);
		// Binding must come before applyLayoutParams and loadExpert, which use the annotated
		// fields; before this call they are null.
		ButterKnife.bind(this);
		setupTitle();
		applyLayoutParams();
		// Precondition: the intent must carry the ExpertInfo extra, as start provides it, because
		// loadExpert calls a method on it.
		loadExpert(expert);
	}

	@Override
	protected void onDestroy() {
		// Cancelling keeps Volley from delivering a response to the listeners of a destroyed
		// activity.
		if (request != null) {
			request.cancel();
		}
		super.onDestroy();
	}

	public static void start(Context context, ExpertInfo expertInfo) {
		Intent intent = new Intent(context, ContentSpecialInvitedExpertDetailActivity.class);
		// The key is the class name of ExpertInfo, the same key onCreate reads with
		// getSerializableExtra.
		intent.putExtra(ExpertInfo.class.getName(), expertInfo);
		context.startActivity(intent);
	}

	private void loadExpert(ExpertInfo expert) {
		progressBarContainer.setVisibility(View.VISIBLE);
		// The request is keyed by the expert's username; the overlay made visible above is not
		// hidden here, and both listeners receive this activity.
		request = SsqApi.requestExpertDetailInfo(expert.getUsername(), new ExpertInfoResponseListener(this), new ExpertInfoErrorListener(this));
	}

	void bindExpert(ExpertInfo expert) {
        mAvatar.setDefaultImageResId(R.drawable.lt_user_img);
        mAvatar.setErrorImageResId(R.drawable.lt_user_img);
        // The loader key is the only difference between the branches: the current user's own
        // profile uses the Mine loader, any other expert the Expert loader. Both pass an empty URL
        // when the image field is empty, with the default and error image ids set just before.
        if (expert.getUsername().equals(OSAuthManager.getCurrentUser().getUserName())) {
            mAvatar.setImageUrl(StringUtils.isEmpty(expert.getImage()) ? "" : expert.getImageUrl(),
                    ImageLoaderUtils.getLoaderByKey(AppConfig.appContext, "imageLoaderKey_Mine"));
        } else {
            mAvatar.setImageUrl(StringUtils.isEmpty(expert.getImage()) ? "" : expert.getImageUrl(),
                    ImageLoaderUtils.getLoaderByKey(AppConfig.appContext, "imageLoaderKey_Expert"));
        }
		mExpertNickName.setText(expert.getNickname());
		mReason.setText(expert.getExpertDetail().getTitle());
		mExpertIntro.setText(expert.getExpertDetail().getContent());
		// With no articles the indicator is hidden and the container is left untouched; otherwise
		// the container is emptied before refilling, so binding twice does not duplicate rows.
		if (expert.getExpertArticles().isEmpty()) {
			mExpertWritingsIndicator.setVisibility(View.GONE);
		} else {
			mExpertWritingsIndicator.setVisibility(View.VISIBLE);
			mExpertWritingsContainer.removeAllViews();
			for (ExpertArticle expertArticle : expert.getExpertArticles()) {
				mExpertWritingsContainer.addView(createArticleView(expertArticle));
			}
		}
	}

	private TextView createArticleView(final ExpertArticle expertArticle) {
		// Inflating with a null parent means layout params from the row's XML root are not
		// applied; addView in bindExpert supplies the container's defaults.
		TextView textView = (TextView) View.inflate(ContentSpecialInvitedExpertDetailActivity.this, R.layout.view_expert_artical, null);
		textView.setText(expertArticle.getName());
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
		textView.setOnClickListener(new ArticleClickListener(this, expertArticle));
		// Padding is 30 units scaled by DimenUtils, the same on all four sides.
		int padding = DimenUtils.getScaledSize(30);
		textView.setPadding(padding, padding, padding, padding);
		Drawable drawable = getResources().getDrawable(R.drawable.indicator_arrow);
		// setCompoundDrawables uses the drawable's bounds as given, so they must be set first; the
		// arrow is drawn on the right at 15 by 28 scaled units.
		drawable.setBounds(0, 0, DimenUtils.getScaledSize(15), DimenUtils.getScaledSize(28));
		textView.setCompoundDrawables(null, null, drawable, null);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		return textView;
	}

	private void applyLayoutParams() {
		ViewFinders.view().margins(0, 40, 0, 60).applyChecked(mAvatarContainer);
		ViewFinders.view().width(90).height(90).applyChecked(mAvatar);
		ViewFinders.textView().textSize(28).marginTop(10).applyChecked(mExpertNickName);
		ViewFinders.textView().textSize(30).paddingAll(20).applyChecked(mExpertWritingsIndicator);
		ViewFinders.textView().textSize(34).marginLeft(20).marginRight(20).marginTop(20).paddingAll(20).backgroundResource(R.drawable.expert_forecast_detail_plan_explain_indicator_bg).applyChecked(mExpertIntroIndicator);
		ViewFinders.textView().textSize(28).paddingAll(20).marginBottom(20).marginLeft(20).marginRight(20).backgroundResource(R.drawable.expert_forecast_detail_plan_explain_content_bg).applyChecked(mExpertIntro);
		LotteryViewStyler.styleLargeProgressBar(progressBar);
		// Workaround to support for lower api level
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Divider methods on LinearLayout exist only from Honeycomb on, so older devices show
			// the article list without dividers.
			mExpertWritingsContainer.setDividerDrawable(new ThinColorDrawable(this, getResources().getColor(R.color.border_common)));
			mExpertWritingsContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_END);
		}
	}

	private void setupTitle() {
		TitleFragment titleFragment = new TitleFragment();
		titleFragment.setLeftButtonVisible(true);
		titleFragment.setRightButtonVisible(true);
		titleFragment.setTitle(getString(R.string.recommend_title));
		// The right title button hands control to TitleButtonCallback with this activity.
		titleFragment.setRightButtonListener(new TitleButtonCallback(this));
		addFragment(R.id.expert_recommend_title, titleFragment);
	}
}
