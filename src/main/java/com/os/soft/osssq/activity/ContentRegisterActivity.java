/*
 * First registration step, where the user enters a phone number. findViews wires the views, title
 * fragment and styling, then hands listeners a reference to this activity; the verify-code button
 * starts disabled. validateAccount returns an error message or null for a valid number. When a
 * screen started with REQUEST_CODE returns RESULT_OK, this screen passes RESULT_OK to its own
 * caller and closes, so a finished registration unwinds both steps. PHONE_NUMBER_KEY is also the
 * key ContentRegisterSubmitActivity reads the number from.
 */
package com.os.soft.osssq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.config2.ConfigIds;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

public class ContentRegisterActivity extends OSSsqBaseActivity {

    /** variables **/
    EditText accountInput;
    Button getCodeButton;
    ProgressBar progressBar;
    /**
     * Matched in onActivityResult; results for other request codes are ignored.
     */
    int REQUEST_CODE = 1;
    public static final String PHONE_NUMBER_KEY = "cellphone_number";

    /** private layout **/
    private LinearLayout accountContainer;

    /** private fragment **/
    private TitleFragment titleFragment;



    /****** init Methods Start ******/
    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_register);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViews();
    }

    private void findViews(){
        accountInput = (EditText) findViewById(R.id.register_account_edt);
        getCodeButton = (Button) findViewById(R.id.register_btnGetVerifyCode);
        // The text watcher bound in bindListeners gets this activity and can reach this
        // package-visible button.
        getCodeButton.setEnabled(false);

        accountContainer = (LinearLayout) findViewById(R.id.register_container_userInfor_account);

        titleFragment = new TitleFragment();
        titleFragment.setTitle(getResources().getString(R.string.page_register));
        addFragment(R.id.regist_titleContainer, titleFragment);

        progressBar = (ProgressBar) findViewById(R.id.regist_progressBar);

        // Styling reads the layout params of views found above, so it must run after them.
        applyLayoutMargins();
        bindListeners();
    }

    private void applyLayoutMargins() {
        int margin = ConfigIds.getPadding24();
        int buttonPadding = ConfigIds.getPadding48();
        int textSize = ConfigIds.getTextSize36();
        MarginLayoutParams params;

        // The cast needs MarginLayoutParams from the parent layout; the params are edited in place
        // during onCreate, before the first layout pass.
        params = (MarginLayoutParams) accountContainer.getLayoutParams();
        params.topMargin = margin;

        params = (MarginLayoutParams) getCodeButton.getLayoutParams();
        params.topMargin = buttonPadding;
        params.leftMargin = margin;
        params.rightMargin = margin;
        getCodeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        applyTextStyle(accountContainer);
        LotteryViewStyler.styleLargeProgressBar(progressBar);
        LotteryViewStyler.styleHighlightButton(this, getCodeButton);
    }

    // 为layout的所有Text类型View设置字体
    private void applyTextStyle(LinearLayout layout) {
        // Padding goes on the container itself; the children only get text size and color.
        int padding = ConfigIds.getPadding24();
        int textSize = ConfigIds.getTextSize28();
        layout.setPadding(padding, padding, padding, padding);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // EditText is tested first because it is a subclass of TextView; otherwise input
            // fields would also get the dark label color.
            if (child instanceof EditText) {
                ((EditText) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            } else if (child instanceof TextView) {
                ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                ((TextView) child).setTextColor(getResources().getColor(R.color.text_dark));
            }
        }
    }

    private void bindListeners(){
        accountInput.addTextChangedListener(new RegisterPhoneTextWatcher(this));
        getCodeButton.setOnClickListener(new RegisterClickListener(this));
        titleFragment.setCallback(new RegisterTitleCallback(this));
    }

     /* Check account empty and pattern match */
    final String validateAccount(){
        // The empty check comes first, so blank input gets the empty-account message, not the
        // wrong-format one.
        if (TextUtils.isEmpty(accountInput.getText())) {
            return getString(R.string.msg_register_emptyAccount);
        } else if (!accountInput.getText().toString().matches("^1\\d{10}$")) {
            return getString(R.string.msg_register_wrong_account);
        }
        // Null means the number is valid.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold, so a cancelled child leaves this screen open.
        if ((resultCode == RESULT_OK) && (requestCode == REQUEST_CODE)) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
