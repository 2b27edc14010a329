/*
 * Lets the user turn a bet reminder on or off and shows the reminder time, storing both through
 * BetRemindScheduler. onCreate runs in a fixed order: the title, then the view lookups, then
 * styling, then restoring the saved state into the widgets, then the click listener. setupViews
 * needs dateText from bindViews, and setupListeners needs timeContainer, which only setupViews
 * assigns. Every onStop reads the switch and the time text back, saves them and reschedules the
 * reminder.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import app.config2.ConfigIds;
import com.os.soft.osssq.business.BetRemindScheduler;
import com.os.soft.osssq.components.switchbutton.SwitchButton;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;

public class ContentBetRemaindActivity extends OSSsqBaseActivity {

    static final String TAG = "ContentBetRemaindActivity";

    /**
     * The reminder on/off switch, filled from the stored setting and read again when saving.
     */
    private SwitchButton remindSwitch = null;
    /**
     * Holds the reminder time as text; its string is both restored and saved as is.
     */
    TextView dateText = null;
    private RelativeLayout timeContainer;


    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_bet_remaind);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Title
        setupTitle();

        // bind views
        bindViews();

        // setup layouts
        setupViews();

        // Restore saved settings
        restoreSettings();

        // Setup listeners
        setupListeners();
    }

    /**
     * Must follow bindViews, since both widgets it fills are looked up there.
     */
    private void restoreSettings() {
        remindSwitch.setChecked(BetRemindScheduler.isRemindEnabled(), false);
        dateText.setText(BetRemindScheduler.getRemindTime());

    }


    @Override
    protected void onStop() {
        super.onStop();
        //保存提醒设置
        saveSettings();
    }

    /**
     * The saved time is the text currently shown in dateText, and scheduleRemind gets that same
     * string whether or not the switch is checked.
     */
    final void saveSettings() {
        boolean enablePush = remindSwitch.isChecked();
        String date = dateText.getText().toString();

        BetRemindScheduler.saveRemind(enablePush, date);

        BetRemindScheduler.scheduleRemind(date, this);

    }


    /**
     * timeContainer is assigned in setupViews, so this has to run after it.
     */
    private void setupListeners() {
        timeContainer.setOnClickListener(new BetRemaindSubmitListener(this));
    }

    /**
     * 设置视图样式
     */
    private void setupViews() {
        // 设置说明部分
        TextView introTxt = (TextView) findViewById(R.id.betRemained_introduce);
        // ConfigIds.getTextSize28() is used as a pixel text size here and in applyTextSize,
        // getSpacing16() as extra line spacing, getPadding24() as padding with none at the
        // bottom.
        introTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
        introTxt.setLineSpacing(ConfigIds.getSpacing16(), 1.0f);
        int padding = ConfigIds.getPadding24();
        introTxt.setPadding(padding, padding, padding, 0);

        // 推送开关部分
        applyTextSize((TextView) findViewById(R.id.betRemaind_switch_text));

        // 时间文本部分
        applyTextSize((TextView) findViewById(R.id.betRemaind_time_text));
        // dateText is already bound here because bindViews runs before setupViews.
        applyTextSize(dateText);

        LotteryViewStyler.setSmallVerticalPadding((RelativeLayout) findViewById(R.id.betRemaind_turnOnRemaind_container));
        timeContainer = (RelativeLayout) findViewById(R.id.betRemaind_time_container);
        LotteryViewStyler.setLargeVerticalPadding(this.timeContainer);
    }


    /**
     * Uses the same pixel size as the introduction text, so these labels match it.
     */
    private void applyTextSize(TextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
    }

    private void bindViews() {
        remindSwitch = (SwitchButton) findViewById(R.id.betRemaind_toggle);
        dateText = (TextView) findViewById(R.id.betRemaind_datePickerTxt);
    }

    private void setupTitle() {
        TitleFragment titleFragment = new TitleFragment();
        titleFragment.setTitle(getString(R.string.betRemaind_title));
        addFragment(R.id.betRemain_titleContainer, titleFragment);
    }

}
