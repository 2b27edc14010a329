/*
 * Main tab container. It picks the tab to show from the launching or new intent, forwards message
 * extras to another activity, and keeps the title bar, cart shortcut and point marker in step with
 * shared state. onCreate builds a TabRouter over the content and menu containers, binds and wires
 * the views, then selects the starting tab; onResume refreshes the cart shortcut and point marker.
 * A second back press within two seconds shuts the app down.
 */
package com.os.soft.osssq.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import android.support.annotation.NonNull;
import app.account.OSAuthManager;
import app.common2.ActivityUtils;
import app.common2.CommonUtils2;
import app.common2.ScreenAdapter;
import app.config2.AppContext;
import app.config2.ConfigIds;
import app.view.ChildViews;
import app.view.TextViewBuilder;
import app.view.ViewBuilder;
import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import forecast.AwardNotifier;
import touch.ThrottledClickListener;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.AchievementManager;
import com.os.soft.osssq.business.PlanCartStore;
import com.os.soft.osssq.business.SplashCache;
import com.os.soft.osssq.business.UserCache;
import com.os.soft.osssq.components.SideHandle;
import com.os.soft.osssq.components.WebViewTitleView;
import com.os.soft.osssq.fragment.ContentExpertRankingFragment;
import com.os.soft.osssq.pojo.AwardInfo;
import com.os.soft.osssq.pojo.PromotionInfo;
import com.os.soft.osssq.utils.DimenUtils;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.TabRouter;
import com.os.soft.osssq.utils.TabRouter.TabTarget;
import com.os.soft.osssq.utils.ViewFilters;
import com.os.soft.osssq.utils.ViewFinders;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.Optional;

/**
 * 自定义标题Tab活动容器.
 */
public class OSTitledTabBaseActivity extends OSSsqBaseActivity {
    /**
     * Intent extra holding a TabTarget constant name; start writes it and parseTabFromIntent reads
     * it.
     */
    public static final String EXTRA_TAB_NAME = "tab_name";
    public static final String TAG = OSTitledTabBaseActivity.class.getSimpleName();
    /**
     * A result for this request code with RESULT_OK switches to the MY_LOTTERY tab.
     */
    private static final int REQUEST_MY_LOTTERY = 1;
    @Bind(R.id.tab_imgPoint)
    ImageView mPoint;
    @Bind(R.id.tab_side_handle)
    SideHandle mCartShortcut;
    @Bind(R.id.tab_title)
    WebViewTitleView mTitleView;
    @Bind(R.id.expert_ranking_search)
    TextView txtSearch;
    @Bind(R.id.expert_ranking_publish_switch)
    CheckBox btnPublishSwitch;
    @Bind(R.id.expert_ranking_help)
    Button btnHelp;
    @Bind(R.id.expert_ranking_title_container)
    LinearLayout titleContainer;
    TabRouter tabManager;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always count as a first press.
     */
    private long lastBackPressTime = 0L;

    public static void start(@NonNull final Context context, @NonNull final TabTarget tab) {
        context.startActivity(new Intent(context, OSTitledTabBaseActivity.class).putExtra(EXTRA_TAB_NAME, tab.name()));
    }

    /**
     * A missing extra gives an empty Optional, so callers fall back to FORECAST; a name that
     * matches no constant makes valueOf throw IllegalArgumentException.
     */
    private Optional<TabTarget> parseTabFromIntent(Intent intent) {
        String tabName = intent.getStringExtra(EXTRA_TAB_NAME);
        TabTarget target = (tabName != null) ? TabTarget.valueOf(tabName) : null;
        return Optional.ofNullable(target);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UmengUpdateAgent.update(this);
        tabManager = new TabRouter(this, R.id.content, R.id.tab_menuContainer);
        // Binding must come before the setup calls below, which all read the bound view fields.
        ButterKnife.bind(this);
        setupMenuLayout();
        setupTitleViews();
        initListeners();
        // Runs after initListeners, so the title mode listener is already installed when the first
        // tab is chosen.
        tabManager.selectTab(
                parseTabFromIntent(getIntent()).orElse(TabTarget.FORECAST)
        );
        dispatchMessage();
        AwardNotifier.notifyAwardAsync(this);

        ContentExpertRankingFragment expertForecastFragment = (ContentExpertRankingFragment) TabTarget.EXPERT_FORECAST.getFragment();
        expertForecastFragment.setRefreshListener(new ExpertForecastListener(this));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Preferences are requested with PointResponseListener as the callback, while
        // updatePointVisibility applies the state that is already cached.
        updateCartShortcut();
        UserCache.fetchPreference(new PointResponseListener(this), AppContext.appContext);
        updatePointVisibility();
    }

    @Override
    protected void onDestroy() {
        // Detaching the listener from the cart store singleton before teardown stops it from
        // calling back into a destroyed activity.
        PlanCartStore.getInstance().setCountListener(null);
        super.onDestroy();
    }

    @Override
    protected View createContentView() {
        // Window features must be requested before content is set, which is why this happens here,
        // before the layout is returned.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflateView(R.layout.lt_common_tab);
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms stores the time and shows the toast; a press at 11500 ms
        // (1500 < 2000) shuts the app down, while one at 12500 ms just restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            AppContext.shutdown(this);
            finishApp();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            CommonUtils2.showToast(R.string.exit_confirm);
        }
    }

    @Override
    protected void applyExitAnimation() {
        overridePendingTransition(R.anim.slide_in_alpha, R.anim.slide_out_alpha);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent elsewhere still returns the launch intent; a new
        // intent without a tab name selects FORECAST.
        super.onNewIntent(intent);
        tabManager.selectTab(parseTabFromIntent(intent).orElse(TabTarget.FORECAST));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MY_LOTTERY && resultCode == RESULT_OK) {
            tabManager.selectTab(TabTarget.MY_LOTTERY);
        }
    }

    @Override
    protected void trackResume() {
        MobclickAgent.onResume(this);
    }

    @Override
    protected void trackPause() {
        MobclickAgent.onPause(this);
    }

    @OnClick(R.id.tab_side_handle)
    public void onCartClick(View v) {
        startActivity(new Intent(this, ContentCartActivity.class));
    }


    private void initListeners() {
        tabManager.setModeListener(new TitleModeListener(this));
        // The right title button ignores repeat clicks that come within 800 ms.
        mTitleView.getRightButton().setOnClickListener(ThrottledClickListener.create(800L, new TitleRightClickListener(this)));
        btnHelp.setOnClickListener(new ExpertExplainClickListener(this));
        txtSearch.setOnClickListener(new ExpertSearchClickListener(this));
        PlanCartStore.getInstance().setCountListener(new TitleRefreshListener(this));
    }

    final void updateCartShortcut() {
        // INVISIBLE rather than GONE keeps the handle's space in the layout while the cart is
        // empty.
        int visibility = PlanCartStore.getInstance().getPlanCount() > 0 ? View.VISIBLE : View.INVISIBLE;
        this.mCartShortcut.setVisibility(visibility);
    }

    final void updatePointVisibility() {
        if (this.mPoint != null) {
            // Shown only to a logged-in user when either the login-required flag or the
            // achievement display flag is set; the null check covers an unbound view.
            if ((UserCache.isLoginRequired() || AchievementManager.isDisplayPoint()) && OSAuthManager.isLoggedIn()) {
                this.mPoint.setVisibility(View.VISIBLE);
            } else {
                this.mPoint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the cached advert link in a web page when the launch extras carry a SplashInfo under
     * advertisDataKey; otherwise does nothing.
     */
    public void showAdvertisement() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("advertisDataKey")) {
            SplashCache.SplashInfo splashInfo = (SplashCache.SplashInfo) extras.getSerializable("advertisDataKey");
            Bundle bundle = new Bundle();
            bundle.putString("url", splashInfo.linkUrl);
            ActivityUtils.startActivity(this, ContentWebViewActivity.class, bundle);
        }
    }

    /**
     * Opens the promotion web page with all launch extras when an award with a URL or a
     * not-yet-joined promotion is present; CLEAR_TOP drops activities above an existing instance
     * of that page.
     */
    public void openPromotionPage() {
        Bundle extras = getIntent().getExtras();
        if (hasAward(extras) || hasPromotion(extras)) {
            startActivity(new Intent(this, ContentPromotionWebViewActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtras(extras));
        }
    }


    /**
     * True only for a present AwardInfo whose getHaveAward is true and whose URL is non-empty.
     */
    private static boolean hasAward(Bundle extras) {
        if (extras != null && extras.containsKey("AwardInfo")) {
            AwardInfo awardInfo = (AwardInfo) extras.getSerializable("AwardInfo");
            if (awardInfo != null && awardInfo.getHaveAward() && !TextUtils.isEmpty(awardInfo.getUrl())) {
                return true;
            }
        }
        return false;
    }


    /**
     * True for a present PromotionInfo that the user has not joined yet.
     */
    private static boolean hasPromotion(Bundle extras) {
        if (extras != null && extras.containsKey("PromotionInfo")) {
            PromotionInfo promotion = (PromotionInfo) extras.getSerializable("PromotionInfo");
            if (promotion != null && !promotion.getAlreadyJoined()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Forwards to the activity class named in message_name, adding message_content and all extras,
     * when both strings are non-empty and the name is not this class, so a message aimed here is
     * not sent back to itself. An unknown class name is logged and yields false; true is returned
     * only after startActivity.
     */
    private boolean dispatchMessage() {
        boolean dispatchSuccess = false;
        if (getIntent().getExtras() != null) {
            String msgContent = getIntent().getExtras().getString("message_content");
            String msgTarget = getIntent().getExtras().getString("message_name");
            if (!TextUtils.isEmpty(msgTarget) && !TextUtils.isEmpty(msgContent) && !getClass().getName().equals(msgTarget)) {
                Intent intent = null;
                try {
                    Log.d(TAG, "分发到tab页面");
                    intent = new Intent(this, Class.forName(msgTarget)).putExtra("message_content", msgContent).putExtras(getIntent().getExtras());
                } catch (ClassNotFoundException e) {
                    Log.e(getClass().getSimpleName(), "", e);
                }
                if (intent != null) {
                    startActivity(intent);
                    dispatchSuccess = true;
                }
            }
        }
        return dispatchSuccess;
    }

    /**
     * Sizes the tab bar to 94 scaled pixels, gives radio button children a text size and 10 px of
     * bottom padding, sizes the cart handle and point marker, and hides the title's left button
     * while keeping its space.
     */
    private void setupMenuLayout() {
        RadioGroup tabGroup = (RadioGroup) findViewById(R.id.tab_menuContainer);
        new ViewBuilder<>().heightRes(ScreenAdapter.getInstanceCached().scaleInt(94)).applyChecked(tabGroup);
        ViewBuilder paddingBottom = new TextViewBuilder<>().textSize(ConfigIds.getTextSize21()).
                padding(0, 0, 0, ScreenAdapter.getInstanceCached().scaleInt(10));
        ChildViews.of(tabGroup).applyIf(paddingBottom, ViewFilters.radioButtonFilter());
        new ViewBuilder<>().widthRes(DimenUtils.getScaledSize(45))
                .heightRes(DimenUtils.getScaledSize(131))
                .paddingAll(ConfigIds.getPadding16())
                .applyChecked(mCartShortcut);
        new ViewBuilder<>().widthRes(ScreenAdapter.getInstanceCached().scaleInt(31)).heightRes(ScreenAdapter.getInstanceCached().scaleInt(25))
                .marginTop(ScreenAdapter.getInstanceCached().scaleInt(6))
                .marginRight(ScreenAdapter.getInstanceCached().scaleInt(28))
                .applyChecked(mPoint);
        mTitleView.getLeftButton().setVisibility(View.INVISIBLE);
    }


    /**
     * Scales the search icon to 96 square and the publish icon to 38 by 29, and sets the title
     * container height to 96 scaled pixels through its existing layout params.
     */
    private void setupTitleViews() {
        ViewFinders.textView().textSize(28).applyChecked(txtSearch);
        Drawable searchIcon = getResources().getDrawable(R.drawable.title_community_search_btn);
        searchIcon.setBounds(0, 0, ScreenAdapter.getInstanceCached().scaleInt(96), ScreenAdapter.getInstanceCached().scaleInt(96));
        txtSearch.setCompoundDrawables(searchIcon, null, null, null);
        Drawable publishIcon = getResources().getDrawable(R.drawable.expert_ranking_publish_sign_selector);
        publishIcon.setBounds(0, 0, ScreenAdapter.getInstanceCached().scaleInt(38), ScreenAdapter.getInstanceCached().scaleInt(29));
        btnPublishSwitch.setCompoundDrawables(publishIcon, null, null, null);
        ViewFinders.view().widthRes(40).heightRes(96).applyChecked(btnPublishSwitch);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleContainer.getLayoutParams();
        layoutParams.height = ScreenAdapter.getInstanceCached().scaleInt(96);
        LotteryViewStyler.setButtonIcon(this, R.drawable.title_help_btn, btnHelp);

    }


}
