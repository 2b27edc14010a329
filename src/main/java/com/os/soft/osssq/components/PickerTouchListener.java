/*
 * Opens the picker's wheel dialog on touch-down, building it on first use and reusing that same
 * dialog afterwards.
 */
package com.os.soft.osssq.components;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class PickerTouchListener implements View.OnTouchListener {
	final ValuePickableEditText picker;

	PickerTouchListener(ValuePickableEditText picker) {
		this.picker = picker;
	}

	/** 单击时触发对话框 */
	@Override
	public boolean onTouch(View v, MotionEvent e) {
		if ( MotionEvent.ACTION_DOWN == e.getAction() ) {
			//	判断事件
			//防止不必要地重复双击
			if ( (System.currentTimeMillis() - picker.pickTime) > 500 ) {
				picker.requestFocus();

				//	输出对话框
				picker.pickTime = System.currentTimeMillis();

				if ( picker.choices == null ) {
					Log.e("选择框控件出错", "没有数据无法初始化对话框！");
				} 
				else {
					if ( picker.doubleTapListener == null ) {
						picker.doubleTapListener = new WheelPickerDialog(picker.mode, picker,
								picker.choices,
								new PickerConfirmListener(this));
					}

					picker.doubleTapListener.show();
				}
			}
		}

		// Returning true consumes every touch event, including moves and ups that the handler
		// ignores.
		return true;
	}
}
