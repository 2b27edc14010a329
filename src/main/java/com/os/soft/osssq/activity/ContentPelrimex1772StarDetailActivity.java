/*
 * Shows the details of one past star for an issue: the user's avatar, nickname and registration
 * date, followed by a column of labelled facts such as prize money, sales and unlock counts.
 * onCreate binds and styles the views, then reads the issue from the extras. It either finishes
 * with a toast or requests the record through SsqApi. bindStarDetail turns the returned
 * HistoryStar into text and appends one generated TextView per fact to the detail container.
 */
package com.os.soft.osssq.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.common2.CommonUtils2;
import app.common2.StringUtils;
import app.config2.AppContext;

import com.pelrimex.lottery.R;
import com.os.soft.osauth.pojo.User;
import com.os.soft.osssq.components.RoundImageView;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.pojo.HistoryStar;
import com.os.soft.osssq.utils.DimenUtils;
import com.os.soft.osssq.utils.ImageLoaderUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;
import com.os.soft.osssq.utils.ViewFinders;

public class ContentPelrimex1772StarDetailActivity extends OSSsqBaseActivity {

    public static final String ISSUE_KEY = "Marsor1772StarIssueKey";
    private String issue;

    @Bind(R.id.pelrimex_1772_star_detail_container)
    LinearLayout starDetailContainer;

    @Bind(R.id.pelrimex_1772_star_detail_baseinfo_container)
    RelativeLayout baseInfoContainer;

    @Bind(R.id.pelrimex_1772_history_star_ava)
    RoundImageView starAva;

    @Bind(R.id.pelrimex_1772_star_info)
    TextView txtStarInfo;

    @Bind(R.id.pelrimex_1772_start_detail_progressBar)
    ProgressBar progressBar;

    @Override
    protected View createContentView() {
        return inflateView(R.layout.lt_page_pelrimex1772_star_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Styling happens before the issue check, so it runs even when the activity is about to
        // finish.
        initViews();
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            if (bundle.containsKey(ISSUE_KEY)) {
                issue = bundle.getString(ISSUE_KEY);
            }
        }

        if (StringUtils.isEmpty(issue)) {
            CommonUtils2.showToast("无法正常获取期号");
            finish();
            return;
        }

        loadStarDetail();
    }

    private void loadStarDetail() {
        SsqApi.requestHistoryStarByIssue(issue, new StarDetailResponseListener(this), new StarDetailErrorListener(this));
    }

    /**
     * Package-private and not called in this class. It only appends to starDetailContainer, so a
     * second call adds a second set of five rows. getUser must return non-null, because its fields
     * are read directly.
     */
    void bindStarDetail(HistoryStar historyStar) {
        User user = historyStar.getUser();
        txtStarInfo.setText("昵称：" + user.getNickname() + "\n\n注册时间：" + user.getCreatedDate());
        // The avatar URL is the SSO server base URL with the user's image path appended unchanged,
        // loaded through an image loader fetched by a fixed key.
        starAva.setImageUrl(AppContext.ServerConfig.getSsoServerUrl() + historyStar.getUser().getImage(), ImageLoaderUtils.getLoaderByKey(this, "imageLoaderKey_1772User"));

        starDetailContainer.addView(createInfoView("大奖奖金数量：" + historyStar.getAwardMoney() + "元"));
        starDetailContainer.addView(createInfoView("当期销量：" + historyStar.getSales() + "注"));
        starDetailContainer.addView(createInfoView("总计使用火星双色球预测次数：" + historyStar.getForecastCount() + "次"));
        starDetailContainer.addView(createInfoView("当期一等奖号码是否解锁：" + (historyStar.isUnlocked() ? "是" : "否")));
        starDetailContainer.addView(createInfoView("当期解锁1772池号码数量：" + historyStar.getUnlockedCount() + "注"));
    }

    /**
     * Builds one detail row: full width, wrapping height, vertical padding and a small leading
     * icon, all sized through DimenUtils.getScaledSize.
     */
    private TextView createInfoView(String text) {
        TextView view = new TextView(this);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setPadding(
                DimenUtils.getScaledSize(0),
                DimenUtils.getScaledSize(22),
                DimenUtils.getScaledSize(0),
                DimenUtils.getScaledSize(22)
        );

        Drawable drawable = getResources().getDrawable(R.drawable.pelrimex1772star_detail_info_lab);
        // setCompoundDrawables draws using the drawable's own bounds, so they must be set here;
        // without them the icon would have no size.
        drawable.setBounds(0, 0, DimenUtils.getScaledSize(25), DimenUtils.getScaledSize(25));
        view.setCompoundDrawables(drawable, null, null, null);
        view.setText(text);
        // COMPLEX_UNIT_PX takes the scaled value as pixels, without the density scaling that the
        // default sp unit would add.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.getScaledSize(26));
        return view;
    }

    private void initViews() {
        TitleFragment titleFragment = new TitleFragment();
        titleFragment.setTitle("火星1772池往期明星");
        addFragment(R.id.pelrimex_1772_star_detail_title, titleFragment);
        LotteryViewStyler.styleLargeProgressBar(progressBar);
        ViewFinders.textView().textSize(26).applyChecked(txtStarInfo);
        ViewFinders.view().height(118).width(118).marginRight(32).applyChecked(starAva);
        ViewFinders.view().padding(30, 42, 30, 42).applyChecked(baseInfoContainer);
        ViewFinders.view().margins(18, 18, 18, 18).padding(40, 30, 0, 30).applyChecked(starDetailContainer);

        starAva.setDefaultImageResId(R.drawable.lt_user_img);
        starAva.setErrorImageResId(R.drawable.lt_user_img);
    }
}
