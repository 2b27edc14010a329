/*
 * Shows one issue's detail: the drawn balls, how many numbers the user got, how those numbers
 * split by lock state, and a list of them. onCreate reads the issue from the intent extras and
 * closes the screen with a toast when it is missing or empty. Otherwise it sets up the title,
 * adapter and view styling, then starts a request through SsqApi. bindDetail fills the text views,
 * ball panel and adapter from a NumberPoolBean, and it relies on initViews having created the
 * adapter first.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.common2.CommonUtils2;
import app.common2.StringUtils;
import app.config2.LotteryEnums;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.My1772DetailAdapter;
import com.os.soft.osssq.components.ResultBallPanel;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.DrawnNumber;
import com.os.soft.osssq.pojo.NumberPool;
import com.os.soft.osssq.pojo.NumberPoolBean;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;
import com.os.soft.osssq.utils.ViewFinders;

public class ContentMy1772DetailActivity extends OSSsqBaseActivity {

    /**
     * Intent extra key under which callers pass the issue string; without it the activity finishes
     * at once.
     */
    public static final String ISSUE_KEY = "My1772DetailIssueKey";
    private My1772DetailAdapter adapter;

    private String issue;

    @Bind(R.id.my1772_detail_issue)
    TextView txtIssue;

    @Bind(R.id.my1772_detail_drawn)
    ResultBallPanel resultBallPanel;

    @Bind(R.id.my1772_detail_drawn_placeHolder)
    TextView drawnPlaceHolder;

    @Bind(R.id.my1772_detail_gettedCount)
    TextView txtGettedCount;
    @Bind(R.id.my1772_detail_status_info)
    TextView txtStatusInfo;
    @Bind(R.id.my1772_detail_unlock_plan_listView)
    ListView listView;
    @Bind(R.id.my1772_detail_progressBar)
    ProgressBar progressBar;
    @Bind(R.id.my1772_detail_progressBar_container)
    LinearLayout progressBarContainer;

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_my1772_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the inflated layout; initViews and bindDetail dereference
        // those fields, so this must come before either.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            if (bundle.containsKey(ISSUE_KEY)) {
                issue = bundle.getString(ISSUE_KEY);
            }
        }

        // Covers both a missing extra, where issue stays null, and an empty string. Returning here
        // skips initViews, so the adapter is never created and no request is sent.
        if (StringUtils.isEmpty(issue)) {
            CommonUtils2.showToast("期号信息获取失败");
            finish();
            return;
        }

        initViews();

        loadDetail();
    }

    private void loadDetail() {
        SsqApi.requestNumbersByUserName(issue, new NumberPoolDetailListener(this), new NumberPoolDetailErrorListener(this));
    }

    /**
     * Package-private and not called anywhere in this class. getNumberPoolList is used without a
     * null check, so it must not return null. With no drawn data the placeholder is shown and the
     * ball panel hidden; with drawn data the visibility of both is left as it was.
     */
    void bindDetail(NumberPoolBean numberPoolBean) {

        if (numberPoolBean.getDrawnData() == null) {
            drawnPlaceHolder.setVisibility(View.VISIBLE);
            resultBallPanel.setVisibility(View.GONE);
        }

        txtIssue.setText(getString(R.string.lottery_issue, numberPoolBean.getIssue()));
        SpannableStringBuilder gettedSB = new SpannableStringBuilder();
        gettedSB.append("获得号码： ");
        // The count is wrapped in its own SpannableString so only the number and its unit turn
        // red, not the label; for example, 5 items give "获得号码： 5注" with only "5注" colored.
        SpannableString ss = new SpannableString(numberPoolBean.getNumberPoolList().size() + "注");
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_red)), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        gettedSB.append(ss);
        txtGettedCount.setText(gettedSB);
        int unlockedCount = 0, fixedCount = 0, notUnlockedCount = 0;

        // count the numbers by their lock state
        for (NumberPool np : numberPoolBean.getNumberPoolList()) {
            // Status is an int compared against LockState ordinals, so the result depends on the
            // enum's declaration order. Any value other than Fixed or Unlock counts as not
            // unlocked. For statuses Fixed, Unlock, Unlock and one other value, the line reads
            // 固定号码： 1注  解锁：2注  未解锁：1注.
            if (np.getStatus() == LotteryEnums.LockState.Fixed.ordinal()) {
                fixedCount++;
            } else if (np.getStatus() == LotteryEnums.LockState.Unlock.ordinal()) {
                unlockedCount++;
            } else {
                notUnlockedCount++;
            }
        }

        SpannableStringBuilder statusInfoSB = new SpannableStringBuilder();
        statusInfoSB.append("固定号码： ");
        ss = new SpannableString(fixedCount + "注");
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_red)), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        statusInfoSB.append(ss);

        statusInfoSB.append("  解锁：");
        ss = new SpannableString(unlockedCount + "注");
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_red)), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        statusInfoSB.append(ss);

        statusInfoSB.append("  未解锁：");
        ss = new SpannableString(notUnlockedCount + "注");
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_red)), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        statusInfoSB.append(ss);

        txtStatusInfo.setText(statusInfoSB);

        // Clearing first stops the panel from accumulating balls if bindDetail runs more than
        // once; with no drawn data the panel is simply left empty.
        resultBallPanel.clearBalls();
        if (numberPoolBean.getDrawnData() != null) {
            for (DrawnNumber dn : numberPoolBean.getDrawnData().getNumbers()) {
                resultBallPanel.addBall(dn.getColor().getCode(), dn.getNumber());
            }
        }

        // The drawn data goes to the adapter together with the list, and it may be null here.
        adapter.setData(numberPoolBean.getNumberPoolList(), numberPoolBean.getDrawnData());
    }

    private void initViews() {
        TitleFragment titleFragment = new TitleFragment();
        titleFragment.setTitle("我的火星1772池");
        addFragment(R.id.my1772_detail_title, titleFragment);
        LotteryViewStyler.styleLargeProgressBar(progressBar);
        adapter = new My1772DetailAdapter(this);
        listView.setAdapter(adapter);

        // Each ViewFinders chain collects size and margin settings, then applies them to a given
        // view or to views looked up by id in this activity.
        ViewFinders.view().marginLeft(52).marginRight(52).applyChecked(listView);

        ViewFinders.textView().textSize(28).lineSpacing(28).applyToActivityIds(this,
                new int[]{R.id.my1772_detail_unlock_lab, R.id.my1772_detail_issue, R.id.my1772_detail_drawn_placeHolder});

        ViewFinders.view().marginTop(40).marginLeft(28).marginRight(28).applyToActivityId(this, R.id.my1772_detail_drawn_container);

        ViewFinders.textView().textSize(26).applyToActivityId(this, R.id.my1772_detail_drawn_lab);

        ViewFinders.textView().textSize(26).marginBottom(40).marginTop(40).marginLeft(28).applyToActivityId(this, R.id.my1772_detail_gettedCount);
        ViewFinders.textView().textSize(26).marginBottom(40).marginLeft(28).applyToActivityId(this, R.id.my1772_detail_status_info);
    }
}
