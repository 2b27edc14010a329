/*
 * Shows one expert's header (avatar, nickname, current issue) and a table of that expert's current
 * position in nine ranking types, filled from a server request. onCreate reads an ExpertInfo from
 * the intent and finishes at once if none was passed. Otherwise it styles the views, fills the
 * header, builds the table with "--" placeholders and then requests the rankings by username. The
 * response reaches updateRankingValues through dispatchRankingValues, which matches the result
 * keys to the cells stored in rankingValueViews.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.RoundImageView;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.ExpertInfo;
import com.os.soft.osssq.utils.ImageLoaderUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;
import com.os.soft.osssq.utils.ViewFinders;

import app.account.OSAuthManager;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import config.AppConfig;
import app.config2.LotteryEnums.RankingType;

import java.util.Arrays;
import java.util.LinkedHashMap;

public class ContentExpertRankingInfoActivity extends OSSsqBaseActivity {

    @Bind(R.id.expert_ava)
    RoundImageView expertAva;

    @Bind(R.id.expert_name)
    TextView expertName;

    @Bind(R.id.expert_issue)
    TextView expertIssue;

    @Bind(R.id.expert_info_container)
    LinearLayout expertInfoContainer;

    @Bind(R.id.expert_ranking_table_container)
    LinearLayout tableContainer;

    /**
     * Maps each ranking type's code, as a string, to the cell that shows its value;
     * buildRankingTable fills it in table order, and updateRankingValues reads it.
     */
    private LinkedHashMap<String, TextView> rankingValueViews = new LinkedHashMap<String, TextView>();

    @Bind(R.id.expert_ranking_info_progress)
    ProgressBar progressBar;

    private TitleFragment titleFragment;

    /**
     * Stays null if the intent carries no expert; every method after the check in onCreate assumes
     * it is set.
     */
    private ExpertInfo expertInfo = null;

    /**
     * Intent extra key under which callers must put a Serializable ExpertInfo.
     */
    public static final String EXTRA_EXPERT_INFO_KEY = "expertInfoKey";

    // Lets the ranking response listener fill in the table values.
    static void dispatchRankingValues(ContentExpertRankingInfoActivity activity, LinkedHashMap map) {
        // Forwards to updateRankingValues; the map is expected to be keyed by type-code strings
        // with Integer values.
        activity.updateRankingValues(map);
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_expert_ranking_info);
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        ButterKnife.bind(this);

        // getExtras is null when the intent has no extras, hence the null check before the lookup.
        Bundle argument = getIntent().getExtras();
        if (argument != null && argument.containsKey(EXTRA_EXPERT_INFO_KEY)) {
            expertInfo = (ExpertInfo) argument.getSerializable(EXTRA_EXPERT_INFO_KEY);
        }

        if (expertInfo == null) {
            Log.w(ContentExpertRankingInfoActivity.class.getName(), "请传入专家信息");
            // Closing the screen without an expert skips all view setup and the request.
            finish();
        } else {
            setupViews();

            showExpertHeader();

            // The table and its cells must exist before the request starts, so that a response
            // always finds cells to update.
            buildRankingTable();

            loadExpertInfo();
        }
    }

    private void showExpertHeader() {
        // Uses the "Mine" image loader when the expert is the signed-in user and the "Expert"
        // loader otherwise; either way an empty image name gives an empty URL and getImageUrl is
        // not called.
        if(expertInfo.getUsername().equals(OSAuthManager.getCurrentUser().getUserName())
                ) {
            expertAva.setImageUrl(
                    StringUtils.isEmpty(expertInfo.getImage()) ? "" : expertInfo.getImageUrl(),
                    ImageLoaderUtils.getLoaderByKey(AppConfig.appContext, "imageLoaderKey_Mine")
            );
        } else {
            expertAva.setImageUrl(
                    StringUtils.isEmpty(expertInfo.getImage()) ? "" : expertInfo.getImageUrl(),
                    ImageLoaderUtils.getLoaderByKey(AppConfig.appContext, "imageLoaderKey_Expert")
            );
        }

        expertName.setText(expertInfo.getNickname());
        // The issue text is built from a format string resource with the expert's current issue as
        // its argument.
        expertIssue.setText(getString(R.string.lottery_issue, expertInfo.getCurrentIssue()));
    }

    private void loadExpertInfo() {
        // Both listeners receive this activity so that they can reach it when the request finishes
        // or fails.
        SsqApi.requestExpertRankingByName(
                expertInfo.getUsername(),
                new ExpertRankingInfoListener(this),
                new ExpertRankingErrorListener(this)
        );
    }

    private void buildRankingTable() {
        TableLayout table = new TableLayout(this);
        LotteryViewStyler.styleTableLayout(this, table);

        table.setStretchAllColumns(true);

        TableRow head = new TableRow(this);
        head.addView(LotteryViewStyler.createTableCell(this, "类型", R.color.tab_text));
        head.addView(LotteryViewStyler.createTableCell(this, "当前排名", R.color.tab_text));
        table.addView(head);

        // These nine types, in this order, become the table rows below the header.
        for(RankingType rt : Arrays.asList(RankingType.Expert,
                RankingType.Sales,
                RankingType.Red12,
                RankingType.Red20,
                RankingType.RedDan1,
                RankingType.RedDan2,
                RankingType.RedDan3,
                RankingType.Blue3,
                RankingType.Blue5)) {

            TableRow row = new TableRow(this);

            row.addView(LotteryViewStyler.createTableCell(this, rt.getDescription(), R.color.tab_text));

            // "--" remains in the cell until a response supplies a value for this type.
            TextView txtRt = LotteryViewStyler.createTableCell(this, "--", R.color.tab_text);
            row.addView(txtRt);

            // The key is the type code turned into a string, so the response map must use that
            // same string form for its values to be found.
            rankingValueViews.put(String.valueOf(rt.getCode()), txtRt);

            table.addView(row);
        }

        tableContainer.addView(table);
    }

    /**
     * Walks the table's cells rather than the result, so result keys without a cell are ignored,
     * and a type whose key is absent or null keeps its current text; for example, a result holding
     * only the Red12 key changes just that one cell.
     */
    void updateRankingValues(LinkedHashMap<String, Integer> result) {
        for(String rtKey : rankingValueViews.keySet()) {
            Integer rtValue = result.get(rtKey);
            if(rtValue != null) {
                rankingValueViews.get(rtKey).setText(String.valueOf(rtValue));
            }
        }
    }

    private void setupViews() {
        titleFragment = new TitleFragment();
        titleFragment.setTitle(getResources().getString(R.string.page_expert_ranking_info));
        addFragment(R.id.expert_ranking_info_title, titleFragment);

        // The progress bar is only styled here and is not shown or hidden in this class.
        LotteryViewStyler.styleLargeProgressBar(progressBar);

        ((ViewGroup.MarginLayoutParams) expertAva.getLayoutParams()).width = ScreenAdapter.getInstanceCached().scaleInt(92);
        ((ViewGroup.MarginLayoutParams) expertAva.getLayoutParams()).height = ScreenAdapter.getInstanceCached().scaleInt(92);
        // The width and height set above are both 92 scaled to the screen, so the avatar is
        // square; the default image is also used as the error image.
        expertAva.setDefaultImageResId(R.drawable.lt_user_img);
        expertAva.setErrorImageResId(R.drawable.lt_user_img);

        // Name and issue share the same text size, and only the name gets a bottom margin to
        // separate it from the issue line.
        ViewFinders.textView().textSize(28).applyToAll(expertName, expertIssue);
        ViewFinders.view().marginBottom(8).applyChecked(expertName);

        ViewFinders.view().marginLeft(20).applyToAll(expertName, expertIssue);

        // Pads the header block and leaves space below it, before the ranking table.
        ViewFinders.view().padding(24, 44, 24, 28)
                .marginBottom(12)
                .applyChecked(expertInfoContainer);
    }

}
