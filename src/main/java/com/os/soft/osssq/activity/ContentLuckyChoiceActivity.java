/*
 * Lucky-number screen where the user enters a name and birthday and taps a round generate button
 * framed by a circular progress bar. onCreate reads the title flag and an optional come-in source
 * from the intent extras, then builds, styles and wires the views in that order. checkInput
 * validates the two fields. showPendingDialog opens a LuckyNumberDialog from pendingExtras once
 * both pendingExtras and a positive pendingCount are set.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.CircleProgressBar;
import com.os.soft.osssq.components.ValuePickableEditText;
import com.os.soft.osssq.dialogs.LuckyNumberDialog;
import com.os.soft.osssq.fragment.TitleFragment;

import java.util.Calendar;

import app.common2.CommonUtils2;
import app.common2.ScreenAdapter;
import app.config2.ConfigIds;

/**
 * 幸运选号
 *
 */
public class ContentLuckyChoiceActivity extends OSSsqBaseActivity {
    // ////////////初始化常量参数////////////////////////
    public static final String TITLE_ENABLED_KEY = "titleEnbled";
    private TitleFragment titleFragment;
    //用户姓名
    EditText nameEdit;
    //生成按钮
    Button generateButton;
    //生日
    ValuePickableEditText birthdayEdit;
    // 圆形进度条
    CircleProgressBar progressBar;
    //标签
    private TextView labelText;
    //布局容器
    FrameLayout titleContainer;
    //额外包
    Bundle pendingExtras;
    /**
     * Stays null unless the launching intent carries comeInActivityKey.
     */
    LuckyNumberDialog.ComeInSource comeInData;
    int pendingCount;
    boolean titleEnabledFlag = true;
    //默认开启
    private boolean titleEnabled = true;

    /**
     * 创建内容布局
     */
    @Override
    protected View createContentView() {
        return this.inflateView(R.layout.lt_page_luckychoice);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // A missing key keeps the title listener enabled (default true).
            this.titleEnabled = extras.getBoolean(TITLE_ENABLED_KEY, true);
            // The key is checked first, so an intent without it leaves comeInData null instead of
            // reading a missing entry.
            if (extras.containsKey("comeInActivityKey")) {
                this.comeInData = (LuckyNumberDialog.ComeInSource) extras.getSerializable("comeInActivityKey");
            }
        }
        this.initViews();
        this.initViewStyles();
        this.bindListeners();
    }

    /**
     * 初始化布局
     */
    private void initViews() {
        this.titleFragment = new TitleFragment();
        this.addFragment(R.id.luckyChoice_titleContainer, this.titleFragment);
        this.nameEdit = (EditText) this.findViewById(R.id.luckyChoice_edt_name);
        this.generateButton = (Button) this.findViewById(R.id.luckyChoice_btn_generate);
        this.progressBar = (CircleProgressBar) this.findViewById(R.id.luckyChoice_btnForecastProgress);
        this.labelText = (TextView) this.findViewById(R.id.luckyChoice_btn_lab);
        this.titleContainer = (FrameLayout) this.findViewById(R.id.luckyChoice_titleContainer);
    }

    /**
     * 布局调整
     */
    @SuppressWarnings("deprecation")
    private void initViewStyles() {
        int padding = ConfigIds.getPadding24();
        //标题
        this.titleFragment.setTitle(this.getResources().getString(R.string.page_luckyChoice));

        // The birthday field is looked up here rather than in initViews. It still runs before
        // bindListeners and before any checkInput call, both of which need it set.
        this.birthdayEdit = (ValuePickableEditText) this.findViewById(R.id.page_luckyChoice_birthday_txtBirthDay);
        this.birthdayEdit.setMode("DATE");
        Calendar cld = Calendar.getInstance();
        // Preselects 1 January 1980 as the picker's starting date; the other Calendar fields keep
        // their current-time values.
        cld.set(Calendar.YEAR, 1980);
        cld.set(Calendar.MONTH, Calendar.JANUARY);
        cld.set(Calendar.DAY_OF_MONTH, 1);
        this.birthdayEdit.setChoices(cld);
        // The left padding is doubled, e.g. a padding of 24 px gives 48 px on the left and 24 px
        // on the other sides.
        this.birthdayEdit.setPadding(padding * 2, padding, padding, padding);
        this.birthdayEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
        this.nameEdit.setPadding(padding * 2, padding, padding, padding);
        this.nameEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
        ((MarginLayoutParams) this.nameEdit.getLayoutParams()).setMargins(padding, padding, padding, padding);
        ((MarginLayoutParams) this.birthdayEdit.getLayoutParams()).setMargins(padding, 0, padding, 0);
        //生成按钮
        this.generateButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getButtonTextSize());
        this.generateButton.setTextColor(this.getResources().getColor(R.color.common_color_white));

        int dimensionPixelSize = ScreenAdapter.getInstanceCached().scaleInt(300);
        this.progressBar.setArcColorAndAlpha(-1, 0);
        ((MarginLayoutParams) this.progressBar.getLayoutParams()).height = dimensionPixelSize;
        ((MarginLayoutParams) this.progressBar.getLayoutParams()).width = dimensionPixelSize;
        this.labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
        ((MarginLayoutParams) this.generateButton.getLayoutParams()).height = ScreenAdapter.getInstanceCached().scaleInt(264);
        ((MarginLayoutParams) this.generateButton.getLayoutParams()).width = ScreenAdapter.getInstanceCached().scaleInt(264);
        ((MarginLayoutParams) this.generateButton.getLayoutParams()).bottomMargin = padding;
        // Starts the ring at 100, i.e. full.
        this.progressBar.setProgress(100.0F);
    }

    /**
     * 显示等待对话框
     */
    final void showPendingDialog() {
        // Both conditions must hold. pendingExtras is cleared after showing, so the same extras
        // open the dialog only once, while pendingCount is left unchanged.
        if (this.pendingExtras != null && this.pendingCount > 0) {
            new LuckyNumberDialog(this, this.pendingExtras).show();
            this.pendingExtras = null;
        }
    }

    /**
     * 添加监听器
     */
    private void bindListeners() {
        this.progressBar.setOnProgressStopListener(new LuckyChoiceProgressListener(this));
        this.generateButton.setOnClickListener(new GenerateLuckyClickListener(this));
        // When the intent sets titleEnabled to false, the title gets no listener at all.
        if (this.titleEnabled) {
            this.titleFragment.setTitleListener(new LuckyChoiceTitleListener(this));
        }
    }

    /**
     * 检查输入
     * @return 检查结果
     */
    final boolean checkInput() {
        // Rejects an empty name or one longer than 6 characters, e.g. a 7-character name fails
        // while a 2-character one passes. Focus moves to the failing field so the user can correct
        // it.
        if (0 == this.nameEdit.getText().length() || this.nameEdit.length() > 6) {
            CommonUtils2.showToast(R.string.msg_lucknumber_edit_dialog_check_name);
            this.nameEdit.requestFocus();
            return false;
        } else if (0 == this.birthdayEdit.getText().length()) {
            CommonUtils2.showToast(R.string.msg_lucknumber_edit_dialog_check_birthdate);
            this.birthdayEdit.requestFocus();
            return false;
        } else {
            return true;
        }
    }
}
