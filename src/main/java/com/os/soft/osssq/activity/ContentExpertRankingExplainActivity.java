/*
 * Shows a help page that explains the ranking types: a title, styled text blocks, an underlined
 * Q&A link and a three-column table giving each type's hit and charge conditions. onCreate binds
 * the view fields through ButterKnife, then styles them in setupViews, builds the table into
 * tableContainer, and finally attaches the click handler. Binding must come first, because each
 * later step dereferences the bound fields.
 */
package com.os.soft.osssq.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.ViewFinders;

import app.common2.StringUtils;
import app.config2.LotteryEnums.RankingType;

public class ContentExpertRankingExplainActivity extends OSSsqBaseActivity {

    /**
     * These fields stay null until ButterKnife.bind runs in onCreate; each id must exist in the
     * layout returned by createContentView.
     */
    @Bind(R.id.rankingType_help_message)
    TextView txtMessage;

    @Bind(R.id.rankingType_help_message_notice)
    TextView txtNotice;

    @Bind(R.id.rankingType_help_table_container)
    LinearLayout tableContainer;

    @Bind(R.id.rankingType_help_charge_lab)
    TextView txtLab;

    @Bind(R.id.rankingType_help_charge_conditions)
    TextView txtCharge;

    @Bind(R.id.rankingType_help_message_container)
    LinearLayout contentContainer;

    @Bind(R.id.table_bg_container)
    LinearLayout tableBgContainer;


    @Bind(R.id.rankingType_help_Q_A)
    TextView txtQAPage;

    @Override
    protected View createContentView() {
        // The page layout; all the @Bind ids above are looked up in it.
        return inflateView(R.layout.lt_page_expert_ranking_explain);
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // This must run after super.onCreate and before setupViews, buildExplainTable and
        // bindListeners, since those would otherwise hit null fields.
        ButterKnife.bind(this);

        setupViews();

        buildExplainTable();

        bindListeners();
    }

    /**
     * Builds the table from a header row and then one row for each of the seven explained ranking
     * types, and adds it to tableContainer only once all rows are in place.
     */
    private void buildExplainTable() {
        TableLayout table = new TableLayout(this);
        LotteryViewStyler.styleTableLayout(this, table);

        // All columns stretch to fill the width, but column 0 may also shrink, so a long type name
        // narrows only that column instead of squeezing the other two.
        table.setStretchAllColumns(true);
        table.setColumnShrinkable(0, true);

        TableRow headRow = new TableRow(this);
        headRow.addView(LotteryViewStyler.createTableCell(this, getString(R.string.rankingtype_explain_title_type), R.color.text_dark));
        headRow.addView(LotteryViewStyler.createTableCell(this, getString(R.string.rankingtype_explain_title_hit_conditions), R.color.text_dark));
        headRow.addView(LotteryViewStyler.createTableCell(this, getString(R.string.rankingtype_explain_title_charge_conditions), R.color.text_dark));
        table.addView(headRow);

        // Indexes 0 to 6 map, in this order, to Red12, Red20, RedDan1, RedDan2, RedDan3, Blue3 and
        // Blue5, which is also the row order; for example, index 2 gives the RedDan1 row with its
        // hit and charge strings.
        for(int rankingType = 0; rankingType < 7; rankingType++) {
            // A resource id of zero or an empty name marks "no type"; the default branch leaves
            // these values untouched.
            int hitConditionsStringResId = 0;
            String typeName = "";
            int chargeConditionsStringResId = 0;
            switch (rankingType) {
                case 0:
                    typeName = RankingType.Red12.getDescription();
                    hitConditionsStringResId = R.string.hitConditions_red12;
                    chargeConditionsStringResId = R.string.chargeConditions_red12;
                    break;
                case 1:
                    typeName = RankingType.Red20.getDescription();
                    hitConditionsStringResId = R.string.hitConditions_red20;
                    chargeConditionsStringResId = R.string.chargeConditions_red20;
                    break;
                case 2:
                    typeName = RankingType.RedDan1.getDescription();
                    hitConditionsStringResId = R.string.hitConditions_redDan1;
                    chargeConditionsStringResId = R.string.chargeConditions_redDan1;
                    break;
                case 3:
                    typeName = RankingType.RedDan2.getDescription();
                    hitConditionsStringResId = R.string.hitConditions_redDan2;
                    chargeConditionsStringResId = R.string.chargeConditions_redDan2;
                    break;
                case 4:
                    typeName = RankingType.RedDan3.getDescription();
                    hitConditionsStringResId = R.string.hitConditions_redDan3;
                    chargeConditionsStringResId = R.string.chargeConditions_redDan3;
                    break;
                case 5:
                    typeName = RankingType.Blue3.getDescription();
                    hitConditionsStringResId = R.string.hitConditions_blue3;
                    chargeConditionsStringResId = R.string.chargeConditions_blue3;
                    break;
                case 6:
                    typeName = RankingType.Blue5.getDescription();
                    hitConditionsStringResId = R.string.hitConditions_blue5;
                    chargeConditionsStringResId = R.string.chargeConditions_blue5;
                    break;
                default:
                    break;
            }

            TableRow row = new TableRow(this);
            // Every case from 0 to 6 sets both ids to real resources, so a row is skipped only
            // when the type's description is empty.
            if (hitConditionsStringResId == 0 || chargeConditionsStringResId == 0 || StringUtils.isEmpty(typeName)) {
                continue;
            } else {
                row.addView(LotteryViewStyler.createTableCell(this, typeName, R.color.text_dark));
                row.addView(LotteryViewStyler.createTableCell(this, getString(hitConditionsStringResId), R.color.text_dark));
                row.addView(LotteryViewStyler.createTableCell(this, getString(chargeConditionsStringResId), R.color.text_dark));
                table.addView(row);
            }
        }

        // The finished table is inserted as one child of the container from the layout.
        tableContainer.addView(table);
    }

    /**
     * Puts the title fragment into its container, then applies text sizes, margins and padding to
     * the bound views through ViewFinders.
     */
    private void setupViews() {
        TitleFragment titleFragment = new TitleFragment();
        titleFragment.setTitle(getString(R.string.page_expert_ranking_explain));
        addFragment(R.id.rankingType_help_title_container, titleFragment);

        ViewFinders.textView().textSize(28).applyChecked(txtMessage);
        // txtCharge and txtQAPage get the same size and vertical margins, so the two blocks are
        // spaced alike.
        ViewFinders.textView().textSize(28).marginTop(24).marginBottom(24).applyChecked(txtCharge);
        ViewFinders.textView().textSize(28).marginTop(24).marginBottom(24).applyChecked(txtQAPage);
        ViewFinders.textView().textSize(24).marginBottom(8).applyChecked(txtNotice);
        ViewFinders.textView().textSize(30).padding(12, 12, 0, 12).applyChecked(txtLab);
        ViewFinders.view().marginTop(8).marginBottom(8).applyChecked(tableBgContainer);
        ViewFinders.view().padding(24, 24, 24, 12).applyChecked(contentContainer);

        // A multiplier of 1.2 with no extra spacing makes each line of the message and notice 20%
        // taller than the font's default.
        txtMessage.setLineSpacing(0.f, 1.2f);
        txtNotice.setLineSpacing(0.f, 1.2f);
        // This ORs the underline flag into the view's existing paint flags.
        txtQAPage.setPaintFlags(txtQAPage.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    private void bindListeners() {
        // Tapping the underlined Q&A text is handled by ExpertRankingHelpClickListener, which
        // receives this activity.
        txtQAPage.setOnClickListener(new ExpertRankingHelpClickListener(this));
    }
}
