package com.os.soft.osssq.dialogs;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.LotteryViewStyler;

import java.util.Objects;
import config.DimenConfig;

public class NotifyDialog2 extends BaseDialog {

    public NotifyDialog2(final Activity activity) {
        super(activity);

        // This must come before styleViews, which looks up views inside this layout.
        applyLayout(R.layout.lt_dialog_notify);

        styleViews();
    }

    /**
     * Returns this for chaining and can be called again to replace the text.
     */
    public NotifyDialog2 setMessage(final String message) {
        final TextView messageView = (TextView) getDialogContainer().findViewById(R.id.dialog_notify_message);
        // The message goes through Objects.requireNonNull before display.
        final String actualMessage = Objects.requireNonNull(message);
        messageView.setText(actualMessage);
        return this;
    }

    public NotifyDialog2 setOkListener(final View.OnClickListener okListener) {
        // Null is rejected with a NullPointerException before the button is touched, so
        // NotifyOkListener never holds a null callback.
        Objects.requireNonNull(okListener);
        final View confirmButton = getDialogContainer().findViewById(R.id.dialog_notify_confirm_btn);
        // Each call installs a new NotifyOkListener, which replaces the previous one on the
        // button.
        confirmButton.setOnClickListener(new NotifyOkListener(this, okListener));
        return this;
    }

    /**
     * Resources come from activity, inherited from the base dialog.
     */
    private void styleViews() {
        final ScrollView messageContainer =
                (ScrollView) getDialogContainer().findViewById(R.id.dialog_notify_messageContainer);
        final TextView text = (TextView) getDialogContainer().findViewById(R.id.dialog_notify_message);
        final Button confirmButton = (Button) getDialogContainer().findViewById(R.id.dialog_notify_confirm_btn);

        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenConfig.getLargeTextSize());
        text.setTextColor(activity.getResources().getColor(R.color.text_yellow));
        LotteryViewStyler.styleDialogPositiveButton(activity, confirmButton);
        confirmButton.setTextColor(activity.getResources().getColorStateList(R.color.button_gray_text_selector));
        confirmButton.setText(activity.getResources().getString(R.string.page_boughtRecord_menu_delete));
        ((ViewGroup.MarginLayoutParams) messageContainer.getLayoutParams()).topMargin = DimenConfig.getMarginLarge();
        ((ViewGroup.MarginLayoutParams) messageContainer.getLayoutParams()).bottomMargin = DimenConfig.getMarginLarge();
        ((ViewGroup.MarginLayoutParams) messageContainer.getLayoutParams()).leftMargin = DimenConfig.getMarginLarge();
        ((ViewGroup.MarginLayoutParams) messageContainer.getLayoutParams()).rightMargin = DimenConfig.getMarginSmall();
    }
}
