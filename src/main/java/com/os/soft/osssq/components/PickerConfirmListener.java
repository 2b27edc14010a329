/*
 * Handles confirmation in the picker's wheel dialog: it closes the dialog and, when the chosen
 * result is non-empty, shows that result as the edit text's text.
 */
package com.os.soft.osssq.components;

import android.view.View;

import app.common2.StringUtils;
import app.config2.LotteryEnums;

import com.os.soft.osssq.pojo.ForecastFilterDetail;

class PickerConfirmListener implements View.OnClickListener {
	final PickerTouchListener parent;

	PickerConfirmListener(PickerTouchListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		// The dialog is created lazily by PickerTouchListener, so it can still be null here.
		if ( parent.picker.doubleTapListener != null ) {
			//	收尾
			parent.picker.doubleTapListener.dismiss();

			//	更新显示数据
			if ( !StringUtils.isEmpty(parent.picker.doubleTapListener.getResult()) ) {
				new ForecastFilterDetail().setLeft(LotteryEnums.BetType.fromDescription(parent.picker.doubleTapListener.getResult()));

				parent.picker.setText(parent.picker.doubleTapListener.getResult());
			}
		}
	}
}
