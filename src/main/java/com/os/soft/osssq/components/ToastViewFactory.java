/*
 * Builds the custom toast layout with the message placed in its content TextView, padded equally
 * on all four sides.
 */
package com.os.soft.osssq.components;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.common2.CommonUtils2;
import app.common2.ScreenAdapter;

import com.pelrimex.lottery.R;

/**
 * Toast提示视图构造工厂
 */
public class ToastViewFactory implements CommonUtils2.ToastViewFactory {
	@Override
	public View createToastView(String message, Context context) {
		View v = View.inflate(context, R.layout.common_toast, null);

		TextView tv = (TextView)v.findViewById(R.id.common_toast_content);
		tv.setText(message);

		// The 30 is scaled by ScreenAdapter's cached instance rather than used as raw pixels.
		int padding = ScreenAdapter.getInstanceCached().scaleInt(30);

		tv.setPadding(padding, padding, padding, padding);

		return v;
	}
}
