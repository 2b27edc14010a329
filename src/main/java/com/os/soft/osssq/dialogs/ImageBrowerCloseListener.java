/*
 * Dismisses the dialog returned by ImageBrower.getDialog() on every click, with no click-interval
 * guard.
 */
package com.os.soft.osssq.dialogs;

import android.view.View;

class ImageBrowerCloseListener implements View.OnClickListener
{

	final ImageBrower brower;

	ImageBrowerCloseListener(ImageBrower brower)
	{
		this.brower = brower;
	}

	@Override
	public void onClick(View view)
	{
		brower.getDialog().dismiss();
	}
}
