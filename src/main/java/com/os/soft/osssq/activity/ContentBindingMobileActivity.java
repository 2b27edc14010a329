/*
 * Collects a cellphone number and a verification code to bind the number, using a send-code button
 * and a bind button. onCreate looks up the views, applies sizes and margins, attaches the
 * listeners, then pre-fills the phone field from an optional extra. One text watcher instance
 * watches both inputs, and the bind button starts disabled. A ResendCodeTimer drives the send-code
 * button and is stopped in onDestroy. Any returning activity result closes this screen; when its
 * code matches requestCode, that result code is passed on to the caller first. Back sets
 * RESULT_CANCELED.
 */
package com.os.soft.osssq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;
import app.common2.CommonUtils2;
import app.common2.ScreenAdapter;
import app.config2.ConfigIds;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.ResendCodeTimer;
import touch.SimpleTextWatcher;

public class ContentBindingMobileActivity extends OSSsqBaseActivity {

    public static final String EXTRA_NEXT_PAGE = "cellphone_next_page";
    /**
     * Optional extra key; its string value is copied into the phone field in onCreate.
     */
    public static final String EXTRA_CELLPHONE = "cellphone";

    private RelativeLayout baseContainer;
    private LinearLayout cellphoneContainer;
    private LinearLayout verifyCodeContainer;
    EditText cellphoneEdit;
    EditText verifyCodeEdit;
    Button bindButton;
    /**
     * Created in setupLayout around sendCodeButton and stopped in onDestroy.
     */
    ResendCodeTimer verifyCodeCounter;
    private Button sendCodeButton;
    private TitleFragment titleFragment;
    /**
     * Only results carrying this code have their result code forwarded with setResult.
     */
    int requestCode = 1;
    /**
     * Built while the activity is constructed, so it exists before setupListeners adds it to both
     * edit fields.
     */
    private SimpleTextWatcher textWatcher = new BindingMobileTextWatcher(this);
    ProgressBar progressBar;

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_bindingmobile);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Slides the screen in from the top; onBackPressed uses the matching slide-out.
        overridePendingTransition(R.anim.slide_in_top, R.anim.out_stay);

        // Initialize views
        bindViews();

        // Setup layout
        setupLayout();

        // Setup listeners
        setupListeners();

        // getExtras can be null when the intent has no extras, so the null check comes before the
        // key check.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(EXTRA_CELLPHONE)) {
            this.cellphoneEdit.setText(bundle.getString(EXTRA_CELLPHONE));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // finish runs for every result, so this screen always closes once a started activity
        // returns.
        if (requestCode == this.requestCode) {
            setResult(resultCode);
        }
        finish();
    }

    private void bindViews() {
        cellphoneContainer = (LinearLayout) findViewById(R.id.bindingmobile_container_cellphone);
        verifyCodeContainer = (LinearLayout) findViewById(R.id.bindingmobile_container_verifycode);

        cellphoneEdit = (EditText) findViewById(R.id.bindingmobile_edtCellphone);
        verifyCodeEdit = (EditText) findViewById(R.id.bindingmobile_edtVerifycode);

        sendCodeButton = (Button) findViewById(R.id.bindingmobile_btnVerifyCode);
        bindButton = (Button) findViewById(R.id.bindingmobile_btnBinding);

        baseContainer = (RelativeLayout) findViewById(R.id.bindingmobile_baseContainer);
        progressBar = (ProgressBar) findViewById(R.id.bindingmobile_progress);

        titleFragment = new TitleFragment();
        addFragment(R.id.bindingmobile_titleContainer, titleFragment);
        titleFragment.setTitle(getString(R.string.bindingmobile));
        titleFragment.setLeftButtonListener(new BindingMobileTitleListener(this));
    }

    /**
     * Each cast to MarginLayoutParams requires the view's parent to supply margin-capable layout
     * params.
     */
    private void setupLayout() {
        int layoutMargin = ConfigIds.getPadding24();
        int fontSize = ConfigIds.getTextSize36();
        ((ViewGroup.MarginLayoutParams) this.cellphoneContainer.getLayoutParams()).topMargin = layoutMargin;
        ((ViewGroup.MarginLayoutParams) this.verifyCodeContainer.getLayoutParams()).topMargin = layoutMargin;
        ((ViewGroup.MarginLayoutParams) this.bindButton.getLayoutParams()).topMargin = layoutMargin;
        ((ViewGroup.MarginLayoutParams) this.bindButton.getLayoutParams()).leftMargin = layoutMargin;
        ((ViewGroup.MarginLayoutParams) this.bindButton.getLayoutParams()).rightMargin = layoutMargin;

        bindButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        LotteryViewStyler.styleHighlightButton(this, this.bindButton);
        // The button is shown disabled from the start.
        bindButton.setEnabled(false);

        LotteryViewStyler.styleRightEditButton(this, sendCodeButton);
        LotteryViewStyler.styleLargeProgressBar(progressBar);

        int buttonWidth = ScreenAdapter.getInstanceCached().scaleInt(220);
        sendCodeButton.setWidth(buttonWidth);

        int buttonMargin = ScreenAdapter.getInstanceCached().scaleInt(2);
        ((ViewGroup.MarginLayoutParams) sendCodeButton.getLayoutParams()).rightMargin = buttonMargin;

        cellphoneEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
        cellphoneEdit.setPadding(ConfigIds.getPadding24(), 0,
                ConfigIds.getPadding24(), 0);

        applyEditTextStyles(verifyCodeContainer);

        cellphoneEdit.setFocusable(true);
        cellphoneEdit.requestFocus();
        cellphoneEdit.setFocusableInTouchMode(true);

        // The retry text is set right after the timer is created, with the send-code button as its
        // target.
        verifyCodeCounter = new ResendCodeTimer(sendCodeButton);
        verifyCodeCounter.setRetryText(getString(R.string.bindingmobile_msg_send_verifyCode));
    }

    /**
     * Only direct EditText children are styled, each with text size 28 and an equal 24 margin on
     * all four sides; nested or other views are left alone.
     */
    private void applyEditTextStyles(LinearLayout container) {
        int layoutMargin = ConfigIds.getPadding24();
        int fontSize = ConfigIds.getTextSize28();

        for (int i = 0; i < container.getChildCount(); i++) {
            View view = container.getChildAt(i);
            if (view instanceof EditText) {
                ((EditText) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
                ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(layoutMargin, layoutMargin, layoutMargin, layoutMargin);
            }
        }
    }

    private void setupListeners() {
        cellphoneEdit.addTextChangedListener(textWatcher);
        verifyCodeEdit.addTextChangedListener(textWatcher);
        bindButton.setOnClickListener(new BindingMobileSubmitListener(this));
        sendCodeButton.setOnClickListener(new BindingMobileVerifyCodeListener(this));
        baseContainer.setOnClickListener(new BindingMobileHideKeyboardListener(this));

    }

    /**
     * Runs the base error handling first, then hides the progress bar and shows the network error
     * toast.
     */
    @Override
    public void onRequestError(VolleyError error) {
        super.onRequestError(error);
        this.progressBar.setVisibility(View.GONE);
        CommonUtils2.showToast(getString(R.string.common_msg_netwrong));
    }

    /**
     * Returns true only for exactly 11 digits starting with 1, for example "12345678901";
     * "1234567890" (10 digits) or "22345678901" fails. An empty field is tested first so it gets
     * its own message, and each false case shows a toast.
     */
    final boolean validateMobile() {
        if (TextUtils.isEmpty(cellphoneEdit.getText())) {
            CommonUtils2.showToast(getString(R.string.bindingmobile_msg_emptyMobile));
        } else if (!cellphoneEdit.getText().toString().matches("^1\\d{10}$")) {
            CommonUtils2.showToast(getString(R.string.bindingmobile_msg_wrongMobile));
        } else {
            return true;
        }

        return false;
    }

    /**
     * setResult must come before super.onBackPressed, which finishes the activity, so the caller
     * sees RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        this.setResult(RESULT_CANCELED);
        super.onBackPressed();
        overridePendingTransition(R.anim.out_stay, R.anim.slide_out_top);
    }

    /**
     * Stops the counter that setupLayout created during onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.verifyCodeCounter.stop();
    }
}
