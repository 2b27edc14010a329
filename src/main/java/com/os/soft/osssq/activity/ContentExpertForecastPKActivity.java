/*
 * Shows a head-to-head comparison, for one issue, between a named expert's forecast and a pelrimex
 * forecast, together with the drawn numbers and a win count for each side. onCreate reads the
 * expert name, issue and drawn numbers from the intent extras and finishes when the extras, the
 * name or the issue are missing. Otherwise it shows the drawn numbers, starts a Volley request and
 * styles the views. ExpertPkInfoListener receives the answer, fills the expert's name and avatar,
 * and passes the first forecast to showForecast. That method pairs expert and pelrimex details by
 * ranking type, binds each pair to its PKItemView, and counts wins.
 */
package com.os.soft.osssq.activity;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.components.PKItemView;
import com.os.soft.osssq.components.ResultBallPanel;
import com.os.soft.osssq.components.RoundImageView;
import com.os.soft.osssq.fragment.TitleFragment;
import app.net.ApiResponse;
import com.os.soft.osssq.pojo.ExpertForecast;
import com.os.soft.osssq.pojo.ExpertForecastDetail;
import com.os.soft.osssq.pojo.ExpertInfo;
import com.os.soft.osssq.pojo.MarsorbotForecastDetail;
import com.os.soft.osssq.utils.ForecastUtils;
import com.os.soft.osssq.utils.ImageLoaderUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;
import com.os.soft.osssq.utils.ViewFinders;

import app.account.OSAuthManager;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import config.AppConfig;
import app.config2.LotteryEnums;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentExpertForecastPKActivity extends OSSsqBaseActivity {

    @Bind(R.id.pk_red12)
    PKItemView pkRed12;

    @Bind(R.id.pk_red20)
    PKItemView pkRed20;

    @Bind(R.id.pk_redDan1)
    PKItemView pkRedDan1;

    @Bind(R.id.pk_redDan2)
    PKItemView pkRedDan2;

    @Bind(R.id.pk_redDan3)
    PKItemView pkRedDdan3;

    @Bind(R.id.pk_blue3)
    PKItemView pkBlue3;

    @Bind(R.id.pk_blue5)
    PKItemView pkBlue5;

    @Bind(R.id.expert_ava)
    RoundImageView expertAva;

    @Bind(R.id.pelrimex_ava)
    RoundImageView pelrimexAva;

    @Bind(R.id.drawn_data_panel)
    ResultBallPanel drawnPanel;

    @Bind(R.id.drawn_data_container)
    LinearLayout drawnDataContainer;

    @Bind(R.id.pelrimex_userInfo_container)
    LinearLayout pelrimexInfoContainer;

    @Bind(R.id.expert_userInfo_container)
    LinearLayout expertInfoContainer;

    @Bind(R.id.expert_name)
    TextView txtExpertName;

    @Bind(R.id.pk_progress)
    ProgressBar progressBar;

    @Bind(R.id.pk_score_expert)
    TextView txtExpertScore;

    @Bind(R.id.pk_score_pelrimex)
    TextView txtPelrimexScore;

    @Bind(R.id.pk_empty_placeholder)
    LinearLayout emptyPlaceHolder;

    @Bind(R.id.pk_item_container)
    RelativeLayout itemContainer;

    @Bind(R.id.pk_progress_container)
    LinearLayout progressContainer;

    @Bind(R.id.user_info_container)
    RelativeLayout userInfoContainer;

    /**
     * Extras a caller puts in the launching intent. The expert name and issue must be non-empty,
     * while the drawn numbers are optional.
     */
    public static final String EXPERT_NAME_KEY = "pk_expertNameKey";

    public static final String ISSUE_KEY = "pkIssue";

    public static final String DRAWN_NUMBERS_KEY = "pkdrawnDrawnNumbers";

    private TitleFragment titleFragment;

    private String expertName;

    private String issue;

    /**
     * Expected as numbers split by ',' or '#', with the last one blue; for example
     * "3,9,14,20,27,31#12" yields six red balls and blue 12.
     */
    private String drawnNumbers;


    @Override
    protected View createContentView() {
        // Every id used by @Bind, by initViews and by addFragment must exist in this layout.
        return inflateView(R.layout.lt_page_expert_forecast_pk);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding has to come before showDrawnData and initViews, which both read bound fields.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // finish does not end onCreate by itself; the else branch is what keeps the remaining
        // steps from running without extras.
        if (bundle == null) {
            Log.w(ContentExpertForecastPKActivity.class.getName(), "pk数据错误");
            finish();
        } else {
            // A missing key leaves the field null, which the emptiness check below treats the same
            // as an empty string.
            if (bundle.containsKey(EXPERT_NAME_KEY)) {
                expertName = bundle.getString(EXPERT_NAME_KEY);
            }

            if (bundle.containsKey(ISSUE_KEY)) {
                issue = bundle.getString(ISSUE_KEY);
            }

            if (bundle.containsKey(DRAWN_NUMBERS_KEY)) {
                drawnNumbers = bundle.getString(DRAWN_NUMBERS_KEY);
            }

            if (!StringUtils.isEmpty(expertName) && !StringUtils.isEmpty(issue)) {
                showDrawnData();
                // Volley delivers the response on a later main-thread turn, so initViews normally
                // styles the views before the listener fills them.
                loadForecast();
                initViews();
            } else {
                Log.w(ContentExpertForecastPKActivity.class.getName(), "pk数据错误");
                finish();
            }
        }


    }


    /**
     * Each listener gets this activity so that the callback can reach showExpertInfo and
     * showForecast.
     */
    private void loadForecast() {
        SsqApi.requestForecastInfoByIssue(this.expertName,
                this.issue,
                new ExpertPkInfoListener(this),
                new ExpertPkErrorListener(this));
    }


    private void showDrawnData() {
        if (!StringUtils.isEmpty(this.drawnNumbers)) {
            // Turning '#' into ',' merges the red and blue groups: "3,9,14,20,27,31#12" becomes
            // seven pieces, indices 0 to 5 go in as red, and the last one goes in as blue. A piece
            // that is not an integer makes parseInt throw NumberFormatException.
            List<String> drawnNumbers = Arrays.asList(this.drawnNumbers.replaceAll("#", ",").split(","));
            for (int i = 0; i < drawnNumbers.size() - 1; i++) {
                drawnPanel.addBall(LotteryEnums.ColorType.Red.getCode(), Integer.parseInt(drawnNumbers.get(i)));
            }
            drawnPanel.addBall(LotteryEnums.ColorType.Blue.getCode(), Integer.parseInt(drawnNumbers.get(drawnNumbers.size() - 1)));
        } else {
            // With no drawn numbers from the intent, the whole drawn-data section is hidden.
            drawnDataContainer.setVisibility(View.GONE);
        }
    }


    void showExpertInfo(ExpertInfo expertInfo) {
        txtExpertName.setText(expertInfo.getNickname());

        if (expertInfo.getUsername().equals(OSAuthManager.getCurrentUser().getUserName())) {
            // When getImage is empty, the URL passed is an empty string instead of getImageUrl.
            expertAva.setImageUrl(StringUtils.isEmpty(expertInfo.getImage()) ? "" : expertInfo.getImageUrl(),
                    ImageLoaderUtils.getLoaderByKey(AppConfig.appContext, "imageLoaderKey_Mine"));
        } else {
            expertAva.setImageUrl(StringUtils.isEmpty(expertInfo.getImage()) ? "" : expertInfo.getImageUrl(),
                    ImageLoaderUtils.getLoaderByKey(AppConfig.appContext, "imageLoaderKey_Mine"));
        }
    }

    void showForecast(ExpertForecast expertForecast) {
        // This is the only place that swaps the empty placeholder for the item container, so both
        // stay as laid out until a usable response arrives.
        emptyPlaceHolder.setVisibility(View.GONE);
        itemContainer.setVisibility(View.VISIBLE);

        // The map holds one pair per ranking type that both sides forecast, with the expert detail
        // first.
        Map<LotteryEnums.RankingType, Pair<MarsorbotForecastDetail, MarsorbotForecastDetail>> forecastPairs = buildForecastPairs(expertForecast);
        int expertWin = 0;
        int pelrimexWin = 0;

        // A ranking type missing from the map leaves its PKItemView untouched.
        if (forecastPairs.get(LotteryEnums.RankingType.Red12) != null) {
            pkRed12.bindForecast(forecastPairs.get(LotteryEnums.RankingType.Red12));
        }

        if (forecastPairs.get(LotteryEnums.RankingType.Red20) != null) {
            pkRed20.bindForecast(forecastPairs.get(LotteryEnums.RankingType.Red20));
        }

        if (forecastPairs.get(LotteryEnums.RankingType.RedDan1) != null) {
            pkRedDan1.bindForecast(forecastPairs.get(LotteryEnums.RankingType.RedDan1));
        }

        if (forecastPairs.get(LotteryEnums.RankingType.RedDan2) != null) {
            pkRedDan2.bindForecast(forecastPairs.get(LotteryEnums.RankingType.RedDan2));
        }

        if (forecastPairs.get(LotteryEnums.RankingType.RedDan3) != null) {
            pkRedDdan3.bindForecast(forecastPairs.get(LotteryEnums.RankingType.RedDan3));
        }

        if (forecastPairs.get(LotteryEnums.RankingType.Blue3) != null) {
            pkBlue3.bindForecast(forecastPairs.get(LotteryEnums.RankingType.Blue3));
        }

        if (forecastPairs.get(LotteryEnums.RankingType.Blue5) != null) {
            pkBlue5.bindForecast(forecastPairs.get(LotteryEnums.RankingType.Blue5));
        }

        // Only decisive outcomes add to a score, and any other outcome counts for neither side.
        // For example, 7 pairs with 3 ExpertWin, 2 PelrimexWin and 2 others show 3 and 2.
        for (Map.Entry<LotteryEnums.RankingType, Pair<MarsorbotForecastDetail, MarsorbotForecastDetail>> pair : forecastPairs.entrySet()) {
            ForecastUtils.ForecastOutcome forecastOutcome = ForecastUtils.judgeOutcome(pair.getValue());
            if (forecastOutcome == ForecastUtils.ForecastOutcome.ExpertWin) {
                expertWin += 1;
            } else if (forecastOutcome == ForecastUtils.ForecastOutcome.PelrimexWin) {
                pelrimexWin += 1;
            }
        }
        // Seven balls per row fits the six red plus one blue that the parsers add.
        drawnPanel.setBallsCountPerRow(7);
        // These numbers come from the forecast and go into the same panel that showDrawnData
        // filled from the intent.
        if (!StringUtils.isEmpty(expertForecast.getDrawnNumbers())) {
            showDrawnNumbers(expertForecast.getDrawnNumbers(), drawnPanel);
        }

        txtExpertScore.setText(String.valueOf(expertWin));
        txtPelrimexScore.setText(String.valueOf(pelrimexWin));

    }

    private void showDrawnNumbers(String drawnNumbersGroup, ResultBallPanel drawnPanel) {
        // Same parsing as in showDrawnData: everything but the last piece is red. The caller has
        // already ruled out an empty string.
        List<String> drawnNumbers = Arrays.asList(drawnNumbersGroup.replaceAll("#", ",").split(","));
        for (int i = 0; i < drawnNumbers.size() - 1; i++) {
            drawnPanel.addBall(LotteryEnums.ColorType.Red.getCode(), Integer.parseInt(drawnNumbers.get(i)));
        }
        drawnPanel.addBall(LotteryEnums.ColorType.Blue.getCode(), Integer.parseInt(drawnNumbers.get(drawnNumbers.size() - 1)));
    }

    /**
     * Compares every expert detail with every pelrimex detail and keeps a pair when their ranking
     * types match. Because put replaces the earlier value, duplicates of a type keep the last
     * match found. For example, expert {Red12, Blue3} and pelrimex {Red12, Red20} give a map
     * holding only Red12. The expert detail is placed in the first slot of the pair, so
     * ExpertForecastDetail must be a MarsorbotForecastDetail.
     */
    private Map<LotteryEnums.RankingType, Pair<MarsorbotForecastDetail, MarsorbotForecastDetail>> buildForecastPairs(ExpertForecast forecast) {
        Map<LotteryEnums.RankingType, Pair<MarsorbotForecastDetail, MarsorbotForecastDetail>> results = new HashMap<>();
        for (ExpertForecastDetail detail : forecast.getForecastDetails()) {
            for (MarsorbotForecastDetail pelrimexDetail : forecast.getMarsorbotForecastDetails()) {
                if (detail.getRankingType() == pelrimexDetail.getRankingType()) {
                    Pair<MarsorbotForecastDetail, MarsorbotForecastDetail> pair = new Pair<>(detail, pelrimexDetail);
                    results.put(detail.getRankingType(), pair);
                }
            }
        }

        return results;
    }


    private void initViews() {
        //////填充标题栏
        LotteryViewStyler.styleLargeProgressBar(progressBar);


        titleFragment = new TitleFragment();
        // The issue fills the format argument of the title string.
        titleFragment.setTitle(getResources().getString(R.string.page_expertPk_title, issue));
        addFragment(R.id.pk_title, titleFragment);
        ///////回填其余

        ////头像
        expertAva.setDefaultImageResId(R.drawable.lt_user_img);
        // Both avatars show a local drawable until their image loads and if loading fails.
        expertAva.setErrorImageResId(R.drawable.lt_user_img);

        pelrimexAva.setDefaultImageResId(R.drawable.pelrimex_user_log);
        pelrimexAva.setErrorImageResId(R.drawable.pelrimex_user_log);

        // Of the seven item views, only pkRed12 is reset here.
        pkRed12.reset();

        ViewFinders.view().width(90).height(90).applyToAll(expertAva, pelrimexAva);
        ViewFinders.view().marginLeft(10).marginRight(10).marginTop(10).padding(60, 45, 60, 40).applyChecked(drawnDataContainer);
        ViewFinders.textView().textSize(50).applyToActivityIds(this, R.id.pk_score_lab, R.id.pk_score_expert, R.id.pk_score_pelrimex);
        ViewFinders.view().width(199).height(77).marginTop(8).applyToActivityIds(this, R.id.pk_score_container);
        ViewFinders.view().marginTop(30).applyChecked(userInfoContainer);

        ViewFinders.textView().textSize(34).padding(0, 20, 0, 20).marginTop(22).applyToActivityIds(this, R.id.pk_result_lab);

        ((ViewGroup.MarginLayoutParams) pelrimexInfoContainer.getLayoutParams()).width = ScreenAdapter.getInstanceCached().scaleInt(252);
        ((ViewGroup.MarginLayoutParams) expertInfoContainer.getLayoutParams()).width = ScreenAdapter.getInstanceCached().scaleInt(252);
        ((ViewGroup.MarginLayoutParams) expertInfoContainer.getLayoutParams()).leftMargin = ScreenAdapter.getInstanceCached().scaleInt(22);
        ((ViewGroup.MarginLayoutParams) pelrimexInfoContainer.getLayoutParams()).rightMargin = ScreenAdapter.getInstanceCached().scaleInt(22);

        //初始化空白占位
        LotteryViewStyler.fillLinearLayout(this, emptyPlaceHolder, getResources().getString(R.string.pk_empty));
        ((ViewGroup.MarginLayoutParams) emptyPlaceHolder.getLayoutParams()).topMargin = ScreenAdapter.getInstanceCached().scaleInt(-100);

    }

    /**
     * Receives the expert-info response for the request sent in loadForecast.
     */
    class ExpertPkInfoListener implements Response.Listener<ApiResponse<ExpertInfo>> {

        private ContentExpertForecastPKActivity activity;

        public ExpertPkInfoListener(ContentExpertForecastPKActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(ApiResponse<ExpertInfo> response) {
            // A response without an expert or a forecast is ignored, so the empty placeholder stays visible.
            if (response.getData() != null && response.getData().getForecasts() != null && !response.getData().getForecasts().isEmpty()) {
                activity.showExpertInfo(response.getData());
                // Only the first forecast in the list is compared; any later ones are not shown.
                activity.showForecast(response.getData().getForecasts().get(0));
            }
        }
    }

    /**
     * Receives request failures; it makes no change to the views.
     */
    class ExpertPkErrorListener implements Response.ErrorListener {

        private ContentExpertForecastPKActivity activity;

        public ExpertPkErrorListener(ContentExpertForecastPKActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // On failure the empty placeholder stays visible.
        }
    }
}
