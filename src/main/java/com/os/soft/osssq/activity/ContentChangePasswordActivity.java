/*
 * Lets the user set a first password or change an existing one, using one form with original, new
 * and confirm fields. onCreate picks the mode from whether the cached current user's password is
 * empty. That flag then selects the title in applyStyles, the labels, visible fields and text
 * watchers in configureInputMode, and the checks in getValidationError. The submit button starts
 * disabled, and text watchers attached to the edit fields react to typing. A click on the root
 * container goes to a keyboard-hiding listener, and getValidationError returns the first failing
 * message or null when every check passes.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.UserCache;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import app.config2.ConfigIds;
import touch.SimpleTextWatcher;

/**
 * 修改（设置）密码界面 实现步骤：1、填写原密码 。2、填写新密码，及密码确认. 3、修改密码按钮
 */
public class ContentChangePasswordActivity extends OSSsqBaseActivity {

    /** 原密码控件。 */
    EditText originalPasswordEdit;
    /** 新密码。 */
    EditText newPasswordEdit;
    /** 确认密码。 */
    EditText confirmPasswordEdit;
    /** 修改密码按钮。 */
    Button submitButton;
    /** 原密码。 */
    private LinearLayout originalPasswordContainer;
    /** 新密码。 */
    private LinearLayout newPasswordContainer;
    /** 确认密码。 */
    private LinearLayout confirmPasswordContainer;
    /** 标题 。 */
    private TitleFragment titleFragment;
    /** 控件组容器：内容。 */
    private LinearLayout containerBaseInput;
    /** 控件组容器：根。 */
    private LinearLayout rootContainer;
    /** 加载控件。 */
    ProgressBar progressBar;
    /** 新密码 标签控件TextView。 */
    private TextView newPasswordLabel;
    /** 设置密码 标识。 */
    boolean isSettingPassword = true;

    /**
     * These are two watcher objects. The first is attached in change mode to all three fields, and
     * the second in setting mode to the new and confirm fields only.
     */
    private SimpleTextWatcher passwordTextWatcher = new ChangePasswordWatcher(this);
    private SimpleTextWatcher confirmTextWatcher = new ChangePasswordSimpleWatcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mode is decided before any view work, because applyStyles and configureInputMode
        // both branch on this flag.
        isSettingPassword = StringUtils.isEmpty(UserCache.getCurrentUser().getPassword());
        findViews();
        applyStyles();
        bindClicks();
        configureInputMode();
    }

    /**
     * 给页面上的控件设置样式。
     */
    private void applyStyles() {
        // 页面上标准间距
        final int spacing = ConfigIds.getPadding24();

        // 控件统一文字大小
        final int textSize = ConfigIds.getTextSize28();

        // 如果现在是设置密码，修改标题文字。
        if (isSettingPassword) {
            titleFragment.setTitle(getResources().getString(R.string.page_setPassWord));
        } else {
            titleFragment.setTitle(getResources().getString(R.string.page_changePassWord));
        }

        // 原密码、新密码、确认密码所在的容器设置为指定间距。
        containerBaseInput.setPadding(0, spacing, 0, 0);
        originalPasswordContainer.setPadding(spacing, spacing, spacing, spacing);
        newPasswordContainer.setPadding(spacing, spacing, spacing, spacing);
        confirmPasswordContainer.setPadding(spacing, spacing, spacing, spacing);

        // 文字标题统一大小
        TextView originalLabel;
        // Each container's first child is taken as its label and cast to TextView. The child-count
        // check skips an empty container instead of failing on getChildAt.
        if (originalPasswordContainer.getChildCount() > 0) {
            originalLabel = (TextView) originalPasswordContainer.getChildAt(0);
            originalLabel.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        TextView newLabel;
        if (newPasswordContainer.getChildCount() > 0) {
            newLabel = (TextView) newPasswordContainer.getChildAt(0);
            newLabel.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        TextView confirmLabel;
        if (confirmPasswordContainer.getChildCount() > 0) {
            confirmLabel = (TextView) confirmPasswordContainer.getChildAt(0);
            confirmLabel.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        // 输入框的内边距和文字大小
        originalPasswordEdit.setPadding(spacing, 0, spacing, 0);
        // Text size is given in raw pixels scaled from 32 by ScreenAdapter, so it follows screen
        // scaling and ignores the user's font-scale setting.
        originalPasswordEdit.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstanceCached().scaleInt(32));

        newPasswordEdit.setPadding(spacing, 0, 0, 0);
        newPasswordEdit.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstanceCached().scaleInt(32));

        this.confirmPasswordEdit.setPadding(spacing, 0, spacing, 0);
        this.confirmPasswordEdit.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.getInstanceCached().scaleInt(32));

        // 设置按钮样式
        LotteryViewStyler.styleHighlightButton(this, submitButton);

        // 设置按钮与输入框的距离
        ((ViewGroup.MarginLayoutParams) submitButton.getLayoutParams()).topMargin = spacing;
        ((ViewGroup.MarginLayoutParams) submitButton.getLayoutParams()).leftMargin = spacing;
        ((ViewGroup.MarginLayoutParams) submitButton.getLayoutParams()).rightMargin = spacing;

        // 按钮设置为未激活状态
        submitButton.setEnabled(false);

        // 设置加载显示
        LotteryViewStyler.styleLargeProgressBar(progressBar);
    }

    /**
     * 绑定控件事件。
     */
    private void bindClicks() {
        submitButton.setOnClickListener(new ChangePasswordSubmitListener(this));
        rootContainer.setOnClickListener(new KeyboardHideClickListener(this));
    }

    /**
     * 配置输入框和按钮。
     */
    private void configureInputMode() {
        // In change mode, focus goes to the original-password field and one watcher listens on all
        // three fields.
        if (!isSettingPassword) {
            originalPasswordEdit.setFocusable(true);
            originalPasswordEdit.requestFocus();
            originalPasswordEdit.setFocusableInTouchMode(true);
            confirmPasswordEdit.addTextChangedListener(passwordTextWatcher);
            newPasswordEdit.addTextChangedListener(passwordTextWatcher);
            originalPasswordEdit.addTextChangedListener(passwordTextWatcher);
        } else {
            // 隐藏原密码容器
            originalPasswordContainer.setVisibility(View.GONE);
            // 把密码按钮文字改为：设置密码
            submitButton.setText(R.string.page_changePassword_btnSetPassword);
            // 把新密码修改为密码
            newPasswordLabel.setText(R.string.page_changePassword_textViewPassword);
            // In setting mode, the new-password row takes the top-and-bottom border. Its padding
            // is set again after the background, because a background drawable with its own
            // padding can replace the view's padding.
            newPasswordContainer.setBackgroundResource(R.drawable.lt_common_border_bg_top_bottom);
            newPasswordContainer.setPadding(ConfigIds.getPadding24(), ConfigIds.getPadding24(), ConfigIds.getPadding24(), ConfigIds.getPadding24());
            // Focus moves to the new-password field, since the original-password row is hidden in
            // this mode.
            newPasswordEdit.setFocusable(true);
            newPasswordEdit.requestFocus();
            newPasswordEdit.setFocusableInTouchMode(true);
            confirmPasswordEdit.addTextChangedListener(confirmTextWatcher);
            newPasswordEdit.addTextChangedListener(confirmTextWatcher);
        }
    }

    final String getValidationError() {
        // Checks run in a fixed order and the first failure wins. The order is: empty original
        // (change mode only), empty new, empty confirm, then format checks, then whether new and
        // confirm match.
        if (!isSettingPassword && TextUtils.isEmpty(originalPasswordEdit.getText())) {
            return getString(R.string.msg_changePassword_emptyOriginalPassword);
        }
        if (TextUtils.isEmpty(newPasswordEdit.getText())) {
            return getString(R.string.msg_changePassword_emptyNewPassword);
        }
        if (TextUtils.isEmpty(confirmPasswordEdit.getText())) {
            return getString(R.string.msg_changePassword_emptyConfirmPassword);
        }

        // 验证原密码格式
        if (!isSettingPassword && !originalPasswordEdit.getText().toString().matches("")) {
            return getString(R.string.msg_changePassword_wrong_OriginalPassword);
        }
        // 验证密码格式是否正确
        if (isSettingPassword && !newPasswordEdit.getText().toString().matches("")) {
            return getString(R.string.msg_register_wrong_passWord);
        }
        // 验证新密码格式是否正确
        if (!isSettingPassword && !newPasswordEdit.getText().toString().matches("")) {
            return getString(R.string.msg_changePassword_wrong_NewPassword);
        }
        // 新密码和确认密码是否相同
        if (!isSettingPassword && !newPasswordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
            return getString(R.string.msg_changePassword_wrong_passwordNotEqual);
        }
        // 确认密码是否正确。
        if (isSettingPassword && !newPasswordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
            return getString(R.string.msg_register_wrong_ConfirmPassWord);
        }
        // 通过验证，返回null
        return null;
    }

    /**
     * The title fragment is created and added here, so applyStyles, which sets its title, must run
     * after findViews.
     */
    private void findViews() {
        containerBaseInput = (LinearLayout) findViewById(R.id.changePassword_container_baseInput);
        originalPasswordContainer = (LinearLayout) findViewById(R.id.changePassword_container_originalPassword);
        newPasswordContainer = (LinearLayout) findViewById(R.id.changePassword_container_newPassword);
        confirmPasswordContainer = (LinearLayout) findViewById(R.id.changePassword_container_confirmPassword);

        originalPasswordEdit = (EditText) findViewById(R.id.changePassword_editTextOriginalPassword);
        newPasswordEdit = (EditText) findViewById(R.id.changePassword_editTextNewPassWord);
        confirmPasswordEdit = (EditText) findViewById(R.id.changePassword_editTextConfirmPassWord);
        submitButton = (Button) findViewById(R.id.changePassword_btnChangePassword);
        newPasswordLabel = (TextView) findViewById(R.id.changePassword_textViewNewPassWord);

        rootContainer = (LinearLayout) findViewById(R.id.changePassword_container);
        progressBar = (ProgressBar) findViewById(R.id.changePassword_item_progressBar);

        titleFragment = new TitleFragment();
        addFragment(R.id.changePassword_titleContainer, titleFragment);
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_changepassword);
    }
}
