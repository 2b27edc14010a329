/*
 * Second registration step, where the user enters the verification code and a password for the
 * phone number passed from ContentRegisterActivity. onCreate loads the password hint strings and
 * the number, then runs findViews, initViews and bindListeners in that order: initViews styles the
 * views findViews looked up, and starts a ResendCodeTimer on the verify-code button. Listeners get
 * this activity and use its package-visible fields. validateInput reports the first problem as a
 * message, or null when the input may be submitted. onDestroy stops the timer.
 */
package com.os.soft.osssq.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.common2.ScreenAdapter;
import app.config2.ConfigIds;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.ResendCodeTimer;

public class ContentRegisterSubmitActivity extends OSSsqBaseActivity {

    /** fields */
    private static String SENT_HINT = "验证码已发送到手机  ";
    String passwordHint = "";
    String passwordHideHint = "";
    String phoneNumber = "";
    boolean pending = false;
    ProgressBar progressBar;

    /** layout */
    private LinearLayout verifyCodeContainer;
    private LinearLayout passwordContainer;
    private LinearLayout cellphoneInfoContainer;

    /** widgets */
    private TextView cellphoneInfoText;
    private Button verifyCodeButton;
    EditText verifyCodeInput, passwordInput;
    Button passwordButton;
    private Button registerButton;

    /** fragment */
    private TitleFragment titleFragment;
    /**
     * Created and started in initViews, stopped in onDestroy.
     */
    ResendCodeTimer countdownTimer;


    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_register_submit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        passwordHint = getResources().getString(R.string.page_register_password_text);
        passwordHideHint = getResources().getString(R.string.page_register_password_text_hide);

        Bundle bundle = getIntent().getExtras();
        // getExtras must be non-null here, or this line throws; a missing key leaves phoneNumber
        // null, which validateInput reports as an empty account.
        phoneNumber = bundle.getString(ContentRegisterActivity.PHONE_NUMBER_KEY);

        findViews();
        initViews();
        bindListeners();
    }

    private void findViews(){
        cellphoneInfoText = (TextView) findViewById(R.id.register2_cellphoneInfoText);
        verifyCodeInput = (EditText) findViewById(R.id.register2_verifyCode_edt);
        passwordInput = (EditText) findViewById(R.id.register2_password_edt);
        verifyCodeButton = (Button) findViewById(R.id.register2_btnVerifyCode);
        passwordButton = (Button) findViewById(R.id.register2_btnPassword);
        registerButton = (Button) findViewById(R.id.register2_btnRegist);
        verifyCodeContainer = (LinearLayout) findViewById(R.id.register2_container_verifyCode);
        passwordContainer = (LinearLayout) findViewById(R.id.register2_container_password);
        cellphoneInfoContainer = (LinearLayout) findViewById(R.id.register2_container_cellphoneInfo);
        titleFragment = new TitleFragment();
        titleFragment.setTitle(getResources().getString(R.string.page_register));
        addFragment(R.id.regist2_titleContainer, titleFragment);
        progressBar = (ProgressBar) findViewById(R.id.regist2_progressBar);
    }

    private void initViews(){
        cellphoneInfoText.setText(ContentRegisterSubmitActivity.SENT_HINT + this.phoneNumber);
        cellphoneInfoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
        verifyCodeInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
        passwordInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
        // The password variation masks the input and can switch the field to a monospace face, so
        // the typeface is reset to the default afterwards.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInput.setTypeface(Typeface.DEFAULT);
        int margin = ConfigIds.getPadding24();
        int buttonPadding = ConfigIds.getPadding48();
        int textSize = ConfigIds.getTextSize36();
        MarginLayoutParams params;

        params = (MarginLayoutParams) verifyCodeContainer.getLayoutParams();
        params.topMargin = margin;

        params = (MarginLayoutParams) cellphoneInfoContainer.getLayoutParams();
        params.topMargin = margin;

        params = (MarginLayoutParams) registerButton.getLayoutParams();
        params.topMargin = buttonPadding;
        params.leftMargin = margin;
        params.rightMargin = margin;
        registerButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        applyTextStyle(verifyCodeContainer);
        applyTextStyle(passwordContainer);
        LotteryViewStyler.styleLargeProgressBar(progressBar);

        LotteryViewStyler.styleHighlightButton(this, registerButton);
        LotteryViewStyler.styleRightEditButton(this, verifyCodeButton);
        LotteryViewStyler.styleRightEditButton(this, passwordButton);

        ((MarginLayoutParams)cellphoneInfoText.getLayoutParams()).setMargins(margin, 0, margin, 0);
        // Both side buttons get the same scaled width of 220 units and a scaled right margin of 2.
        int buttonWidth = ScreenAdapter.getInstanceCached().scaleInt(220);
        verifyCodeButton.setWidth(buttonWidth);
        passwordButton.setWidth(buttonWidth);
        int buttonRightMarign = ScreenAdapter.getInstanceCached().scaleInt(2);
        ((MarginLayoutParams)(verifyCodeButton.getLayoutParams())).rightMargin = buttonRightMarign;
        ((MarginLayoutParams)(passwordButton.getLayoutParams())).rightMargin = buttonRightMarign;

        // The countdown starts as soon as the views are ready and drives verifyCodeButton.
        countdownTimer = new ResendCodeTimer(verifyCodeButton);
        countdownTimer.start();
    }

    // 为layout的所有Text类型View设置字体
    private void applyTextStyle(LinearLayout layout) {
        int padding = ConfigIds.getPadding24();
        int textSize = ConfigIds.getTextSize28();
        // Unlike the first step's version, the container gets no padding, only EditText children
        // are styled, and each gets equal margins on all sides.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                ((MarginLayoutParams)child.getLayoutParams()).setMargins(padding, padding, padding, padding);
            }
        }
    }

    /**
     * Bind some listeners here
     */
    private void bindListeners(){
        registerButton.setOnClickListener(new RegisterSubmitClickListener(this));
        titleFragment.setCallback(new RegisterSubmitTitleCallback(this));
        passwordButton.setOnClickListener(new PasswordToggleListener(this));
        verifyCodeButton.setOnClickListener(new GetVerifyCodeClickListener(this));
    }

    /**
     * Validate the input, we only need check PhoneNumber, VerifyCode and Password
     * @return String
     */
    final String validateInput() {
        // Checks run in order and return the first failure: an empty code together with a bad
        // password yields only the empty-code message.
        if (TextUtils.isEmpty(phoneNumber)) {
            return getString(R.string.msg_register_emptyAccount);
        } else if (TextUtils.isEmpty(verifyCodeInput.getText())) {
            return getString(R.string.msg_register_emptyerifyCode);
        } else if (TextUtils.isEmpty(passwordInput.getText())) {
            return getString(R.string.msg_register_emptyPassWord);
        } else if (!passwordInput.getText().toString().matches("^[0-9a-zA-Z_]{6,20}$")) {
            return getString(R.string.msg_register_wrong_passWord);
        }
        // Null means every field passed.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countdownTimer is set during onCreate, so it is non-null here whenever onCreate
        // completed.
        countdownTimer.stop();
    }
}
