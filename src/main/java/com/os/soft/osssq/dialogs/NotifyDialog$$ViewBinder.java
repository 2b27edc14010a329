/*
 * ButterKnife binder for NotifyDialog. bind looks up the confirm button, title and message views
 * in the source, assigns them to the target's fields and attaches the confirm click handler.
 * unbind clears the fields again.
 */
package com.os.soft.osssq.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class NotifyDialog$$ViewBinder<T extends NotifyDialog> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		// findRequiredView throws if the id is absent, and the description string names the field
		// and method in that error.
		view = finder.findRequiredView(source, R.id.dialog_notify_confirm_btn, "field 'mConfirmBtn' and method 'onConfirmBtnClick'");
		target.mConfirmBtn = finder.castView(view, R.id.dialog_notify_confirm_btn, "field 'mConfirmBtn'");
		// The listener is attached to the found view, so a click calls target.onConfirmBtnClick.
		view.setOnClickListener(new NotifyConfirmClickListener(this, target));
		view = finder.findRequiredView(source, R.id.dialog_notify_title, "field 'mTitleView'");
		target.mTitleView = finder.castView(view, R.id.dialog_notify_title, "field 'mTitleView'");
		view = finder.findRequiredView(source, R.id.dialog_notify_message, "field 'mContentView'");
		target.mContentView = finder.castView(view, R.id.dialog_notify_message, "field 'mContentView'");
	}

	@Override
	public void unbind(T target)
	{
		// After unbind, the target's view fields are null until bind runs again.
		target.mConfirmBtn = null;
		target.mTitleView = null;
		target.mContentView = null;
	}
}
