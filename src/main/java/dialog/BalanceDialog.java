package dialog;

import android.app.Activity;
import android.view.View;

/**
 * CenteredDialog placed by a gravity (e.g. Gravity.BOTTOM for a bottom sheet) whose content is a
 * View built in code instead of a layout id.
 */
public class BalanceDialog extends CenteredDialog {

	public BalanceDialog(Activity activity) {
		super(activity);
	}

	public void setDialogGravity(int gravity) {
		this.dialogGravity = gravity;
	}

	public void setLayoutContainer(View content) {
		getDialogContainer().removeAllViews();
		getDialogContainer().addView(content);
	}
}
