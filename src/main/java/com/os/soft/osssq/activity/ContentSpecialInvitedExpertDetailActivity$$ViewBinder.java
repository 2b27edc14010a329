/*
 * Wires the expert detail activity's fields to views in its layout and releases them again. bind
 * looks up each of ten ids in source, checks the view's type and stores it in the matching
 * package-private field on target. unbind sets the same ten fields back to null.
 * ButterKnife.bind(this) in the activity is what reaches bind, so the fields are usable only after
 * that call.
 */
package com.os.soft.osssq.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.RoundImageView;

public class ContentSpecialInvitedExpertDetailActivity$$ViewBinder<T extends ContentSpecialInvitedExpertDetailActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView throws if the id is absent from source, and castView throws if the view
		// is not of the field's type; the quoted field name is used only in those error messages.
		target.mAvatar = (RoundImageView) finder.castView((View) finder.findRequiredView(source, R.id.expert_recommend_avatar, "field 'mAvatar'"), R.id.expert_recommend_avatar, "field 'mAvatar'");
		target.mExpertNickName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.expert_recommend_expert_nick_name, "field 'mExpertNickName'"), R.id.expert_recommend_expert_nick_name, "field 'mExpertNickName'");
		target.mAvatarContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.expert_recommend_avatar_container, "field 'mAvatarContainer'"), R.id.expert_recommend_avatar_container, "field 'mAvatarContainer'");
		target.mReason = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.expert_recommend_reason, "field 'mReason'"), R.id.expert_recommend_reason, "field 'mReason'");
		target.mExpertWritingsIndicator = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.expert_recommend_expert_writings_indicator, "field 'mExpertWritingsIndicator'"), R.id.expert_recommend_expert_writings_indicator, "field 'mExpertWritingsIndicator'");
		target.mExpertIntroIndicator = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.expert_recommend_expert_intro_indicator, "field 'mExpertIntroIndicator'"), R.id.expert_recommend_expert_intro_indicator, "field 'mExpertIntroIndicator'");
		target.mExpertIntro = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.expert_recommend_expert_intro, "field 'mExpertIntro'"), R.id.expert_recommend_expert_intro, "field 'mExpertIntro'");
		target.mExpertWritingsContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.expert_recommend_expert_writings_container, "field 'mExpertWritingsContainer'"), R.id.expert_recommend_expert_writings_container, "field 'mExpertWritingsContainer'");
		target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.expert_recommend_progress_bar, "field 'progressBar'"), R.id.expert_recommend_progress_bar, "field 'progressBar'");
		target.progressBarContainer = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.expert_recommend_progress_bar_container, "field 'progressBarContainer'"), R.id.expert_recommend_progress_bar_container, "field 'progressBarContainer'");
	}

	@Override
	public void unbind(T target) {
		// Clears exactly the fields that bind set, so the target no longer holds references to its
		// views.
		target.mAvatar = null;
		target.mExpertNickName = null;
		target.mAvatarContainer = null;
		target.mReason = null;
		target.mExpertWritingsIndicator = null;
		target.mExpertIntroIndicator = null;
		target.mExpertIntro = null;
		target.mExpertWritingsContainer = null;
		target.progressBar = null;
		target.progressBarContainer = null;
	}
}
