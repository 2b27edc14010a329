/*
 * Settings widget for picking how many issues a trend chart covers. Its radio buttons sit in two
 * RadioGroups that RadioGroupPair treats as one choice, and the checked button's id maps to an
 * IssueCount through IssueCount.fromId. For the custom choice the start and end issue come from
 * two text fields, which start disabled; the custom radio button has its own checked-change
 * listener. isValid checks only the custom case, so callers should run it before reading the start
 * and end issue.
 */
package com.os.soft.osssq.trendchart.widghts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.common2.CommonUtils2;
import app.common2.ScreenAdapter;
import app.config2.ConfigIds;
import app.view.ChildViews;
import app.view.LinearLayoutBuilder;
import app.view.ViewBuilder;

import com.google.common.base.Preconditions;

import com.pelrimex.lottery.R;

import lottery.history.ChartSettings.IssueCount;

public class IssueCountChooser extends LinearLayout {
    public IssueCountChooser(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IssueCountChooser(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);

        inflate(getContext(), R.layout.lt_page_trend_setting_issue_count_chooser, this);
        findViews();
        setupLayout();
        bindListeners();
    }

    private EditText startIssueField;
    private EditText endIssueField;

    private RadioGroupPair radioPair;

    private void findViews() {
        startIssueField = (EditText) findViewById(R.id.trend_setting_issue_chooser_from_issue);
        endIssueField = (EditText) findViewById(R.id.trend_setting_issue_chooser_to_issue);

        startIssueField.setEnabled(false);
        endIssueField.setEnabled(false);

        RadioGroup rx1 = (RadioGroup) findViewById(R.id.trend_setting_issue_container_1);
        RadioGroup rx2 = (RadioGroup) findViewById(R.id.trend_setting_issue_container_2);

        radioPair = new RadioGroupPair(rx1, rx2);
    }

    private void setupLayout() {
        new ViewBuilder<View>().paddingAll(ConfigIds.getPadding16()).applyToAll(startIssueField, endIssueField);

        final int margin = ConfigIds.getPadding24();
        ViewBuilder<View> iconsPaddingAndSize = new ViewBuilder<View>()
                .marginTop(margin).marginBottom(margin);
        // The vertical margins go on the second radio row only.
        iconsPaddingAndSize.applyChecked(findViewById(R.id.trend_setting_issue_container_2));

        final int padding = ConfigIds.getSpacing24();
        new ViewBuilder<View>().padding(padding, 0, padding, 0).applyChecked(findViewById(R.id.trend_setting_issue_chooser_custom_container));

        // One styler shared by the radio buttons of both rows, each button 140 scaled pixels wide.
        ViewBuilder<RadioButton> rdIssueSizeR = new ViewBuilder<RadioButton>().addAction(
                new RadioButtonStyler(this)).widthRes(
                ScreenAdapter.getInstanceCached().scaleInt(140));
        ChildViews.fromView(this, R.id.trend_setting_issue_container_1).applyAll(rdIssueSizeR);
        ChildViews.fromView(this, R.id.trend_setting_issue_container_2).applyAll(rdIssueSizeR);
        new LinearLayoutBuilder<LinearLayout>().spacing(ConfigIds.getMargin32()).applyToAll(
                (LinearLayout) findViewById(R.id.trend_setting_issue_container_2),
                (LinearLayout) findViewById(R.id.trend_setting_issue_container_1));
    }

    private void bindListeners() {
        ((RadioButton) findViewById(R.id.trend_setting_issue_count_custom)).setOnCheckedChangeListener(new CustomContainerCheckListener(this));
    }

    /**
     * Requires one radio button to be checked, since getSelectedIssueCount fails otherwise; every
     * non-custom choice counts as valid.
     */
    public boolean isValid() {
        if (getSelectedIssueCount() != IssueCount.$Custom) {
            return true;
        }

        String startIssueText = startIssueField.getText().toString();
        String endIssueText = endIssueField.getText().toString();
        // Both issues must be exactly seven characters; a seven-character value that is not a
        // number makes parseInt throw NumberFormatException instead of showing a toast.
        if (startIssueText.length() != 7 || endIssueText.length() != 7) {
            CommonUtils2.showToast(R.string.trend_setting_custom_issue_toast_invalid_issue);
            return false;
        }
        int startIssue = Integer.parseInt(startIssueText);
        int endIssue = Integer.parseInt(endIssueText);
        // The end must be at least two above the start, e.g. 1000010 to 1000012 passes while
        // 1000010 to 1000011 shows the toast.
        if ((endIssue - startIssue) < 2) {
            CommonUtils2.showToast(R.string.trend_setting_custom_issue_toast_end_before_start);
            return false;
        }

        return true;
    }

    public void setIssueCount(IssueCount issueCount) {
        // A null count throws NullPointerException before any radio button changes.
        Preconditions.checkNotNull(issueCount);

        // Throws IllegalStateException when the count's id is in neither radio group.
        radioPair.checkById(issueCount.checkedId);
        // Fields are filled only for the custom count, with the cursor placed after the text;
        // other counts leave the fields' previous text in place.
        if (issueCount == IssueCount.$Custom) {
            startIssueField.setText(issueCount.startIssue);
            endIssueField.setText(issueCount.endIssue);
            startIssueField.setSelection(issueCount.startIssue.length());
            endIssueField.setSelection(issueCount.endIssue.length());
        }
    }

    public IssueCount getSelectedIssueCount() {
        return IssueCount.fromId(radioPair.getCheckedId());
    }

    public String getStartIssue() {
        return startIssueField.getText().toString();
    }

    public String getEndIssue() {
        return endIssueField.getText().toString();
    }

    /**
     * Makes two RadioGroups act as one choice across both rows; each group gets its own
     * checked-change listener bound to the pair.
     */
    static class RadioGroupPair {
        RadioGroup first, second;

        public RadioGroupPair(RadioGroup first, RadioGroup second) {
            this.first = first;
            this.second = second;
            bindListeners();
        }

        private void bindListeners() {
            first.setOnCheckedChangeListener(new FirstGroupCheckListener(this));
            second.setOnCheckedChangeListener(new SecondGroupCheckListener(this));
        }

        private void clearChecks() {
            first.clearCheck();
            second.clearCheck();
        }

        public void checkById(int viewId) {
            // Clearing both groups first keeps a button checked earlier in the other group from
            // staying checked.
            clearChecks();
            if (first.findViewById(viewId) != null) {
                first.check(viewId);
            } else if (second.findViewById(viewId) != null) {
                second.check(viewId);
            } else {
                throw new IllegalStateException();
            }
        }

        /**
         * RadioGroup reports -1 when nothing is checked; exactly one group must have a checked
         * button, and none or both throws AssertionError.
         */
        public int getCheckedId() {
            int id1 = first.getCheckedRadioButtonId();
            int id2 = second.getCheckedRadioButtonId();

            if (id1 == -1 && id2 == -1) {
                throw new AssertionError();
            }
            if (id1 != -1 && id2 != -1) {
                throw new AssertionError();
            }
            return id1 != -1 ? id1 : id2;
        }
    }

}
