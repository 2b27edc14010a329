/*
 * Pay handler for the fix dialog. After an 800 ms click guard it packs the dialog's number pool,
 * count, plan name and unit price into a Bundle. It then starts ContentUnlockActivity for a result
 * on the dialog's activity with request code REQUEST_FIX and dismisses the dialog.
 */
package com.os.soft.osssq.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.os.soft.osssq.activity.ContentPelrimex1772Activity;
import com.os.soft.osssq.activity.ContentUnlockActivity;
import app.common2.ActivityUtils;

import java.util.ArrayList;

class FixPlanPayClickListener implements View.OnClickListener
{

	final My1772PlanFixDialog dialog;
	private long lastClickTime;

	FixPlanPayClickListener(My1772PlanFixDialog dialog)
	{
		this.dialog = dialog;
		this.lastClickTime = 0;
	}

	public void onClick(View v)
	{
		if (System.currentTimeMillis() - this.lastClickTime >= 800)
		{
			lastClickTime = System.currentTimeMillis();
			// The single numberPool object is wrapped in a one-element ArrayList stored under
			// UnlockFixNumberKey, and that element must be serializable for the extras to be
			// written.
			ArrayList<Object> fixNumberList = new ArrayList<Object>();
			fixNumberList.add(dialog.numberPool);

			Bundle bundle = new Bundle();
			// The pay goal is sent as an enum ordinal, so reordering PayGoal changes what the
			// receiver reads.
			bundle.putInt("payGoalKey", ContentUnlockActivity.PayGoal.Fix1772Plan.ordinal());
			bundle.putSerializable("UnlockFixNumberKey", fixNumberList);
			bundle.putInt("FixNumberCountKey", dialog.count);
			bundle.putString("UnLockFix1772IssueKey", dialog.planName);
			bundle.putFloat("Plan1772PriceKey", dialog.unitPrice);

			// The result goes back to dialog.activity under REQUEST_FIX. The dialog is dismissed
			// only after the activity is started.
			dialog.activity.startActivityForResult(new Intent(dialog.activity, ContentUnlockActivity.class).putExtras(bundle), ContentPelrimex1772Activity.REQUEST_FIX);

			dialog.getDialog().dismiss();
		}
	}
}
