/*
 * Edits the trend chart's display settings: four toggles, a partition radio group and an
 * issue-range chooser. onCreate registers the activity with the default client, builds the title
 * bar with cancel and save callbacks, finds and styles the controls, then fills them from saved
 * ChartSettings. The loaded settings are the baseline that hasChanges compares a new settings
 * object against. onDestroy unregisters the activity. SettingSnapshot pairs a changed flag with a
 * settings object and does not accept a null one.
 */
package com.os.soft.osssq.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.args.ClientHolder;
import app.common2.ScreenAdapter;
import app.config2.ConfigIds;
import app.view.ChildViews;
import app.view.LinearLayoutBuilder;
import app.view.TextViewBuilder;
import app.view.ViewBuilder;
import app.view.ViewTraverser;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.switchbutton.SwitchButton;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.trendchart.widghts.IssueCountChooser;
import com.os.soft.osssq.utils.ViewFilters;
import com.google.common.base.Preconditions;
import lottery.history.ChartSettings;
import touch.ThrottledClickListener;

public class ContentTrendSettingActivity extends OSSsqBaseActivity {

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_trend_setting_2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Matched by unregister in onDestroy, which runs before super.onDestroy.
        ClientHolder.getDefaultClient().register(this);
        setupTitle();
        // initSwitches must run before applyLayoutStyles and bindSettings, because both use the
        // fields it assigns.
        initSwitches();
        applyLayoutStyles();
        bindHelpButton();
        bindSettings();
    }

    private void bindHelpButton() {
        View helpView = findViewById(R.id.trend_setting_help_tv);
        // The help listener is wrapped in a throttle so that repeated taps are held back.
        helpView.setOnClickListener(ThrottledClickListener.create(new TrendHelpClickListener(this)));
    }

    @Override
    protected void onDestroy() {
        ClientHolder.getDefaultClient().unregister(this);
        super.onDestroy();
    }

    /**
     * Null until bindSettings loads it; it then holds the saved values that hasChanges compares
     * against.
     */
    private ChartSettings setting;

    private void bindSettings() {
        setting = ChartSettings.load(this);
        // partitionId is used directly as the id of the radio button to check.
        partitionChooser.check(setting.style.partitionId);
        issueChooser.setIssueCount(setting.issueCount);
        drawnNumberSwitch.setChecked(setting.showDrawnNumber);
        highlightSwitch.setChecked(setting.highlight);
        omissionSwitch.setChecked(setting.showOmission);
        statisticsSwitch.setChecked(setting.showStatistics);
    }

    private void setupTitle() {
        TitleFragment f = new TitleFragment();
        f.setTitle(getString(R.string.trend_setting_titles));
        f.setLeftButtonVisible(true);
        f.setRightButtonVisible(true);
        // Both title callbacks receive this activity, so they can call hasChanges.
        f.setLeftButtonListener(new TrendCancelButtonCallback(this));
        f.setRightButtonListener(new TrendSaveButtonCallback(this));
        addFragment(R.id.trend_setting_title_container, f);
    }

    boolean hasChanges(ChartSettings newSetting) {
        boolean changed = false;
        // Any difference found by equals counts as a change.
        if (!newSetting.equals(setting)) {
            changed = true;
        } else {
            ChartSettings.IssueCount newRange = newSetting.issueCount;
            ChartSettings.IssueCount oldRange = setting.issueCount;
            // When both ranges are the $Custom constant, equals cannot separate them, so the
            // chooser's current start and end issues are compared with the values held on that
            // constant. If either differs, for example after the end issue was moved, the settings
            // count as changed.
            if (newRange == ChartSettings.IssueCount.$Custom && oldRange == ChartSettings.IssueCount.$Custom) {
                // a custom range counts as changed when its start or end issue was edited
                boolean sameStart = newRange.startIssue.equals(issueChooser.getStartIssue());
                boolean sameEnd = newRange.endIssue.equals(issueChooser.getEndIssue());
                if (!sameStart || !sameEnd) {
                    changed = true;
                }
            }
        }
        return changed;
    }

    @Override
    protected void applyEnterAnimation() {
        // Entering slides the screen down from the top while the previous screen stays put;
        // exiting at 610 reverses this.
        overridePendingTransition(R.anim.slide_in_top, R.anim.out_stay);
    }

    @Override
    protected void applyExitAnimation() {
        overridePendingTransition(R.anim.out_stay, R.anim.slide_out_top);
    }

    SwitchButton drawnNumberSwitch;
    SwitchButton omissionSwitch;
    SwitchButton highlightSwitch;
    SwitchButton statisticsSwitch;
    RadioGroup partitionChooser;
    IssueCountChooser issueChooser;

    private void initSwitches() {
        drawnNumberSwitch = (SwitchButton) findViewById(R.id.trend_setting_switch_show_drawn_number);
        omissionSwitch = (SwitchButton) findViewById(R.id.trend_setting_switch_show_omission);
        highlightSwitch = (SwitchButton) findViewById(R.id.trend_setting_switch_highlight);
        statisticsSwitch = (SwitchButton) findViewById(R.id.trend_setting_switch_statistics);
        partitionChooser = (RadioGroup) findViewById(R.id.trend_setting_partition_chooser);
        issueChooser = (IssueCountChooser) findViewById(R.id.trend_setting_issue_chooser);
    }

    private void applyLayoutStyles() {
        View parent = findViewById(R.id.trend_setting_base_container);
        // Every TextView under the base container, at any depth, gets the 28 text size.
        ViewTraverser.of(parent).applyIf(new TextViewBuilder<>().textSize(ConfigIds.getTextSize28()), ViewFilters.<TextView>textViewFilter());
        new ViewBuilder<>().paddingAll(ConfigIds.getPadding16()).applyToAll(findViewById(R.id.trend_setting_issue_indicator_tv), findViewById(R.id.trend_setting_partition_indicator_tv));
        // Radio buttons get a colouring action and a fixed scaled width of 140.
        ViewBuilder radioButtonBuilder = new ViewBuilder<>()
                .addAction(new RadioButtonColorizer(this))
                .widthRes(ScreenAdapter.getInstanceCached().scaleInt(140));
        RadioButtonPredicate filter = new RadioButtonPredicate(this);
        // Only direct children of the radio group that pass the predicate are styled.
        ChildViews.of(partitionChooser).applyIf(radioButtonBuilder, filter);
        // Sets the gap between the radio group's items.
        new LinearLayoutBuilder<RadioGroup>().spacing(ConfigIds.getMargin32()).applyChecked(partitionChooser);
        new ViewBuilder<>().heightRes(ConfigIds.getSpacing16()).applyToAll(findViewById(R.id.trend_setting_divider_1), findViewById(R.id.trend_setting_divider_2));
        int horizontalSpacing = com.os.soft.osssq.adapters.DimensionUtils.getItemPadding();
        int spacing = ConfigIds.getPadding24();
        // The four toggle rows share the item's horizontal padding and a 24 vertical padding.
        new ViewBuilder<>().padding(horizontalSpacing, spacing, horizontalSpacing, spacing).applyToAll(
                findViewById(R.id.chartSetting_drawn_number_container),
                findViewById(R.id.trend_setting_omission_container),
                findViewById(R.id.trend_setting_highlight_container),
                findViewById(R.id.chartSetting_statisticsContainer));
        new ViewBuilder<>().padding(0, spacing, 0, spacing).applyToAll(partitionChooser, issueChooser);
        Drawable d = getResources().getDrawable(R.drawable.help_btn);
        int imgLen = ConfigIds.getTextSize36();
        // The help icon is given explicit bounds as a square the size of the 36 text, so it lines
        // up with the help text.
        d.setBounds(0, 0, imgLen, imgLen);
        int t2 = ConfigIds.getSpacing16();
        int t3 = ConfigIds.getSpacing16();
        new TextViewBuilder<TextView>()
                .drawablePadding(ConfigIds.getPadding16())
                .compoundDrawables(d, null, null, null)
                .marginLeft(t2)
                .marginTop(t3)
                .applyChecked((TextView) findViewById(R.id.trend_setting_help_tv));
    }

    /**
     * Immutable pair of a settings object and whether it differs from the loaded one.
     */
    public static final class SettingSnapshot {
        public final boolean changed;
        public final ChartSettings setting;

        public SettingSnapshot(boolean changed, ChartSettings setting) {
            this.changed = changed;
            // A null setting throws NullPointerException here, so every snapshot holds settings.
            this.setting = Preconditions.checkNotNull(setting);
        }
    }
}
