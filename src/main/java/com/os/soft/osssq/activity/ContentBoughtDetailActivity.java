/*
 * Shows the details of one bought plan passed in the intent extras, along with the draw for its
 * issue when one is given. onCreate looks up the views, styles them, fills them from the extras in
 * showPlan, and only then attaches the listeners, which can read the plan field. showPlan builds
 * an award summary from the drawn data, a colour-marked HTML string of the bought numbers, and the
 * cost. It also fills the multiple, count, follow-ups, source type and creation date.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import app.common2.FormatUtil;
import app.common2.ScreenAdapter;
import app.config2.ConfigIds;
import app.config2.LotteryEnums;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.BoughtPlan;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.pojo.PlanNumber;
import com.os.soft.osssq.utils.LotteryPlanUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;

import java.util.List;

public class ContentBoughtDetailActivity extends OSSsqBaseActivity {

    /**
     * Set by showPlan; listeners built with this activity can read it after onCreate.
     */
    BoughtPlan plan;
    private TitleFragment titleFragment;
    private TextView issueText;
    private Button reBoughtButton;
    private TextView drawnNumberText;
    private TextView boughtNumberText;
    private TextView awardText;
    private TextView sourceTypeText;
    private TextView costText;
    private TextView multipleText;
    private TextView countText;
    private TextView dateText;
    private TextView followupsText;
    private TableLayout tableContainer;


    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_boughtdetail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init views
        bindViews();

        // Setup view styles
        setupViews();

        // show boughtPlan
        showPlan();

        // Setup listeners
        setupListeners();
    }

    private void bindViews() {
        this.titleFragment = new TitleFragment();
        addFragment(R.id.boughtDetail_titleContainer, this.titleFragment);
        this.issueText = (TextView) findViewById(R.id.boughtDetail_issue);
        this.reBoughtButton = (Button) findViewById(R.id.boughtDetail_reBought);
        this.drawnNumberText = (TextView) findViewById(R.id.boughtDetail_drawnNumber);
        this.boughtNumberText = (TextView) findViewById(R.id.boughtDetail_boughtNumber);
        this.awardText = (TextView) findViewById(R.id.boughtDetail_award);
        this.sourceTypeText = (TextView) findViewById(R.id.boughtDetail_sourceType);
        this.costText = (TextView) findViewById(R.id.boughtDetail_cost);
        this.multipleText = (TextView) findViewById(R.id.boughtDetail_multiple);
        this.countText = (TextView) findViewById(R.id.boughtDetail_count);
        this.dateText = (TextView) findViewById(R.id.boughtDetail_date);
        this.followupsText = (TextView) findViewById(R.id.boughtDetail_followups);
        this.tableContainer = (TableLayout) findViewById(R.id.boughtDetail_table_container);
    }

    private void setupViews() {
        int sideMargin = ConfigIds.getPadding24();
        // Although named textSize, this padding value is only used as the re-buy button's margin
        // on all sides.
        int textSize = ConfigIds.getPadding16();

        titleFragment.setTitle(getResources().getString(R.string.page_boughtDetail));
        titleFragment.setRightButtonVisible(true);

        // A fixed 10 raw pixels on the right, not scaled like the other paddings.
        this.boughtNumberText.setPadding(0, 0, 10, 0);
        issueText.setPadding(ScreenAdapter.getInstanceCached().scaleInt(56), sideMargin, ScreenAdapter.getInstanceCached().scaleInt(56), sideMargin);
        awardText.setPadding(ScreenAdapter.getInstanceCached().scaleInt(56), sideMargin, ScreenAdapter.getInstanceCached().scaleInt(56), sideMargin);

        LotteryViewStyler.styleHighlightButton(this, this.reBoughtButton);
        ((ViewGroup.MarginLayoutParams) reBoughtButton.getLayoutParams()).setMargins(textSize, textSize, textSize, textSize);

        // Only TableRow children directly under the table get the row style.
        for (int i = 0; i < this.tableContainer.getChildCount(); i++) {
            View view = this.tableContainer.getChildAt(i);
            if (view instanceof TableRow)
                applyRowStyle((TableRow) view);
        }
    }

    /**
     * Each TextView cell gets text size 28, a scaled 56 horizontal padding and a 24 vertical
     * padding.
     */
    private void applyRowStyle(TableRow row) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View view = row.getChildAt(i);
            if (view instanceof TextView) {
                int padding = ConfigIds.getPadding24();
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
                ((TextView) view).setPadding(ScreenAdapter.getInstanceCached().scaleInt(56),
                        padding, ScreenAdapter.getInstanceCached().scaleInt(56), padding);
            }
        }
    }

    private void setupListeners() {
        reBoughtButton.setOnClickListener(new BoughtDetailClickListener(this));
        titleFragment.setRightButtonListener(new BoughtDetailTitleListener(this));
    }

    /**
     * Expects extras holding a serializable BoughtPlan under "plan"; the optional "drawnData" is
     * null when the issue has not been drawn.
     */
    private void showPlan() {
        Bundle bundle = getIntent().getExtras();
        this.plan = (BoughtPlan) bundle
                .getSerializable("plan");

        issueText.setText(String.format(getResources().getString(R.string.forecastrecord_txt_issue), plan.getIssue()));

        DrawnData drawn = (DrawnData) bundle.getSerializable("drawnData");

        String award = "";
        /*
        * 开奖后方显示奖项
        * */
        if (drawn == null) {
            award = getResources().getString(R.string.lottery_hasnotdrawn);
		} else if (plan.getBoughtPlanAwards() != null) {
			for (int i = 0; i < plan.getBoughtPlanAwards().size(); i++) {
				award += LotteryPlanUtils.getAwardName(ContentBoughtDetailActivity.this,
						plan.getBoughtPlanAwards().get(i).getLevel())
					+ " "
					+ LotteryPlanUtils.getAwardAmount(drawn, plan
                        .getBoughtPlanAwards().get(i).getLevel()) + "元";
                if (i != plan.getBoughtPlanAwards().size() - 1) {
                    award += ",";
                }
			}
		}

        // Reached when a draw exists but the award list is null or empty.
        if (TextUtils.isEmpty(award)) {
            award = getResources().getString(R.string.lottery_noaward);
        }

        drawnNumberText.setTextColor(getResources().getColor(
                R.color.number_red));
        boughtNumberText.setTextColor(getResources().getColor(
                R.color.number_red));

        // With no draw, both the award text and the drawn numbers show the same not-drawn message.
        if (drawn != null) {
            drawnNumberText.setText(LotteryViewStyler.formatLotteryNumbers(drawn.getNumbers()));
        } else{
            drawnNumberText.setText(getResources().getString(R.string.lottery_hasnotdrawn));
        }

        List<PlanNumber> planNumbers = plan.getPlanNumbers();
        StringBuffer oneStar = new StringBuffer();
        StringBuffer twoStar = new StringBuffer();
        StringBuffer individualStart = new StringBuffer();
        StringBuffer result = new StringBuffer();

        // Numbers are padded to two digits plus a space, e.g. 5 gives "05 "; red dan numbers,
        // other red numbers and blue numbers each go to their own buffer.
        for (PlanNumber planNumber : planNumbers) {
            if(planNumber.getColor().equals(LotteryEnums.ColorType.Red)) {
                if (planNumber.getIsDan()) {
                    individualStart.append(String.format("%1$02d", planNumber.getNumber()) + " ");
                } else {
                    oneStar.append(String.format("%1$02d", planNumber.getNumber()) + " ");
                }
            } else if(planNumber.getColor().equals(LotteryEnums.ColorType.Blue)){
                twoStar.append(String.format("%1$02d", planNumber.getNumber()) + " ");
            }
        }

        // Every appended number adds three characters, so this holds exactly when at least one red
        // dan number exists; the dan label, the dan numbers and the tuo label are then put before
        // the plain red numbers.
        if (individualStart.length() > 1) {
            result.append(wrapWithFontColor(
                    getResources().getColor(R.color.number_dan), getString(R.string.common_red_dan)));
            result.append(wrapWithFontColor(
                    getResources().getColor(R.color.number_dan), individualStart.toString()));
            result.append(wrapWithFontColor(getResources().getColor(R.color.red_ball), getString(R.string.common_red_tuo)));

        }
        // The red and blue segments are always appended, even when empty, giving [dan part] red
        // numbers then blue numbers.
        StringBuffer rs = result.append(wrapWithFontColor(
                getResources().getColor(R.color.red_ball), oneStar.toString()))
                .append(wrapWithFontColor(
                        getResources().getColor(R.color.blue_ball), twoStar.toString()));

        boughtNumberText.setText(Html.fromHtml(rs.toString()));
        awardText.setText(award);
        sourceTypeText.setText(this.plan.getSourceType().getDescription());

        // Cost is count × 2 × multiple × follow-ups, with 0 follow-ups counted as 1: count 3,
        // multiple 2, follow-ups 0 gives 12; with 5 follow-ups it gives 60.
        costText.setText(String.valueOf((plan
                .getCount() * 2) * plan.getMultiple()
                * (plan.getFollowups() == 0 ? 1 : plan.getFollowups())));

        multipleText.setText(String.valueOf(plan.getMultiple()));
        countText.setText(String.valueOf(plan.getCount()));
        followupsText.setText(String.valueOf(plan.getFollowups()));
        dateText.setText(FormatUtil.convertDateTime(plan.getCreatedDate(), getResources().getString(R.string.format_date_time_long), new String[0]));
    }

    /**
     * The colour's int value and the text are inserted as given into a font tag that Html.fromHtml
     * later parses.
     */
    private static String wrapWithFontColor(int color, String text) {
        return "<font color=" + color + ">" + text + "</font>";
    }

}
