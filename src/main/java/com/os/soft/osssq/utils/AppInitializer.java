/*
 * Runs the application's start-up sequence from the first Activity, calling cache, login,
 * location, push, analytics, sharing, session, ad and model setup in the fixed order laid out in
 * initApp. Remote parameters reach the shared AppContext.ServerConfig in two ways.
 * loadOnlineConfig applies the values the SDK already holds as soon as start-up runs.
 * applyRemoteConfig, reached through AppConfigListener, applies only the keys present in each
 * later update. Both paths finish with applyCommConfig, which copies ServerConfig values into
 * CommContext. AppContext.init and setupOnlineConfig run before initSocialPlatforms,
 * initUserSession and initAds, which read ServerConfig.
 */
package com.os.soft.osssq.utils;

import app.common.Constants2;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import app.account.OSAuthManager;
import app.args.AppStartEvent;
import app.args.ClientHolder;
import app.common2.CommonUtils2;
import app.common2.Prefs;
import app.config.AuthConfig;
import app.config2.AppContext;
import app.config2.LotteryEnums;
import com.pelrimex.lottery.R;
import com.os.soft.osssq.activity.OSSplashActivity;
import com.os.soft.osssq.business.AchievementManager;
import com.os.soft.osssq.business.BetRemindScheduler;
import com.os.soft.osssq.business.DrawnDataRepository2;
import com.os.soft.osssq.business.OSLocationImpl;
import com.os.soft.osssq.business.UnusedAppReminder;
import com.os.soft.osssq.business.UserCache;
import com.umeng.analytics.MobclickAgent;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.sdkmanager.LocationSDKManager;
import com.umeng.comm.ui.context.CommContext;
import com.umeng.fb.FeedbackAgent;
import com.umeng.message.PushAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.socialize.PlatformConfig;
import config.AppIdProvider;
import forecast.ModelLoader;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用程序组件初始化类
 */
public class AppInitializer {

    /**
     * 标签头
     */
    static final String TAG = AppInitializer.class.getSimpleName();

    public static final String KEY_EMPTY_1 = "";

    public static final String KEY_EMPTY_2 = "";
    /**
     * Preference key read with a default of true, so an install that has never stored it counts as
     * a first start until initFirstStartConfig writes false.
     */
    private static final String FIRST_START_KEY = "ApplicationIsFirstStart";

    /**
     * 初始化应用程序组件中的各个模块。
     */
    public void initApp(Activity activity) {
		// Runs before any other step, ahead of initLoginSdk and initUserSession further down.
		LoginPrefsCleaner.clearLoginCache(activity);
        /** 初始化缓存模块 */
        initCache();

        /** 后台相关操作 */
        startBackground();
        /** 记录本次使用，一周不用时提醒 */
        UnusedAppReminder.scheduleReminder(activity);
        /** 友盟组件sdk初始化 */
        CommunityFactory.getCommSDK(activity);
        // Tells the push SDK the app has started; PushSetup.enablePush below then switches push
        // on.
        PushAgent.getInstance(activity).onAppStart();

        /** 注册登录sdk **/
        initLoginSdk();

        /** 注册位置sdk **/
        LocationSDKManager.getInstance()
                .addImpl(OSLocationImpl.class.getName(), new OSLocationImpl())
                .useThis(OSLocationImpl.class.getName());
        /** 启用推送功能 */
        PushSetup.enablePush(activity);

        /** 不再使用，删除旧数据库 */
        deleteOldDb();

        // The start event is posted on the default client before AppContext.init and the online
        // parameters are set up.
        ClientHolder.getDefaultClient().post(new AppStartEvent());

        /** 初始化App的一些配置信息 */
        AppContext.init(activity);

        /* 初始化在线参数 */
        setupOnlineConfig(activity);


        /** 设置友盟会话的继续时间 */
        MobclickAgent.setSessionContinueMillis(30 * 1000L);

        /** 同步友盟反馈的数据 */
        new FeedbackAgent(activity).sync();

        /** 初始化小米推送 */
        initPush(activity);

        /** 初始化社交平台 */
        initSocialPlatforms(activity);

        /** 已登录时统计登录成功事件 */
        if (OSAuthManager.isLoggedIn()) {
            // Reported on every start where a user is already logged in, not only right after an
            // interactive login.
            MobclickAgent.onEvent(activity, "Common_Login_Success");
        }

        /** 处理来自Push的消息 */
        handleIntentExtras(activity);

        /** 初始化此次登录的Session */
        initUserSession();
        /** 初始化广告 */
        initAds(activity);
        /** 加载模型文件 */
        ModelLoader.getInstance().loadModel();

        /** 第一次启动应用程序 */
        initFirstStartConfig(activity);

    }

    /**
     * Order matters here: a fresh fetch is requested first, then the values the SDK already holds
     * are applied at once, and finally AppConfigListener is registered so that later updates flow
     * into applyRemoteConfig.
     */
    private void setupOnlineConfig(Activity activity) {
        OnlineConfigAgent.getInstance().updateOnlineConfig(activity);
        /** 加载友盟在线参数 */
        loadOnlineConfig(activity);
        /** 更新友盟在线参数 */
        OnlineConfigAgent.getInstance().setOnlineConfigListener(
                new AppConfigListener(this));
    }

    /**
     * 初始化缓存模块
     */
    private void initCache() {
        // Reloads the saved drawing data into the repository singleton before every other start-up
        // step.
        DrawnDataRepository2.getInstance().loadSavedData();
    }

    /**
     * 后台相关操作
     */
    private static void startBackground() {
        /** 清理无效缓存 */
        UserCache.clearIfInvalid();
    }

    /**
     * 第一次启动App运行的方法
     */
    private void initFirstStartConfig(Activity context) {

        // The default of true makes a missing key count as the first start; because the flag is
        // then stored as false, the shortcut check runs once per install unless preferences are
        // wiped.
        if (Prefs.getBoolean(FIRST_START_KEY, true)) {
            // Checks for an existing shortcut first so a second launcher icon is not added.
            if (!CommonUtils2.hasDesktopShortcut(context)) {
                CommonUtils2.addDesktopShortcut(context, R.drawable.ic_launcher);
            }

            Prefs.putBoolean(FIRST_START_KEY, false);
        }
    }

    /**
     * 初始化小米推送
     */
    private void initPush(final Context context) {
        // A failure in this check is only logged, and the remaining push setup still runs.
        try {
            com.xiaomi.mipush.sdk.d_2.j(context.getApplicationContext());
        } catch (Exception e) {
            Log.e(TAG, "小米推送检查manifest文件出错。", e);
        }
        // 仅在主进程中执行
        if (isMainProcess(context)) {
            // Registration happens only in the main process; other processes of the same package
            // skip it.
            com.xiaomi.mipush.sdk.d_2.a(context.getApplicationContext(), "", "");
        }
        // 已登录时传入当前用户名
        if (OSAuthManager.isLoggedIn()) {
            // When a user is logged in, that user's name is handed to the push SDK together with a
            // null third argument.
            com.xiaomi.mipush.sdk.d_2.b(context.getApplicationContext(),
                    OSAuthManager.getCurrentUser().getUserName(), null);
        }
        // 更改小米的LOG日志到自定义显示信息
        com.xiaomi.mipush.sdk.c_2.a(context, new PushLogger(this));

    }

    /**
     * 判断是否是主进程
     */
    private boolean isMainProcess(Context context) {
        boolean result = false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = manager.getRunningAppProcesses();
        String packageName = context.getPackageName();
        int pid = android.os.Process.myPid();
        // A process matches only when its pid equals this process's pid and its name equals the
        // package name; secondary processes declared with a ':' suffix have a different name and
        // fail the test. If no entry matches, the method returns false.
        for (ActivityManager.RunningAppProcessInfo process : list) {
            if (process.pid == pid && packageName.equals(process.processName)) {
                result = true;
                break;
            }
        }
        return result;

    }

    /**
     * 注册登录sdk
     */
    private void initLoginSdk() {
        LoginInit.initLogin();
    }

    /**
     * 处理来自Push的消息
     */
    private void handleIntentExtras(final Activity context) {
        // Only a launch whose extras contain the key BetRemindScheduler.TAG adds one to the
        // reminder count; the value under that key is ignored, and a launch with no extras skips
        // this step.
        if ((context.getIntent().getExtras() != null && context.getIntent()
                .getExtras().containsKey(BetRemindScheduler.TAG))) {
            AchievementManager.addAchievement(LotteryEnums.AchievementCode.RemindCount, 1);
        }

        // The sign-in check runs on every start, whatever the intent carries.
        AchievementManager.checkSignIn();

    }


    /**
     * 初始化社交平台
     */
    private void initSocialPlatforms(final Activity context) {
        // Turns on the social SDK's own log output before the platforms are registered.
        com.umeng.socialize.utils.Log.LOG = true;
        /** 注册微信平台 */
        PlatformConfig.setWeixin(AppContext.ServerConfig.getWxAppId(), AppContext.ServerConfig.getWxAppSecret());
        /** 注册微博平台 */
        PlatformConfig.setSinaWeibo(AppContext.ServerConfig.getQqAppId(), AppContext.ServerConfig.getQqAppKey());
        /** 注册QQ平台 */
        PlatformConfig.setQQZone(AppContext.ServerConfig.getAuxAppId(), AppContext.ServerConfig.getAuxAppKey());
    }

    /**
     * 删除老数据库
     */
    private void deleteOldDb() {
        try {
            // Builds the path from the data directory and DB_NAME with buildPath; any exception
            // from building the path or deleting the file is caught and logged, so start-up
            // continues, and the result of delete() is not checked.
            String commonDbFilePath = buildPath(
                    AppContext.getDataPath(), Constants2.StringConstants.DB_NAME);
            File commonDbFile = new File(commonDbFilePath);
            if (commonDbFile.exists()) {
                commonDbFile.delete();
            }
        } catch (Exception ex) {
            Log.e(OSSplashActivity.class.getName(), "");
        }
    }

    /**
     * 合并路径
     */
    private String joinPaths(String... paths) {
        // Returns null when no parts are given. Otherwise each part is followed by '/', and every
        // doubled slash is removed one character at a time until none is left. Example: ("/data",
        // "app/", "x.db") gives "/data/app//x.db/", which becomes "/data/app/x.db/".
        if (paths == null || paths.length == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < paths.length; i++) {
            sb.append(paths[i]).append("/");
        }
        String path = sb.toString();
        int idx = path.indexOf("//");
        while (idx >= 0) {
            path = path.substring(0, idx) + path.substring(idx + 1);
            idx = path.indexOf("//");
        }

        return path;

    }

    /**
     * 生成对应的字符序列
     */
    private String buildPath(String... paths) {
        String path = joinPaths(paths);
        // joinPaths always leaves a trailing '/', which is cut here, turning "/data/app/x.db/"
        // into "/data/app/x.db". Callers must pass at least one part, because joinPaths returns
        // null for an empty list.
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }

        return path;
    }

    /**
     * 从在线参数中提取配置
     *
     */
    void applyRemoteConfig(JSONObject params) {
        // Each setter runs only if its key is present, so a missing key keeps the value already
        // set. If a getString call throws, the setters before it stay applied, while the later
        // ones and applyCommConfig are skipped and only a debug log is written.
        try {
            if (params.has("Ssq_HotChoiceType")) {
                AppContext.ServerConfig
                        .setHotChoiceTypes(params.getString("Ssq_HotChoiceType"));
            }
            if (params.has("Ssq_LotteryChannels")) {
                AppContext.ServerConfig
                        .setChannels(params.getString("Ssq_LotteryChannels"));

            }

            if (params.has(KEY_EMPTY_1)) {
                AppContext.ServerConfig.setCai88BuyUrl(params.getString(KEY_EMPTY_1));
            }

            if (params.has(KEY_EMPTY_1)) {
                AppContext.ServerConfig.setCai88UserUrl(params.getString(KEY_EMPTY_1));
            }

            if (params.has(KEY_EMPTY_1)) {
                AppContext.ServerConfig.setCai88Tid(params.getString(KEY_EMPTY_1));
            }

            if (params.has(KEY_EMPTY_1)) {
                AppContext.ServerConfig.setYiCaiBuyUrl(params.getString(KEY_EMPTY_1));
            }

            if (params.has(KEY_EMPTY_1)) {
                AppContext.ServerConfig.setYiCaiUserUrl(params.getString(KEY_EMPTY_1));
            }

            if (params.has(KEY_EMPTY_1)) {
                AppContext.ServerConfig.setYiCaiChannelId(params.getString(KEY_EMPTY_1));
            }

            if (params.has(KEY_EMPTY_1)) {
                AppContext.ServerConfig.setYiCaiKey(params.getString(KEY_EMPTY_1));
            }

            if (params.has("Ssq_IletouBuyUrl")) {
                AppContext.ServerConfig
                        .setIletouBuyUrl(params.getString("Ssq_IletouBuyUrl"));
            }
            if (params.has("Ssq_IletouInfoUrl")) {
                AppContext.ServerConfig
                        .setIletouUserUrl(params.getString("Ssq_IletouInfoUrl"));
            }
            if (params.has("Ssq_IletouPartnerId")) {
                AppContext.ServerConfig
                        .setIletouPartnerId(params.getString("Ssq_IletouPartnerId"));
            }

            // The banner URL goes directly to CommContext and is not stored in ServerConfig.
            if (params.has("topicBannerUrl")) {
                CommContext.setTopicBannerUrl(params
                        .getString("topicBannerUrl"));
            }
            if (params.has("Ssq_AlipayEnabled")) {
                AppContext.ServerConfig
                        .setAlipayEnabled(params.getString("Ssq_AlipayEnabled"));
            }
            // Runs after a successful update, copying the current ServerConfig values into
            // CommContext.
            applyCommConfig();

        } catch (JSONException ex) {
            Log.d("AppComponentInitor", "获取在线参数出错");
        }
    }

    /**
     * 加载友盟在线参数
     */
    private void loadOnlineConfig(Context context) {
        // Unlike applyRemoteConfig, every setter is called whether or not the key exists, so an
        // absent parameter replaces the current value with whatever the SDK returns for a missing
        // key.
        AppContext.ServerConfig.setHotChoiceTypes(OnlineConfigAgent.getInstance().getConfigParams(context, "Ssq_HotChoiceType"));
        AppContext.ServerConfig.setChannels(OnlineConfigAgent.getInstance().getConfigParams(context, "Ssq_LotteryChannels"));
        AppContext.ServerConfig.setCai88BuyUrl(OnlineConfigAgent.getInstance().getConfigParams(context, KEY_EMPTY_1));
        AppContext.ServerConfig.setCai88UserUrl(OnlineConfigAgent.getInstance().getConfigParams(context, KEY_EMPTY_1));
        AppContext.ServerConfig.setCai88Tid(OnlineConfigAgent.getInstance().getConfigParams(context, KEY_EMPTY_1));
        AppContext.ServerConfig.setYiCaiBuyUrl(OnlineConfigAgent.getInstance().getConfigParams(context, KEY_EMPTY_1));
        AppContext.ServerConfig.setYiCaiUserUrl(OnlineConfigAgent.getInstance().getConfigParams(context, KEY_EMPTY_1));
        AppContext.ServerConfig.setYiCaiChannelId(OnlineConfigAgent.getInstance().getConfigParams(context, KEY_EMPTY_1));
        AppContext.ServerConfig.setYiCaiKey(OnlineConfigAgent.getInstance().getConfigParams(context, KEY_EMPTY_1));
        AppContext.ServerConfig.setIletouBuyUrl(OnlineConfigAgent.getInstance().getConfigParams(context, "Ssq_IletouBuyUrl"));
        AppContext.ServerConfig.setIletouUserUrl(OnlineConfigAgent.getInstance().getConfigParams(context, "Ssq_IletouInfoUrl"));
        AppContext.ServerConfig.setIletouPartnerId(OnlineConfigAgent.getInstance().getConfigParams(context, "Ssq_IletouPartnerId"));
        CommContext.setTopicBannerUrl(OnlineConfigAgent.getInstance().getConfigParams(context, "topicBannerUrl"));
        AppContext.ServerConfig.setAlipayEnabled(OnlineConfigAgent.getInstance().getConfigParams(context, "Ssq_AlipayEnabled"));
        applyCommConfig();
    }

    /**
     * 将配置参数应用到社区组件
     */
    private void applyCommConfig() {
        // Values are read from ServerConfig when this is called, so it must run after ServerConfig
        // has been updated for CommContext to see the new values.
        CommContext.setOffcialWeb(AppContext.ServerConfig.getSiteUrl());
        CommContext.setQqappid(AppContext.ServerConfig.getAuxAppId());
        CommContext.setQqappsecret(AppContext.ServerConfig.getAuxAppKey());
        CommContext.setWeiXinAppId(AppContext.ServerConfig.getWxAppId());
        CommContext.setWeiXinappsecret(AppContext.ServerConfig.getWxAppSecret());

    }

    private void initUserSession() {
        // Only in debug mode is AuthConfig pointed at the API and SSO URLs taken from
        // ServerConfig; otherwise AuthConfig is left alone. The auth service is bound in both
        // cases.
        if (CommonUtils2.isDebugMode()) {
            AuthConfig.setDebugUrls(AppContext.ServerConfig.getApiServerUrl(), AppContext.ServerConfig.getSsoServerUrl());
        }
        OSAuthManager.bindAuthService();
    }

    private void initAds(final Context context) {
        // In debug mode the ad provider uses the news server URL from ServerConfig; otherwise its
        // server URL is not changed here.
        if (CommonUtils2.isDebugMode()) {
            AppIdProvider.setServerUrl(AppContext.ServerConfig.getNewsServerUrl());
        }
        AppIdProvider.setAppId(0);
    }

}
