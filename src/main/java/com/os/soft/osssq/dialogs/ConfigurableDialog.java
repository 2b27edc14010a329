/*
 * Shows a message dialog with an optional icon and two buttons, set up through the nested Builder.
 * Builder collects the values, and create copies them into final fields. The layout is inflated,
 * bound and styled only when show runs, so the bound views are null before then. Either button
 * first runs its optional listener and then dismisses the dialog.
 */
package com.os.soft.osssq.dialogs;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Objects;
import app.config2.ConfigIds;
import app.common2.ScreenAdapter;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.utils.LotteryViewStyler;

public class ConfigurableDialog extends BaseDialog {

    @Bind(R.id.dialog_configurable_content)
    TextView mContent;
    @Bind(R.id.dialog_configurable_negative_btn)
    Button mNegativeBtn;
    @Bind(R.id.dialog_configurable_positive_btn)
    Button mPositiveBtn;

    /**
     * 0 means no icon; applyStyle loads a drawable only for a non-zero id.
     */
    private final int iconRes;
    private final String content;
    private final String negativeText;
    private final String positiveText;
    private final View.OnClickListener negativeListener;
    private final View.OnClickListener positiveListener;

    /**
     * Private, so instances come only from Builder.create.
     */
    private ConfigurableDialog(Activity context, Builder builder) {
        super(context);
        iconRes = builder.iconRes;
        content = builder.content;
        negativeText = builder.negativeText;
        positiveText = builder.positiveText;
        negativeListener = builder.negativeListener;
        positiveListener = builder.positiveListener;
    }

    @Override
    public void show() {
        // Layout, binding, styling and texts happen here rather than in the constructor. The views
        // must be bound before applyStyle and setupDefaults use them.
        applyLayout(R.layout.lt_dialog_configuable);
        ButterKnife.bind(this, getDialogContainer());
        applyStyle();
        setupDefaults();
        super.show();
    }

    @OnClick(R.id.dialog_configurable_negative_btn)
    public void onNegativeBtnClick(View v) {
        // The caller's listener runs before dismissal, so it can still read the dialog's views; if
        // the listener throws, the dialog is not dismissed.
        if (negativeListener != null)
            negativeListener.onClick(v);
        dismissNow();
    }

    @OnClick(R.id.dialog_configurable_positive_btn)
    public void onPositiveBtnClick(View v) {
        if (positiveListener != null)
            positiveListener.onClick(v);
        dismissNow();
    }

    /**
     * Content is set as given. A button keeps the layout's own label when its text is null or
     * empty, which is the Builder default.
     */
    private void setupDefaults() {
        mContent.setText(content);
        if (!TextUtils.isEmpty(negativeText))
            mNegativeBtn.setText(negativeText);
        if (!TextUtils.isEmpty(positiveText))
            mPositiveBtn.setText(positiveText);
    }

    private void applyStyle() {
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
        // The icon is drawn 100 units square after screen scaling, to the left of the text;
        // setCompoundDrawables needs these bounds set.
        if (iconRes != 0) {
            Drawable d = activity.getResources().getDrawable(iconRes);
            int size = ScreenAdapter.getInstanceCached().scaleInt(100);
            d.setBounds(0, 0, size, size);
            mContent.setCompoundDrawables(d, null, null, null);
            mContent.setCompoundDrawablePadding(ConfigIds.getPadding16());
        }
        ((ViewGroup.MarginLayoutParams) mContent.getLayoutParams()).topMargin = ScreenAdapter.getInstanceCached().scaleInt(56);
        ((ViewGroup.MarginLayoutParams) mContent.getLayoutParams()).bottomMargin = ScreenAdapter.getInstanceCached().scaleInt(56);
        ((ViewGroup.MarginLayoutParams) mContent.getLayoutParams()).leftMargin = ConfigIds.getSpacing24();
        ((ViewGroup.MarginLayoutParams) mContent.getLayoutParams()).rightMargin = ConfigIds.getSpacing24();
        LotteryViewStyler.styleDialogPositiveButton(activity, mNegativeBtn);
        LotteryViewStyler.styleDialogPositiveButton(activity, mPositiveBtn);
    }

    /**
     * Collects dialog settings through chainable setters. The defaults are no icon, empty texts
     * and no listeners.
     */
    public static class Builder {
        private int iconRes = 0;
        private String content = "";
        private String negativeText = "";
        private String positiveText = "";
        private View.OnClickListener negativeListener = null;
        private View.OnClickListener positiveListener = null;
        private final Activity activity;

        public Builder(Activity context) {
            // A null activity fails here at once, not later when strings or the dialog are
            // created.
            activity = Objects.requireNonNull(context);
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * The resource string is resolved right away with the builder's activity; a later
         * setContent call replaces it.
         */
        public Builder setContentRes(int resId) {
            return setContent(activity.getString(resId));
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setNegativeTextRes(int resId) {
            return setNegativeText(activity.getString(resId));
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setPositiveTextRes(int resId) {
            return setPositiveText(activity.getString(resId));
        }

        public Builder setNegativeListener(View.OnClickListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        public Builder setPositiveListener(View.OnClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        /**
         * Each call builds a new dialog from the builder's current values, so the builder can be
         * used again.
         */
        public ConfigurableDialog create() {
            return new ConfigurableDialog(activity, this);
        }

        /**
         * Builds and shows in one step; the dialog object is not returned to the caller.
         */
        public void showDialog() {
            create().show();
        }
    }
}
