/*
 * Binds OperationBar's three view fields: bind finds each required view by id in the source, casts
 * it to the field's type and assigns it, and unbind sets the same fields back to null. The
 * description string names the field in ButterKnife's error when a view is missing.
 */
package com.os.soft.osssq.components;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelrimex.lottery.R;

public class OperationBar$$ViewBinder<T extends OperationBar> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.operationBar_leftButton, "field 'mNegativeBtn'");
		target.mNegativeBtn = finder.castView(view, R.id.operationBar_leftButton, "field 'mNegativeBtn'");
		view = finder.findRequiredView(source, R.id.operationBar_rightButton, "field 'mPositiveBtn'");
		target.mPositiveBtn = finder.castView(view, R.id.operationBar_rightButton, "field 'mPositiveBtn'");
		view = finder.findRequiredView(source, R.id.operationBar_betinfo, "field 'mBetInfoView'");
		target.mBetInfoView = finder.castView(view, R.id.operationBar_betinfo, "field 'mBetInfoView'");
	}

	/**
	 * Clears the references so the target no longer holds the inflated views.
	 */
	@Override public void unbind(T target) {
		target.mNegativeBtn = null;
		target.mPositiveBtn = null;
		target.mBetInfoView = null;
	}
}
