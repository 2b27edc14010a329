/*
 * Login screen that accepts an account and password or a QQ, Sina or WeChat authorization, then
 * sends the user on to the next screen. onCreate prepares the community SDK and login state,
 * builds and styles the views, wires the listeners, refills the last saved account name and logs
 * out of whatever third-party SDK is current. Third-party buttons go through
 * ShareLoginClickListener, which hands a ShareAuthListener to UMShareAPI.doOauthVerify. Every
 * successful path, including a RESULT_OK return for loginRequestCode, ends in onLoginSuccess.
 * onLoginSuccess refreshes login-dependent data and analytics, then finishes this screen and
 * starts the activity named in the launching intent's extras.
 */
package com.os.soft.osssq.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.business.UserCache;
import com.os.soft.osssq.fragment.TitleFragment;
import com.os.soft.osssq.utils.DimenUtils;
import com.os.soft.osssq.utils.LoginInit;
import com.os.soft.osssq.utils.LotteryViewStyler;
import com.os.soft.osssq.utils.SsqApi;
import com.os.soft.osssq.utils.PushSetup;
import com.umeng.analytics.MobclickAgent;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.sdkmanager.LoginSDKManager;
import com.umeng.comm.core.utils.CommonUtils;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xiaomi.mipush.sdk.d_2;

import app.account.OSAuthManager;
import app.common2.ActivityUtils;
import app.common2.CommonUtils2;
import app.common2.Prefs;
import app.common2.ScreenAdapter;
import app.config2.AppContext;
import app.config2.ConfigIds;
import app.database.DatabaseManager;
import app.config.AuthTypes.ThirdPartyType;

/**
 * 用户登陆页面
 */
public class ContentLoginActivity extends OSSsqBaseActivity {
    public static final String TAG = ContentLoginActivity.class.getName();
    /**
     * Preference key shared by saveLastUserName and restoreLastUserName, so a name saved by one is
     * the name the other puts back in the account field.
     */
    private static final String lastValidUserNameKey = "last_valid_user_name";
    private ImageView logoImage;
    private LinearLayout accountContainer;
    private LinearLayout passwordContainer;
    private LinearLayout otherBtnContainer;
    private Button qqButton;
    private Button sinaButton;
    private Button weixinButton;
    private ImageView accountIcon;
    private ImageView passwordIcon;    
    EditText accountEdit;
    EditText passwordEdit;
    private TextView losePwdText;
    Button loginButton;
    private TextView registerText;
    private TextView remindText;
    private TitleFragment titleFragment;
    private RelativeLayout container;
    ProgressBar progressBar;
    private RelativeLayout remindLine;
    //友盟第三方登陆
    UMShareAPI shareApi;
    /**
     * Request code that onActivityResult compares against; only a result carrying this code and
     * RESULT_OK counts as a finished login.
     */
    int loginRequestCode = 0x01;

    /**
     * 加载内容
     */
    @Override
    protected View createContentView() {
        return this.inflateView(R.layout.lt_page_login);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //获取社区 SDK
        CommunityFactory.getCommSDK(this.getApplicationContext());
        //初始化登陆信息
        LoginInit.initLogin();
        // The view lookups and styling below need the inflated layout, so they run only after
        // super.onCreate.
        super.onCreate(savedInstanceState);
        // shareApi must be set before bindListeners runs, because ShareLoginClickListener
        // dereferences it on every click, both for the WeChat install check and for doOauthVerify.
        shareApi = UMShareAPI.get(this);
        this.overridePendingTransition(R.anim.slide_in_top, R.anim.out_stay);
        //初始化
        this.initViews();
        //样式布局
        this.initViewStyles();
        //添加事件监听
        this.bindListeners();
        //还原上次登陆用户
        this.restoreLastUserName();
        //解除当前登陆第三方
        this.logoutThirdParty();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        this.logoImage = (ImageView) this.findViewById(R.id.login_imgLogo);
        this.accountContainer = (LinearLayout) this.findViewById(R.id.login_account_container);
        this.passwordContainer = (LinearLayout) this.findViewById(R.id.login_passWord_container);
        this.accountEdit = (EditText) this.findViewById(R.id.login_editAccount);
        this.passwordEdit = (EditText) this.findViewById(R.id.login_editPassWord);
        this.accountIcon = (ImageView) this.findViewById(R.id.login_imgAccount);
        this.passwordIcon = (ImageView) this.findViewById(R.id.login_imgPassword);
        this.losePwdText = (TextView) this.findViewById(R.id.login_txtLosePwd);
        this.loginButton = (Button) this.findViewById(R.id.login_btnLogin);
        this.registerText = (TextView) this.findViewById(R.id.login_txtRegister);
        this.qqButton = (Button) this.findViewById(R.id.login_qqContainer);
        this.sinaButton = (Button) this.findViewById(R.id.login_sinaContainer);
        this.titleFragment = new TitleFragment();
        //标题栏
        addFragment(R.id.login_titleContainer, this.titleFragment);
        //根容器
        this.container = (RelativeLayout) this.findViewById(R.id.login_container);
        this.progressBar = (ProgressBar) this.findViewById(R.id.login_progress);
        //微信登陆按钮
        this.weixinButton = (Button) this.findViewById(R.id.login_btnWeixin);
        this.otherBtnContainer = (LinearLayout) this.findViewById(R.id.login_otherBtnContainer);
        this.remindLine = (RelativeLayout) this.findViewById(R.id.login_remindline);
        this.remindText = (TextView) this.findViewById(R.id.login_txtRemindUser);
    }

    /**
     * 设置样式，静态布局
     */
    private void initViewStyles() {
        int padding = ConfigIds.getPadding24();
        int textSize = ConfigIds.getTextSize36();

        // logo图标
        this.logoImage.setScaleType(ScaleType.FIT_CENTER);
        // Logo width and height are given in design units and converted by ScreenAdapter, so the
        // logo keeps its proportions across screen sizes.
        this.logoImage.getLayoutParams().width = ScreenAdapter.getInstanceCached().scaleInt(221);
        this.logoImage.getLayoutParams().height = ScreenAdapter.getInstanceCached().scaleInt(209);

        this.accountContainer.setPadding(0, 0, padding, 0);
        this.passwordContainer.setPadding(0, 0, padding, 0);
        // Both input rows share this one scaled height, so the account and password fields line
        // up.
        int scaledSize = DimenUtils.getScaledSize(96);
        this.accountContainer.getLayoutParams().height = scaledSize;
        this.passwordContainer.getLayoutParams().height = scaledSize;

        this.remindLine.setPadding(ScreenAdapter.getInstanceCached().scaleInt(28), 0, ScreenAdapter.getInstanceCached().scaleInt(28), 0);
        ((MarginLayoutParams) this.remindLine.getLayoutParams()).topMargin = ScreenAdapter.getInstanceCached().scaleInt(10);

        ((MarginLayoutParams) this.passwordContainer.getLayoutParams()).topMargin = padding;
        ((MarginLayoutParams) this.losePwdText.getLayoutParams()).leftMargin = padding;
        ((MarginLayoutParams) this.registerText.getLayoutParams()).setMargins(padding, 0, padding, 0);
        ((MarginLayoutParams) this.logoImage.getLayoutParams()).setMargins(0, ScreenAdapter.getInstanceCached().scaleInt(62), 0,
                ScreenAdapter.getInstanceCached().scaleInt(62));
        ((MarginLayoutParams) this.accountIcon.getLayoutParams()).setMargins(ConfigIds.getMargin32(), 0, padding, 0);
        ((MarginLayoutParams) this.passwordIcon.getLayoutParams()).setMargins(ConfigIds.getMargin32(), 0, padding, 0);
        ((MarginLayoutParams) this.otherBtnContainer.getLayoutParams()).topMargin = ScreenAdapter.getInstanceCached().scaleInt(42);
        ((MarginLayoutParams) this.otherBtnContainer.getLayoutParams()).bottomMargin = ScreenAdapter.getInstanceCached().scaleInt(48);
        ((MarginLayoutParams) this.otherBtnContainer.getLayoutParams()).leftMargin = ScreenAdapter.getInstanceCached().scaleInt(48);
        ((MarginLayoutParams) this.otherBtnContainer.getLayoutParams()).rightMargin = ScreenAdapter.getInstanceCached().scaleInt(48);
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) this.loginButton.getLayoutParams();
        marginLayoutParams.setMargins(padding, ScreenAdapter.getInstanceCached().scaleInt(68), padding, ScreenAdapter.getInstanceCached().scaleInt(28));

        // ConfigIds sizes are applied as raw pixels (COMPLEX_UNIT_PX), so the platform adds no
        // further density scaling on top of them.
        this.accountEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSize);

        this.passwordEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSize);

        this.losePwdText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
        this.registerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());
        this.remindText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28());

        // 用户名 和 密码 左边的小图标
        scaledSize = ScreenAdapter.getInstanceCached().scaleInt(28);
        ((MarginLayoutParams) this.accountIcon.getLayoutParams()).width = scaledSize;
        ((MarginLayoutParams) this.accountIcon.getLayoutParams()).height = DimenUtils.getScaledSize(32);
        ((MarginLayoutParams) this.passwordIcon.getLayoutParams()).width = scaledSize;
        ((MarginLayoutParams) this.passwordIcon.getLayoutParams()).height = DimenUtils.getScaledSize(37);

        // Platform credentials are registered here, during onCreate, so they are already set
        // before any third-party button can reach doOauthVerify.
        PlatformConfig.setWeixin(AppContext.ServerConfig.getWxAppId(), AppContext.ServerConfig.getWxAppSecret());
        PlatformConfig.setSinaWeibo(AppContext.ServerConfig.getQqAppId(),AppContext.ServerConfig.getQqAppKey());
        PlatformConfig.setQQZone(AppContext.ServerConfig.getAuxAppId(), AppContext.ServerConfig.getAuxAppKey());

        //标题
        titleFragment.setTitle(getString(R.string.login));

        //QQ登陆按钮
        this.styleButton(this.qqButton, R.drawable.lt_btn_qq_selector);
        //新浪登陆按钮
        this.styleButton(this.sinaButton, R.drawable.lt_btn_sina_selector);
        //微信登陆按钮
        this.styleButton(this.weixinButton, R.drawable.lt_btn_weixin_selector);
        //登陆按钮
        LotteryViewStyler.styleHighlightButton(this, this.loginButton);

        //第三方登陆图标按钮组
        for (int index = 0; index < this.otherBtnContainer.getChildCount(); index++) {
            View view = this.otherBtnContainer.getChildAt(index);
            if (view instanceof ImageView)
                ((MarginLayoutParams) view.getLayoutParams()).setMargins(0, ScreenAdapter.getInstanceCached().scaleInt(10), 0,
                        ScreenAdapter.getInstanceCached().scaleInt(10));
        }
        LotteryViewStyler.styleLargeProgressBar(this.progressBar);
    }

    /**
     * 样式按钮
     *
     * @param button       按钮
     * @param drawResourse 顶部图标
     */
    private void styleButton(Button button, int drawResourse) {
        // Color 0 is fully transparent ARGB, so only the top drawable and the text remain visible.
        button.setBackgroundColor(0);
        button.setPadding(0, 0, 0, 0);
        Drawable drawable = this.getResources().getDrawable(drawResourse);
        // setCompoundDrawables uses the drawable's own bounds rather than its intrinsic size, so
        // without this setBounds call the icon would not be drawn at the scaled size.
        drawable.setBounds(0, 0, ScreenAdapter.getInstanceCached().scaleInt(70), ScreenAdapter.getInstanceCached().scaleInt(58));
        button.setCompoundDrawablePadding(ConfigIds.getPadding16());
        button.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * 保存当前用户名称
     *
     * @param userName 用户名
     */
    void saveLastUserName(String userName) {
        // Overwrites any earlier value under the same key, so only the most recent name is kept.
        Prefs.putString(lastValidUserNameKey, userName);
    }

    /**
     * 提取上一个用户名
     */
    private void restoreLastUserName() {
        // Defaults to an empty string, so on a first launch the account field is simply left
        // blank.
        String userName = Prefs.getString(lastValidUserNameKey, "");
        this.accountEdit.setText(userName);
    }

    /**
     * 注册控件事件响应
     */
    private void bindListeners() {
        //点击登陆按钮
        this.loginButton.setOnClickListener(new LoginClickListener(this));
        //注册新用户
        this.registerText.setOnClickListener(new OpenRegisterClickListener(this));
        //Q Q第三方登录
        this.qqButton.setOnClickListener(new ShareLoginClickListener(SHARE_MEDIA.QQ));
        //新浪第三方登录
        this.sinaButton.setOnClickListener(new ShareLoginClickListener(SHARE_MEDIA.SINA));
        //微信第三方登录
        this.weixinButton.setOnClickListener(new ShareLoginClickListener(SHARE_MEDIA.WEIXIN));

        this.titleFragment.setLeftButtonListener(new LoginLeftButtonListener(this));
        this.titleFragment.setRightButtonListener(new RightButtonClickListener(this));

        this.container.setOnClickListener(new HideKeyboardClickListener(this));
        //忘记密码
        this.losePwdText.setOnClickListener(new OpenVerifyImageClickListener(this));

        this.passwordEdit.setOnEditorActionListener(new LoginEditorActionListener(this));
    }

    /**
     * 处理返回结果，成功时完成登陆
     * @param requestCode 请求代码
     * @param resultCode 响应代码
     * @param data 返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: a child activity started with request code 0x01 that returns RESULT_OK calls
        // onLoginSuccess with no media, so analytics takes the plain sign-in branch; any other
        // code or a cancel does nothing here.
        if (resultCode == RESULT_OK && requestCode == this.loginRequestCode) {
            this.onLoginSuccess();
        }
    }

    /**
     * 返回键处理
     */
    @Override
    public void onBackPressed() {
        // Cancelling reports RESULT_CANCELED to the caller. If the intent carries a backContext
        // class, that screen is started afterwards, with backBundle when present.
        this.setResult(RESULT_CANCELED);
        this.finish();
        this.overridePendingTransition(R.anim.out_stay, R.anim.slide_out_top);
        Bundle extras = this.getIntent().getExtras();
        //返回上下文
        if (extras != null) {
            Class cls = (Class) extras.getSerializable("backContext");
            if (cls != null) {
                Bundle bundle = (Bundle) extras.getParcelable("backBundle");
                //返回原来界面
                if (bundle != null) {
                    ActivityUtils.startActivity(this, cls, bundle);
                } else {
                    ActivityUtils.startActivity(this, cls);
                }
            }
        }
    }

    final void relaunchApp() {
        // Despite its name, this method only re-enables push for this context.
        PushSetup.enablePush(this);
    }

    /**
     * 处理登陆成功后续事宜
     */
    void onLoginSuccess(SHARE_MEDIA... share_media) {
        //初始化登陆
        LoginInit.initLogin();
        //登陆回调
        CommonUtils.checkLoginAndFireCallback(ContentLoginActivity.this, new LoginFetchListener(this));
        //网络请求
        SsqApi.requestUserAlgoConfig(new ForecastLoadListener(this));
        // Passes null as the first argument; the second argument is the application context, so
        // the fetch is not tied to this activity, which is about to finish.
        UserCache.fetchPreference(null, AppContext.appContext);
        //小米推送
        d_2.c(this, OSAuthManager.getCurrentUser().getUserName(), null);
        d_2.b(this, OSAuthManager.getCurrentUser().getUserName(), null);
        //友盟统计登出
        MobclickAgent.onProfileSignOff();
        //友盟统计登陆
        if (share_media != null && share_media.length > 0) {
            switch (share_media[0]) {
                case SINA:
                    MobclickAgent.onProfileSignIn("SINA", OSAuthManager.getCurrentUser().getUserName());
                    break;
                case QQ:
                    MobclickAgent.onProfileSignIn("QQ", OSAuthManager.getCurrentUser().getUserName());
                    break;
                case WEIXIN:
                    MobclickAgent.onProfileSignIn("WEIXIN", OSAuthManager.getCurrentUser().getUserName());
                    break;
                default:
                    MobclickAgent.onProfileSignIn(OSAuthManager.getCurrentUser().getUserName());
                    break;
            }
        } else {
            MobclickAgent.onProfileSignIn(OSAuthManager.getCurrentUser().getUserName());
        }
        // Submitted before finish so that the database work is queued while this activity is still
        // live.
        DatabaseManager.getInstance("osssq").submitAction(new LoginBridgeCallback(this));
        this.setResult(RESULT_OK);
        this.finish();
        this.overridePendingTransition(R.anim.out_stay, R.anim.slide_out_top);
        // Routing: with no extras the tab home screen opens. If the isJustFinish key is present,
        // whatever its value, nothing is started. Otherwise intentContext is started, or the tab
        // home screen if it is absent, passing intentBundle when one is given.
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            //判断是否关闭当前 activity
            if (!extras.containsKey("isJustFinish")) {
                Bundle bundle = (Bundle) extras.getParcelable("intentBundle");
                //判断启动下一个activity
                Class context = (Class) extras.getSerializable("intentContext");
                if (context == null) {
                    context = OSTitledTabBaseActivity.class;
                }
                if (bundle != null) {
                    ActivityUtils.startActivity(this, context, bundle);
                } else {
                    ActivityUtils.startActivity(this, context);
                }
            }
        } else {
            ActivityUtils.startActivity(this, OSTitledTabBaseActivity.class);
        }
    }

    /**
     * 校验密码是否合格
     * @param password  需要校验的密码
     * @return 不合格时的提示信息，合格时为 null
     */
    String validatePassword(String msg, String password) {
        if (!LotteryViewStyler.isValidPassword(password)) {
            return this.getString(R.string.page_login_msg_wrong_passWord);
        }
        return null;
    }

    /**
     * 网络操作
     * 错误回调
     * @param error 错误描述
     */
    @Override
    public void onRequestError(VolleyError error) {
        super.onRequestError(error);
        // Hides the spinner so a failed request does not leave the screen looking busy.
        progressBar.setVisibility(View.GONE);
        CommonUtils2.showToast(this.getString(R.string.common_msg_netwrong));
    }

    /**
     * 第三方登陆解除权限
     */
    private void logoutThirdParty() {
        // Runs on every screen open, so an earlier third-party session is ended before the user
        // picks a new login method.
        LoginSDKManager.getInstance().getCurrentSDK().logout(this, new LogoutLoginListener(this));
    }

    /**
     * 暂停
     */
    @Override
    protected void onPause() {
        // Null check guards against the progress bar not having been looked up yet; hiding it on
        // pause stops a spinner from still showing when the user returns.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        super.onPause();
    }

    /**
     * 第三方登陆，权限管理
     */
    class ShareLoginClickListener implements View.OnClickListener {
        /**
         * Per-button timestamp used to drop repeated taps; it is refreshed only when a tap gets
         * through.
         */
        private long lastClickTime = 0;
        SHARE_MEDIA media = SHARE_MEDIA.QQ;
        final ContentLoginActivity activity = ContentLoginActivity.this;

        /**
         * The media given here replaces the QQ default and selects both the auth type and the
         * platform passed to doOauthVerify.
         */
        public ShareLoginClickListener(SHARE_MEDIA media) {
            this.media = media;
        }

        @Override
        public void onClick(View view) {
            // Debounce: if the first tap lands at t=0 and the next at t=500 ms, the second is
            // ignored because 500 < 800; a tap at t=900 ms proceeds.
            if (System.currentTimeMillis() - lastClickTime < 800) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            if (!AppContext.isNetworkAvailable()) {
                //检测网络状态
                CommonUtils2.showToast(ContentLoginActivity.this.getString(R.string.common_msg_netwrong));
            } else {
                ThirdPartyType type;
                // Maps the share platform to the app's own auth type. QQ and any other media fall
                // to the default branch and are treated as QQ.
                switch (media) {
                    case SINA:
                        type = ThirdPartyType.SineWeiBo;
                        break;
                    case WEIXIN:
                        type = ThirdPartyType.WeiXin;
                        //判断微信是否安装
                        if (!shareApi.isInstall(ContentLoginActivity.this, SHARE_MEDIA.WEIXIN)) {
                            CommonUtils2.showToast(ContentLoginActivity.this.getString(R.string.page_login_msg_weixin_no_Installed));
                            return;
                        }
                        break;
                    default:
                        type = ThirdPartyType.QQ;
                        break;
                }
                //第三方认证授权
                shareApi.doOauthVerify(ContentLoginActivity.this, this.media, new ShareAuthListener(this, type));
            }
        }
    }
}
