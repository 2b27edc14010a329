package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A Dialog whose content is inflated from a layout id into the dialog container. Position, size,
 * centring and the mask behind it are set before show(); initialize() applies them to the window.
 */
public class CenteredDialog {

	public final Activity activity;
	private final Dialog dialog;
	private final FrameLayout dialogContainer;
	private boolean cancelOnTouchOutside = true;
	private boolean centerX = false;
	private boolean centerY = false;
	private boolean customWindowStyle = false;
	private float maskalpha = 0.5f;
	private Point size = null;
	private Point location = null;
	int dialogGravity = -1;

	public CenteredDialog(Activity activity) {
		this.activity = activity;
		dialogContainer = new FrameLayout(activity);
		dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(dialogContainer);
	}

	public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
		this.cancelOnTouchOutside = cancelOnTouchOutside;
	}

	public void setCenterX(boolean centerX) {
		this.centerX = centerX;
	}

	public void setCenterY(boolean centerY) {
		this.centerY = centerY;
	}

	/**
	 * true: the window has no frame or background of its own, only the layout's.
	 */
	public void setCustomWindowStyle(boolean customWindowStyle) {
		this.customWindowStyle = customWindowStyle;
	}

	/**
	 * Dim amount of the mask behind the dialog, 0 (none) to 1 (opaque).
	 */
	public void setMaskalpha(float maskalpha) {
		this.maskalpha = maskalpha;
	}

	/**
	 * x is the width and y the height; MATCH_PARENT and WRAP_CONTENT are allowed.
	 */
	public void setSize(Point size) {
		this.size = new Point(size);
		if (dialog.isShowing()) {
			initialize();
		}
	}

	public void setLocation(Point location) {
		this.location = new Point(location);
		if (dialog.isShowing()) {
			initialize();
		}
	}

	/**
	 * Inflates the layout into the dialog container at once, so its views can be looked up right
	 * after.
	 */
	public void setLayoutId(int layoutId) {
		dialogContainer.removeAllViews();
		LayoutInflater.from(activity).inflate(layoutId, dialogContainer, true);
	}

	public ViewGroup getDialogContainer() {
		return dialogContainer;
	}

	public Dialog getDialog() {
		return dialog;
	}

	public Context getContext() {
		return activity;
	}

	/**
	 * Applies the settings to the dialog's window.
	 */
	public void initialize() {
		dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
		Window window = dialog.getWindow();
		if (window == null) {
			return;
		}
		if (customWindowStyle || dialogGravity != -1) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		WindowManager.LayoutParams lp = window.getAttributes();
		if (dialogGravity != -1) {
			lp.gravity = dialogGravity;
		} else {
			lp.gravity = (centerX ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT)
					| (centerY ? Gravity.CENTER_VERTICAL : Gravity.TOP);
		}
		if (location != null) {
			lp.x = location.x;
			lp.y = location.y;
		}
		if (size != null) {
			lp.width = size.x;
			lp.height = size.y;
		}
		lp.dimAmount = maskalpha;
		window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		window.setAttributes(lp);
	}

	public void show() {
		initialize();
		if (!activity.isFinishing()) {
			dialog.show();
		}
	}

	public void dismiss() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
