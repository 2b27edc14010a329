/*
 * Shows the "my lottery" page: either a user header with name and avatar or a login prompt, a tree
 * of menu items, and three asset tiles for balance, integral and coupons. updateLoginView picks
 * the header and the tile style from OSAuthManager.isLoggedIn. loadUserInfo fills the name and
 * avatar, blanks the tile numbers, shows their spinners and starts UserCache.fetchPreference with
 * a MyLotteryLoadListener. refreshAssetStats later writes the cached values and hides the
 * spinners. onCreateView binds and sizes every view before wiring listeners, and onStart and
 * onHiddenChanged repeat the same update-then-load pair so the page follows login changes made
 * elsewhere.
 */
package com.os.soft.osssq.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.activity.ContentLoginActivity;
import com.os.soft.osssq.business.AchievementManager;
import com.os.soft.osssq.business.UserCache;
import com.os.soft.osssq.components.ItemMenu;
import com.os.soft.osssq.components.RoundImageView;
import com.os.soft.osssq.utils.DimenUtils;
import com.os.soft.osssq.utils.ImageLoaderUtils;
import com.os.soft.osssq.utils.LoginInit;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.umeng.analytics.MobclickAgent;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.sdkmanager.LoginSDKManager;
import com.umeng.comm.core.utils.CommonUtils;

import java.text.DecimalFormat;

import app.account.OSAuthManager;
import app.common2.ScreenAdapter;
import app.common2.StringUtils;
import app.config2.AppContext;
import app.config2.ConfigIds;
import app.config2.LotteryEnums;
import touch.ThrottledClickListener;

/**
 * Each click and load listener built here is given this fragment, and the package-private final
 * methods below work on its bound views.
 */
public class ContentMyLotteryFragment extends OSSsqBaseFragment {

    private static final String TAG = ContentMyLotteryFragment.class.getSimpleName();
    /**
     * Request codes checked in onActivityResult; ACCOUNT, REFRESH and LOGIN each have a case
     * there.
     */
    private static final int REQUEST_CODE_ACCOUNT = 1;
    private static final int REQUEST_CODE_REFRESH = 3;
    private static final int REQUEST_CODE_LOGIN = 4;
    private static final int REQUEST_CODE_EXTRA = 5;
    TextView userName;
    ImageView userInfoRemindPoint;
    ProgressBar progressBar;
    float offset = 0;
    private RoundImageView userImage;
    private ImageView pointImage;
    private LinearLayout itemMenuContainer;
    private LinearLayout achievementContainer;
    private LinearLayout userInfoContainer;
    private ImageView userInfoIndicator;
    private LinearLayout loginContainer;
    private RoundImageView userImagePlaceHolder;
    private TextView loginButton;
    private ImageView loginIndicator;
    private TextView balance;
    private TextView balanceDesc;
    private ProgressBar balanceProgress;
    private TextView integral;
    private TextView integralDesc;
    private ProgressBar integralProgress;
    private TextView coupon;
    private TextView couponDesc;
    private ProgressBar couponProgress;
    private LinearLayout balanceContainer;
    private LinearLayout couponContainer;
    private LinearLayout integralContainer;

    /**
     * Toggles only visibility and styles and reads no user data. Spinners are not shown in the
     * logged-in branch because loadUserInfo shows them when it starts a fetch.
     */
    final void updateLoginView() {
        if (OSAuthManager.isLoggedIn()) {
            loginContainer.setVisibility(View.GONE);
            userInfoContainer.setVisibility(View.VISIBLE);

            balance.setVisibility(View.VISIBLE);
            integral.setVisibility(View.VISIBLE);
            coupon.setVisibility(View.VISIBLE);

            // Logged in, the description labels lose their top icons and become plain 24-unit
            // captions under the numbers.
            resetTextStyle(balanceDesc);
            resetTextStyle(couponDesc);
            resetTextStyle(integralDesc);
        } else {
            userInfoContainer.setVisibility(View.GONE);
            loginContainer.setVisibility(View.VISIBLE);

            balance.setVisibility(View.GONE);
            integral.setVisibility(View.GONE);
            coupon.setVisibility(View.GONE);

            // The icons are re-applied here because an earlier logged-in pass through
            // resetTextStyle removed them.
            applyIconStyle(balanceDesc, R.drawable.lt_mylottery_balance);
            applyIconStyle(integralDesc, R.drawable.lt_mylottery_integral);
            applyIconStyle(couponDesc, R.drawable.lt_mylottery_coupon);

            // No fetch runs while logged out, so any spinner left by an earlier loadUserInfo is
            // hidden here.
            balanceProgress.setVisibility(View.GONE);
            integralProgress.setVisibility(View.GONE);
            couponProgress.setVisibility(View.GONE);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is keyed by TAG and paired with onPageEnd in onPause.
        MobclickAgent.onPageStart(TAG);
        // Asks the current community login SDK to check its login state against the host activity
        // each time the page resumes.
        LoginSDKManager.getInstance().getCurrentSDK().isLogined(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hide/show transaction reaches this callback but does not run onStart, so becoming
        // visible again needs its own refresh here.
        if (!hidden) {
            updateLoginView();
            loadUserInfo();
        }
        // The dot appears only when AchievementManager.isDisplayPoint and the user is logged in.
        // The null check covers a call made before bindViews has run.
        if (pointImage != null) {
            if (AchievementManager.isDisplayPoint() && OSAuthManager.isLoggedIn()) {
                pointImage.setVisibility(View.VISIBLE);
            } else {
                pointImage.setVisibility(View.GONE);
            }
        }
        LoginSDKManager.getInstance().getCurrentSDK().isLogined(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Obtains the community SDK for this activity before any view is built.
        CommunityFactory.getCommSDK(getActivity());

        View view = inflater.inflate(R.layout.lt_fragment_mylottery, container, false);

        // Order matters. bindViews must run first because every later step reads its fields.
        // applyLayoutSizes sets the logged-out icon style, and updateLoginView then replaces it
        // when the user is logged in.
        bindViews(view);

        applyLayoutSizes();

        bindClickListeners();
        updateLoginView();
        loadUserInfo();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_REFRESH:
                refreshUserImage();
                break;
            case REQUEST_CODE_ACCOUNT:
                // A successful account result reloads user info and shows the large progress bar.
                // Only RESULT_OK triggers this, so a cancelled account screen leaves the page as
                // it was.
                if (resultCode == Activity.RESULT_OK) {
                    loadUserInfo();
                    progressBar.setVisibility(View.VISIBLE);
                }
                break;
            case REQUEST_CODE_LOGIN:
                if (resultCode == Activity.RESULT_OK) {
                    // The login screen came back OK, so the click flow runs again. If
                    // OSAuthManager now reports a login, it takes the community-check branch
                    // instead of reopening login.
                    handleLoginClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The casts must match the widget types in lt_fragment_mylottery. A wrong type throws
     * ClassCastException here, and an id missing from the layout leaves a null field that later
     * steps dereference.
     */
    private void bindViews(View view) {
        userName = (TextView) view.findViewById(R.id.mylottery_userName);
        itemMenuContainer = (LinearLayout) view.findViewById(R.id.mylottery_itemMenuContainer);
        achievementContainer = (LinearLayout) view.findViewById(R.id.mylottery_achievement);
        userInfoContainer = (LinearLayout) view.findViewById(R.id.mylottery_userInfo_container);
        userImage = (RoundImageView) view.findViewById(R.id.mylottery_userImage);
        pointImage = (ImageView) view.findViewById(R.id.mylottery_imgPoint);
        userInfoRemindPoint = (ImageView) view.findViewById(R.id.mylottery_userInfo_remind_point);
        userInfoIndicator = (ImageView) view.findViewById(R.id.mylottery_userinfo_indicator);
        loginContainer = (LinearLayout) view.findViewById(R.id.mylottery_login_container);
        progressBar = (ProgressBar) view.findViewById(R.id.mylottery_progressBar);
        userImagePlaceHolder = (RoundImageView) view.findViewById(R.id.mylottery_userImage_placeHolder);
        loginButton = (TextView) view.findViewById(R.id.mylottery_btn_login);
        loginIndicator = (ImageView) view.findViewById(R.id.mylottery_login_indicator);
        balance = (TextView) view.findViewById(R.id.mylottery_txtBalance);
        balanceDesc = (TextView) view.findViewById(R.id.mylottery_txtBalanceDesc);
        integral = (TextView) view.findViewById(R.id.mylottery_txtIntegral);
        integralDesc = (TextView) view.findViewById(R.id.mylottery_txtIntegralDesc);
        coupon = (TextView) view.findViewById(R.id.mylottery_txtCoupon);
        couponDesc = (TextView) view.findViewById(R.id.mylottery_txtCouponDesc);

        balanceProgress=(ProgressBar)view.findViewById(R.id.my_lottery_balance_progress);

        integralProgress=(ProgressBar)view.findViewById(R.id.my_lottery_integral_progress);

        couponProgress=(ProgressBar)view.findViewById(R.id.my_lottery_coupon_progress);

        balanceContainer = (LinearLayout) view.findViewById(R.id.mylottery_balanceContainer);
        integralContainer=(LinearLayout)view.findViewById(R.id.mylottery_integralContainer);
        couponContainer=(LinearLayout)view.findViewById(R.id.mylottery_couponContainer);
    }

    /**
     * Sizes are design units scaled by ScreenAdapter.scaleInt or DimenUtils.getScaledSize. Each
     * MarginLayoutParams cast needs a parent that supplies margin params.
     */
    private void applyLayoutSizes() {
        // 设置"我的彩票"页面中标题背景的高度
        ((ViewGroup.MarginLayoutParams) userInfoContainer.getLayoutParams()).height =  ScreenAdapter.getInstanceCached().scaleInt(210);
        ((ViewGroup.MarginLayoutParams) loginContainer.getLayoutParams()).height =  ScreenAdapter.getInstanceCached().scaleInt(192);

        // 设置"我的彩票"页面中主图标的边长
        ((ViewGroup.MarginLayoutParams) userImage.getLayoutParams()).height = ScreenAdapter.getInstanceCached().scaleInt(120);
        ((ViewGroup.MarginLayoutParams) userImage.getLayoutParams()).width = ScreenAdapter.getInstanceCached().scaleInt(120);

        // Horizontal padding only; the header height is set above.
        userInfoContainer.setPadding(ConfigIds.getMargin32(), 0, ConfigIds.getMargin32(), 0);

        userName.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize36());// 主用户名称
        userName.setPadding( ScreenAdapter.getInstanceCached().scaleInt(20), ScreenAdapter.getInstanceCached().scaleInt(4),  ScreenAdapter.getInstanceCached().scaleInt(20),  ScreenAdapter.getInstanceCached().scaleInt(4));

        loginButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
        loginButton.setPadding(ConfigIds.getPadding24(), ConfigIds.getPadding16(), ConfigIds.getPadding24(), ConfigIds.getPadding16());

        LotteryViewStyler.setSmallImageSize(loginIndicator);
        ((ViewGroup.MarginLayoutParams) loginIndicator.getLayoutParams()).rightMargin = ConfigIds.getPadding24();

        ((ViewGroup.MarginLayoutParams) userImagePlaceHolder.getLayoutParams()).height =  ScreenAdapter.getInstanceCached().scaleInt(120);
        ((ViewGroup.MarginLayoutParams) userImagePlaceHolder.getLayoutParams()).width =  ScreenAdapter.getInstanceCached().scaleInt(120);

        ((ViewGroup.MarginLayoutParams) userImagePlaceHolder.getLayoutParams()).leftMargin = ConfigIds.getMargin32();
        // The placeholder avatar shows the same default drawable both while loading and after a
        // failed load.
        userImagePlaceHolder.setErrorImageResId(R.drawable.lt_user_img);
        userImagePlaceHolder.setDefaultImageResId(R.drawable.lt_user_img);

        ((ViewGroup.MarginLayoutParams) userInfoRemindPoint.getLayoutParams()).width =  ScreenAdapter.getInstanceCached().scaleInt(16);
        ((ViewGroup.MarginLayoutParams) userInfoRemindPoint.getLayoutParams()).height =  ScreenAdapter.getInstanceCached().scaleInt(16);
        ((ViewGroup.MarginLayoutParams) userInfoRemindPoint.getLayoutParams()).topMargin =  ScreenAdapter.getInstanceCached().scaleInt(10);
        ((ViewGroup.MarginLayoutParams) userInfoRemindPoint.getLayoutParams()).leftMargin =  ScreenAdapter.getInstanceCached().scaleInt(100);

        ((ViewGroup.MarginLayoutParams) pointImage.getLayoutParams()).width =  ScreenAdapter.getInstanceCached().scaleInt(16);
        ((ViewGroup.MarginLayoutParams) pointImage.getLayoutParams()).height =  ScreenAdapter.getInstanceCached().scaleInt(16);
        ((ViewGroup.MarginLayoutParams) pointImage.getLayoutParams()).leftMargin = ConfigIds.getPadding16();

        LotteryViewStyler.styleLargeProgressBar(progressBar);
        LotteryViewStyler.setSmallImageSize(userInfoIndicator);

        // Walks the menu tree, installing reflective navigation listeners and nested styles,
        // before the container's own top margin is set.
        setupMenuItems(itemMenuContainer);
        ((ViewGroup.MarginLayoutParams) itemMenuContainer.getLayoutParams()).topMargin =  ScreenAdapter.getInstanceCached().scaleInt(12);

        userImage.setErrorImageResId(R.drawable.lt_user_img);
        userImage.setDefaultImageResId(R.drawable.lt_user_img);

        // Starts the tiles in the icon style, which updateLoginView keeps for logged-out users and
        // strips for logged-in ones.
        applyIconStyle(balanceDesc, R.drawable.lt_mylottery_balance);
        applyIconStyle(integralDesc, R.drawable.lt_mylottery_integral);
        applyIconStyle(couponDesc, R.drawable.lt_mylottery_coupon);

        // The three number labels share one scaled size, with scaleInt(32) converted to pixels.
        int txtSize = ScreenAdapter.getInstanceCached().scaleInt(32);
        balance.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
        integral.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
        coupon.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);

        // The three tile containers get the same scaled height of 108 design units.
        int layoutH = DimenUtils.getScaledSize(108);
        balanceContainer.getLayoutParams().height = layoutH;
        integralContainer.getLayoutParams().height = layoutH;
        couponContainer.getLayoutParams().height = layoutH;
    }

    /**
     * 应用主图标的风格。
     */
    private void applyIconStyle(TextView tv, int resId) {
        // The description text is 22 scaled units, smaller than the 24 used by resetTextStyle.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.getScaledSize(22));
        // setCompoundDrawables uses the drawable's own bounds, so setBounds is needed here; the
        // icon is drawn at 54 by 44 scaled units above the text.
        Drawable icon = getResources().getDrawable(resId);
        icon.setBounds(0, 0, DimenUtils.getScaledSize(54), DimenUtils.getScaledSize(44));
        tv.setCompoundDrawables(null, icon, null, null);
        tv.setCompoundDrawablePadding(DimenUtils.getScaledSize(10));
    }

    // 重置一些面板按钮/面板/等的样式。
    private void resetTextStyle(TextView tv) {
        // Undoes applyIconStyle: it removes every compound drawable, clears padding and sets the
        // logged-in caption size.
        tv.setCompoundDrawables(null, null, null, null);
        tv.setPadding(0, 0, 0, 0);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.getScaledSize(24));
    }

    /**
     * 未登录时打开登录页面，已登录时检查社区登录并回调。
     */
    final void handleLoginClick() {
        // initLogin runs on every call, before the login state is read.
        LoginInit.initLogin();

        if (!OSAuthManager.isLoggedIn()) {
            Intent detailIntent = new Intent();
            // The login activity receives isJustFinish=true, and its result returns through
            // onActivityResult with REQUEST_CODE_LOGIN.
            detailIntent.putExtra("isJustFinish", true);
            detailIntent.setClass(getActivity(), ContentLoginActivity.class);
            startActivityForResult(detailIntent, REQUEST_CODE_LOGIN);
        } else {
            // Already logged in: the community login check is handed a UserInfoFetchListener bound
            // to this fragment.
            CommonUtils.checkLoginAndFireCallback(getActivity(),
                    new UserInfoFetchListener(this));
        }
    }

    /**
     * Recursive walk. ItemMenu children carry a fully qualified class name as a String tag that
     * becomes a NavigateClickListener target. LinearLayouts tagged "itemContainer" are styled.
     * Other LinearLayouts get a 12-unit bottom margin and are walked in turn. Any other view is
     * left alone.
     */
    private void setupMenuItems(ViewGroup itemMenuContainer) {
        for (int i = 0; i < itemMenuContainer.getChildCount(); i++) {
            View child = itemMenuContainer.getChildAt(i);
            if (child instanceof ItemMenu) {
                child.setPadding(0, 0, ConfigIds.getMargin32(), 0);

                try {
                    String targetClass = (String) child.getTag();
                    if (targetClass == null) {
                        // An ItemMenu without a tag keeps its padding but gets no click listener.
                        continue;
                    }
                    // A name that does not resolve is logged and the item stays unclickable; the
                    // walk goes on with the next child.
                    Class<?> cls = Class.forName(targetClass);
                    child.setOnClickListener(new NavigateClickListener(this, cls));
                } catch (ClassNotFoundException e) {
                    Log.e(getClass().getSimpleName(), "更多页面跳转目标未找到。", e);
                }
            }
            // 容器中，除了ItemMenu以外，还有其它布局的情况。
            else if (child instanceof LinearLayout) {
                String tag = (String) child.getTag();
                if (tag != null && tag.equals("itemContainer")) {
                    styleItemContainer((LinearLayout) child);
                } else {
                    ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).bottomMargin = DimenUtils.getScaledSize(12);
                    // The recursive call also runs the two fixed listener assignments at the end
                    // of this method.
                    setupMenuItems((ViewGroup) child);
                }
            }
        }

        // These run after the loop, so they replace any navigation listener the loop set on the
        // account and score items. Both are looked up from the top-level field, whichever
        // container was passed in.
        ItemMenu ssqAccount = (ItemMenu) this.itemMenuContainer.findViewById(R.id.mylottery_boughtAccount);
        ssqAccount.setOnClickListener(new ChannelChooserClickListener(this));

        // 评分的本地应用菜单
        ItemMenu scoreMenu = (ItemMenu) this.itemMenuContainer.findViewById(R.id.my_lottery_score_menu);
        scoreMenu.setOnClickListener(new RateAppClickListener(this));
    }

    /**
     * Styles one item group. The first child of each nested LinearLayout gets the small image size
     * if tagged "indicator". An ImageView tagged "ico" becomes scaled 96 by 92. A TextView gets
     * dark text at the getTextSize28 size.
     */
    private void styleItemContainer(LinearLayout linearLayout) {
        // Right padding matches the 32-unit padding given to ItemMenu rows.
        linearLayout.setPadding(0, 0, ConfigIds.getMargin32(), 0);
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View view = linearLayout.getChildAt(i);
            // Branch order matters. A nested LinearLayout is handled first; an ImageView only gets
            // sized with the "ico" tag; any other TextView subclass falls into the title styling.
            if (view instanceof LinearLayout) {
                View indicatorView = ((LinearLayout) view).getChildAt(0);// indicator
                if (indicatorView instanceof ImageView && indicatorView.getTag() != null && indicatorView.getTag().equals("indicator")) {
                    LotteryViewStyler.setSmallImageSize((ImageView) indicatorView);
                }
            }
            // 主图标的处理。
            else if (view instanceof ImageView) {
                if (view.getTag() != null && view.getTag().equals("ico")) {
                    ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).height =  ScreenAdapter.getInstanceCached().scaleInt(92);
                    ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).width =  ScreenAdapter.getInstanceCached().scaleInt(96);
                }
            }
            // 标题处理。
            else if (view instanceof TextView) {
                ((TextView) view).setTextColor(getResources().getColorStateList(R.color.text_dark));
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
            }
        }
    }

    private void bindClickListeners() {
        // Only the user header and avatar are wrapped in ThrottledClickListener; the login,
        // achievement and tile listeners take every tap.
        userInfoContainer.setOnClickListener(ThrottledClickListener.create(new OpenMineClickListener(this)));
        userImage.setOnClickListener(ThrottledClickListener.create(new AvatarClickListener(this)));
        loginContainer.setOnClickListener(new OpenLotteryPageClickListener(this));

        achievementContainer.setOnClickListener(new OpenAchievementClickListener(this));

        balanceContainer.setOnClickListener(new OpenBalanceClickListener(this));
        integralContainer.setOnClickListener(new OpenIntegralClickListener(this));
        couponContainer.setOnClickListener(new OpenCouponClickListener(this));
    }


    /**
     * Does nothing when logged out, so the tiles keep whatever updateLoginView left.
     */
    private void loadUserInfo() {
        if (OSAuthManager.isLoggedIn()) {
            // An empty current user shows an empty name; otherwise the nickname is shown.
            userName.setText(String.valueOf(StringUtils.isEmpty(UserCache.getCurrentUser()) ? "" : UserCache.getCurrentUser()
                    .getNickname()));
            refreshUserImage();
            // The numbers are blanked and the spinners shown until refreshAssetStats replaces them
            // with the fetched values.
            balance.setText("");
            integral.setText("");
            coupon.setText("");
            balanceProgress.setVisibility(View.VISIBLE);
            integralProgress.setVisibility(View.VISIBLE);
            couponProgress.setVisibility(View.VISIBLE);
            // The fetch is asynchronous; results are delivered to the listener, which holds this
            // fragment.
            UserCache.fetchPreference(new MyLotteryLoadListener(this), getActivity());
        }
    }

    /**
     * Builds extras for an account page. For Cai88, for example, it holds the cai88 title string,
     * the URL from getCai88UserUrlWithTid, Channel set to Cai88.getCode() and supportZoom=false.
     * Any other channel hits the empty default and gets only Channel and supportZoom, with no
     * title or url.
     */
    Bundle createAccountBundle(LotteryEnums.LotteryChannel channel) {
        Bundle extras = new Bundle();
        switch (channel) {
            case YiCaiPiao:
                extras.putString("title", getString(R.string.page_mine_yicai_account));
                extras.putString("url", AppContext.ServerConfig.getYiCaiUserUrl());
                break;
            case ILeTou:
                extras.putString("title", getString(R.string.page_mine_iletou_account));
                extras.putString("url", AppContext.ServerConfig.getIletouUserUrl());
                break;
            case Cai88:
                extras.putString("title", getString(R.string.page_mine_cai88_account));
                extras.putString("url", AppContext.ServerConfig.getCai88UserUrlWithTid());
                break;
            default:
        }
        extras.putInt("Channel", channel.getCode());
        extras.putBoolean("supportZoom", false);

        return extras;
    }

    // 根据用户缓存的状态显示或隐藏用户信息的提醒点。
    final void updateRemindPoint() {
        // The flag comes from UserCache.isLoginRequired, so the dot reflects whatever that cache
        // last recorded.
        if (UserCache.isLoginRequired()) {
            userInfoRemindPoint.setVisibility(View.VISIBLE);
        } else {
            userInfoRemindPoint.setVisibility(View.GONE);
        }
    }

    /**
     * onCreateView has already run the update-then-load pair. Repeating it here refreshes the page
     * whenever the fragment starts again, for example after returning from another activity.
     */
    @Override
    public void onStart() {
        super.onStart();
        updateLoginView();
        loadUserInfo();
        if (pointImage != null) {
            if (AchievementManager.isDisplayPoint() && OSAuthManager.isLoggedIn()) {
                pointImage.setVisibility(View.VISIBLE);
            } else {
                pointImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Avatar precedence. A cached bitmap wins. Next, a current user with an image path loads the
     * SSO server URL plus that path through the "imageLoaderKey_Mine" loader. A current user
     * without an image path leaves the view unchanged. No current user decodes the default
     * drawable.
     */
    final void refreshUserImage() {
        if (UserCache.getAvatar() != null) {
            userImage.setLocalImageBitmap(UserCache.getAvatar());
        } else {
            if( !StringUtils.isEmpty( UserCache.getCurrentUser() ) ) {
                if (!StringUtils.isEmpty(UserCache.getCurrentUser().getImage()) ) {
                    userImage.setImageUrl(AppContext.ServerConfig.getSsoServerUrl() + UserCache.getCurrentUser().getImage(), ImageLoaderUtils.getLoaderByKey(AppContext.appContext, "imageLoaderKey_Mine"));
                }
            }
            else {
                userImage.setLocalImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.lt_user_img));
            }
        }
    }

    /**
     * Each tile either shows its cached value or the no-data string, and each spinner is hidden in
     * both cases.
     */
    final void refreshAssetStats() {
        // 刷新积分记录
        if (UserCache.getIntegral() != null) {
            String text = String.valueOf(UserCache.getIntegral().getIntegral());
            integral.setText(text);
        } else {
            integral.setText( getString( R.string.common_txt_nodata ) );
        }
        integralProgress.setVisibility( View.GONE );

        // 刷新余额
        if (UserCache.getWallet() != null) {
            // Positive amounts pass through the "#" pattern, which prints no decimals, so a
            // fractional 12.6 prints as "13". Zero or negative amounts print "0".
            String text = UserCache.getWallet().getSumAble() > 0 ? new DecimalFormat("#").format(UserCache.getWallet().getSumAble()) : "0";
            balance.setText(text);
        } else {
            balance.setText(getString(R.string.common_txt_nodata));
        }
        balanceProgress.setVisibility( View.GONE );

        // 刷新优惠券数量。
        if (UserCache.getTotalCount() != -1) {
            coupon.setText(String.valueOf(UserCache.getTotalCount()));
        } else {
            coupon.setText( getString( R.string.common_txt_nodata ) );
        }
        couponProgress.setVisibility( View.GONE );
    }
}
