/*
 * Wraps the lottery app's server endpoints as static calls that send requests and return their
 * replies asynchronously through the Volley listeners the caller passes in. Most methods build a
 * parameter map, form a URL and hand both to NetRequests. Account work goes to SsoServerProxy
 * instead, and one news call goes to NewsApi. Each URL is a base address from
 * AppContext.ServerConfig, then the endpoint name, then a fixed action suffix. Parameter maps
 * start from baseParams (version only) or userParams (version plus the signed-in user's name and
 * token), and structured arguments are turned into JSON strings with fastjson. The class holds no
 * mutable state of its own, but userParams reads the current user when it is called, so per-user
 * calls need a signed-in user.
 */
package com.os.soft.osssq.utils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.os.soft.osauth.pojo.User;
import com.os.soft.osssq.business.SplashCache.SplashInfo;
import com.os.soft.osssq.pojo.ADSStatistics;
import com.os.soft.osssq.pojo.Achievement;
import com.os.soft.osssq.pojo.BestowRecord;
import com.os.soft.osssq.pojo.BoughtPlan;
import com.os.soft.osssq.pojo.ConsumptionRecord;
import com.os.soft.osssq.pojo.Coupon;
import com.os.soft.osssq.pojo.CurrentGame;
import com.os.soft.osssq.pojo.DrawnData;
import com.os.soft.osssq.pojo.ExpertForecast;
import com.os.soft.osssq.pojo.ExpertInfo;
import com.os.soft.osssq.pojo.FavoritePlan;
import com.os.soft.osssq.pojo.ForecastFilter;
import com.os.soft.osssq.pojo.ForecastParams;
import com.os.soft.osssq.pojo.ForecastPlan;
import com.os.soft.osssq.pojo.HistoryAward;
import com.os.soft.osssq.pojo.HistoryStar;
import com.os.soft.osssq.pojo.HotCool;
import com.os.soft.osssq.pojo.IntegralRecord;
import com.os.soft.osssq.pojo.IssueReport;
import com.os.soft.osssq.pojo.LuckyPlan;
import com.os.soft.osssq.pojo.MemberChargeLine;
import com.os.soft.osssq.pojo.MemberWalletLine;
import com.os.soft.osssq.pojo.NumberDistribute;
import com.os.soft.osssq.pojo.NumberPoolBean;
import com.os.soft.osssq.pojo.PromotObject;
import com.os.soft.osssq.pojo.SpecialThanks;
import com.os.soft.osssq.pojo.WalletStatistic;
import com.os.soft.osssq.pojo.WithdrewLine;
import app.account.OSAuthManager;
import app.account.SsoServerProxy;
import app.config2.AppContext;
import app.config2.LotteryEnums.BestowType;
import app.config2.LotteryEnums.PayType;
import app.config2.LotteryEnums.RankingType;
import app.config.AuthTypes;
import app.config.AuthTypes.Gender;
import com.google.common.base.Joiner;
import app.common2.NetRequests;
import app.common2.StringUtils;
import app.net.ApiResponse;
import app.net.FastJsonRequest;
import config.NewsConfig.NewsSource;
import api.NewsApi;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 与服务端交互的接口
 */
public class SsqApi {

    /**
     * Sent as versionId in every map that starts from baseParams or userParams. The two ad-server
     * calls build their maps from scratch and do not send it, and neither do the SsoServerProxy
     * and NewsApi forwards.
     */
    private static final String VERSION_ID = "5";
    /**
     * Fixed page size that requestExtendObjectByKey sends as count. Every other paged call here
     * takes its size from the caller instead.
     */
    private static final int PAGE_COUNT = 20;

    /**
     * The build helpers append these suffixes directly after the endpoint name, so
     * "getCurrentGame" becomes "getCurrentGame_ltServer.action". This suffix is shared by the main
     * API server and the ad server. The constants are public, so other code can form the same
     * addresses.
     */
    public static final String ltServerPath = "_ltServer.action";
    /**
     * Suffix for endpoints that get the user name and token. Most userParams calls end up here.
     * The charge, wallet, coupon, integral, user-info, expert-search and star calls also send
     * credentials, but they use the plain server suffix.
     */
    public static final String ltAuthNeededPath = "_ltAuthNeeded.action";
    public static final String ssoServerPath = "_ssoServer.action";
    public static final String auServerPath = "_auserver.action";
    /**
     * Only the forecast-unlock and bestow payment submissions use this suffix, on the API server
     * base.
     */
    public static final String alipayPath = "_alipay.action";
    /**
     * The number-pool query, unlock payment and history-distribution calls use this suffix.
     */
    public static final String ltNumberPath = "_ltNumber.action";

    /**
     * Input to the MD5 digest that requestExtendObjectByKey sends as key, so renaming it changes
     * that key.
     */
    private static final String APP_NAME = "ssq_android";

    /**
     * Private constructor: every member is static and the class is never instantiated.
     */
    private SsqApi() {
    }

    /**
     * Plain concatenation with no separator added. If getApiServerUrl() returns B, then
     * buildLtServerUrl("getCurrentGame") gives B + "getCurrentGame_ltServer.action", so B must
     * already end with whatever separator the server expects. The base getter is called each time
     * rather than cached here.
     */
    private static String buildLtServerUrl(String relativePath) {
        return AppContext.ServerConfig.getApiServerUrl() + relativePath + ltServerPath;
    }

    /**
     * Same layout and ltServerPath suffix as buildLtServerUrl, but rooted at getAdServerUrl().
     * Only the promotion-object and statistics calls use it.
     */
    private static String buildBackupLtServerUrl(String relativePath) {
        return AppContext.ServerConfig.getAdServerUrl() + relativePath + ltServerPath;
    }

    /**
     * Same base as buildLtServerUrl; only the suffix differs. Moving an endpoint between the
     * public and auth-needed paths is therefore just a matter of which helper is called.
     */
    private static String buildAuthNeededUrl(String relativePath) {
        return AppContext.ServerConfig.getApiServerUrl() + relativePath + ltAuthNeededPath;
    }

    /**
     * Builds payment URLs on the API server base with the alipay suffix.
     */
    private static String buildAlipayUrl(String relativePath) {
        return AppContext.ServerConfig.getApiServerUrl() + relativePath + alipayPath;
    }

    /**
     * Builds number-pool URLs on the API server base with the number suffix.
     */
    private static String buildLtNumberUrl(String relativePath) {
        return AppContext.ServerConfig.getApiServerUrl() + relativePath + ltNumberPath;
    }

    /**
     * Returns a new mutable HashMap on every call, so callers can add keys without affecting other
     * requests. HashMap keeps no key order. A caller putting versionId again replaces this value.
     */
    private static Map<String, String> baseParams() {
        Map<String, String> map = new HashMap<>();
        map.put("versionId", VERSION_ID);
        return map;
    }

    /**
     * Call only when a user is signed in: getCurrentUser() is dereferenced twice with no check.
     * The user name goes through String.valueOf, so a null name is sent as the text "null"; the
     * token is stored exactly as returned. Both values are read when the map is built, so a token
     * that changes later is not picked up by this request.
     */
    private static Map<String, String> userParams() {
        Map<String, String> map = new HashMap<>();
        map.put("versionId", VERSION_ID);
        map.put("userName", String.valueOf(OSAuthManager.getCurrentUser().getUserName()));
        map.put("token", OSAuthManager.getCurrentUser().getToken());
        return map;
    }

    /*获取最近开奖结果*/
    public static void requestDrawnDatasByCount(int count, final Response.Listener<ApiResponse<DrawnData>> listener) {
        // The count is passed through unchecked, and the server decides how many recent draws come
        // back. DrawnData is handed to postObject to match the listener's ApiResponse type. This
        // call takes no error listeners.
        Map<String, String> map = baseParams();
        map.put("count", String.valueOf(count));
        final String requestUrl = buildLtServerUrl("getDrawnDatasByCount");
        NetRequests.postObject(requestUrl, DrawnData.class, map, listener);
    }

    /*根据选中的号码查询历史获奖统计*/
    public static void requestHistoryAwardByNumbers(Integer[] redNumbers, Integer[] blueNumbers,
                                                    final Response.Listener<ApiResponse<HistoryAward>> listener,
                                                    Response.ErrorListener...errorListeners) {
        // fastjson writes each Integer array as a JSON array string, so red numbers {3, 12, 25} go
        // out as "[3,12,25]". The server gets the red and blue selections as two separate
        // parameters.
        Map<String, String> map = baseParams();
        map.put("redHits", JSON.toJSONString(redNumbers));
        map.put("blueHits", JSON.toJSONString(blueNumbers));
        final String requestUrl = buildLtServerUrl("getDarwnDataByNumbers");
        NetRequests.postObject(requestUrl, HistoryAward.class, map, listener, errorListeners);
    }

    /*取指定最近N期的冷热号*/
    public static void requestHotCools(int issueCount, final Response.Listener<ApiResponse<HotCool>> listener) {
        // Reply typed as HotCool; this variant has no error listener.
        Map<String, String> map = baseParams();
        map.put("issueCount", String.valueOf(issueCount));
        final String requestUrl = buildLtServerUrl("getDrawnDataHotCools");
        NetRequests.postObject(requestUrl, HotCool.class, map, listener);
    }

    /**
     * Same endpoint and parameters as requestHotCools, but the reply is a raw HashMap instead of
     * HotCool, and error listeners can be supplied. Callers must know the reply's keys themselves.
     */
    public static void requestHotCoolsMap(int issueCount, final Response.Listener<ApiResponse<HashMap>> listener,
                                          Response.ErrorListener... errorListeners) {
        Map<String, String> map = baseParams();
        map.put("issueCount", String.valueOf(issueCount));
        final String requestUrl = buildLtServerUrl("getDrawnDataHotCools");
        NetRequests.postObject(requestUrl, HashMap.class, map, listener, errorListeners);
    }

    /*最近N期开奖数据的遗漏情况*/
    public static void requestOmissionDrawnData(int issueCount, final Response.Listener<ApiResponse<DrawnData>> listener,
                                                Response.ErrorListener... errorListeners) {
        // Raises any count below 100 to 100, so 30, 0 or a negative value all request 100 issues,
        // while 150 is sent unchanged. There is no upper bound.
        if (issueCount < 100) {
            issueCount = 100;
        }
        Map<String, String> map = baseParams();
        map.put("issueCount", String.valueOf(issueCount));
        final String requestUrl = buildLtServerUrl("getDrawnDataOmission");
        NetRequests.postObject(requestUrl, DrawnData.class, map, listener, errorListeners);
    }

    /*指定奖期范围的遗漏数据*/
    public static void requestOmissions(String startIssue, String endIssue,
                                        final Response.Listener<ApiResponse<DrawnData>> listener,
                                        Response.ErrorListener... errorListeners) {
        // Issue bounds are sent as the given strings, with no check on order or format. A null
        // bound is stored as a null map value.
        Map<String, String> map = baseParams();
        map.put("startIssue", startIssue);
        map.put("endIssue", endIssue);
        final String requestUrl = buildLtServerUrl("getOmissions");
        NetRequests.postObject(requestUrl, DrawnData.class, map, listener, errorListeners);
    }

    /*获取最近30期的开奖统计*/
    public static void requestDataCollection(final Response.Listener<ApiResponse<HashMap>> listener,
                                             Response.ErrorListener... errorListeners) {
        Map<String, String> map = baseParams();
        // The window is fixed at the last 30 draws; callers cannot choose it.
        int drawnDataCount = 30;
        map.put("drawnDataCount", String.valueOf(drawnDataCount));
        final String requestUrl = buildLtServerUrl("getDataCollection");
        NetRequests.postObject(requestUrl, HashMap.class, map, listener, errorListeners);
    }

    //根据期次获取奖池总金额
    public static void requestTotalAmountInPool(int issue, final Response.Listener<ApiResponse<Long>> listener) {
        // The issue goes out as String.valueOf(int), in plain decimal without padding, so 42 is
        // sent as "42". The reply is typed Long.
        Map<String, String> map = baseParams();
        map.put("issue", String.valueOf(issue));
        final String requestUrl = buildLtServerUrl("getTotalAmountInPool");
        NetRequests.postObject(requestUrl, Long.class, map, listener);
    }

    /*查询历史数据*/
    public static <T> FastJsonRequest<DrawnData> searchDrawnDatas(String searchCondition, int beginIssue, int count,
                                                                  final Response.Listener<ApiResponse<DrawnData>> listener,
                                                                  Response.ErrorListener... errorListeners) {
        // Returns the request made by postObject, so the caller can keep it, for example to cancel
        // a pending search through Volley's Request API when a new one starts. searchCondition
        // passes through String.valueOf, so null becomes the text "null".
        Map<String, String> map = baseParams();
        map.put("searchCondition", String.valueOf(searchCondition));
        map.put("beginIssue", String.valueOf(beginIssue));
        map.put("count", String.valueOf(count));
        map.put("versionId", VERSION_ID);
        final String requestUrl = buildLtServerUrl("searchDrawnDatas");
        return NetRequests.postObject(requestUrl, DrawnData.class, map, listener, errorListeners);
    }

    /**
     * Sends only the credentials from userParams to the auth-needed path. The per-user total comes
     * back typed Integer.
     */
    public static void requestSumAwardByUserName(final Response.Listener<ApiResponse<Integer>> listener,
                                                 Response.ErrorListener... errorListeners) {
        Map<String, String> map = userParams();
        final String requestUrl = buildAuthNeededUrl("getSumAwardByUserName");
        NetRequests.postObject(requestUrl, Integer.class, map, listener, errorListeners);
    }

    // 获取杀号中奖统计
    public static void requestForecastSumAward(final Response.Listener<ApiResponse<Integer>> listener,
                                               Response.ErrorListener... errorListeners) {
        // Public aggregate with no user fields, on the plain server path; the reply is typed
        // Integer.
        Map<String, String> map = baseParams();
        final String requestUrl = buildLtServerUrl("getForecastSumAward");
        NetRequests.postObject(requestUrl, Integer.class, map, listener, errorListeners);
    }

    // 客户端杀号页面的各项数据
    public static void requestClientForecastPageData(final Response.Listener<ApiResponse<HashMap>> listener,
                                                     Response.ErrorListener... errorListeners) {
        // Returns the forecast page's data as a raw HashMap whose keys the caller must know.
        Map<String, String> map = baseParams();
        final String requestUrl = buildLtServerUrl("getClientForecastPageData");
        NetRequests.postObject(requestUrl, HashMap.class, map, listener, errorListeners);
    }

    /*获取当前期次信息*/
    public static void requestCurrentGame(final Response.Listener<ApiResponse<CurrentGame>> listener,
                                          Response.ErrorListener... errorListeners) {
        // No parameters beyond versionId. The reply is parsed as CurrentGame.
        Map<String, String> map = baseParams();
        final String requestUrl = buildLtServerUrl("getCurrentGame");
        NetRequests.postObject(requestUrl, CurrentGame.class, map, listener, errorListeners);
    }

    // 根据标识远程创建用户并获得相关的用户信息
    public static void registerUser(User user, Response.Listener<ApiResponse<User>> listener) {
        // Hands the User straight to SsoServerProxy.login. Unlike registerUserWithDefaults,
        // nothing on the object is set here.
        SsoServerProxy.login(user, listener);
    }

    /*注册用户 （和第一个注册方法的区别，是提供了默认参数）*/
    public static void registerUserWithDefaults(User user, Response.Listener<ApiResponse<User>> listener,
                                                Response.ErrorListener... errorListeners) {
        // These setters change the caller's User object before it is sent, so the caller keeps the
        // new values afterwards, and any registSource, channel or theme already set is
        // overwritten.
        user.setRegistSource(1);
        user.setChannel(AppContext.getChannel());
        user.setTheme("app");
        SsoServerProxy.registerUser(user, listener, errorListeners);
    }

    /*登录发送验证码*/
    public static void requestUserWithAccount(String cellphoneNumber, AuthTypes.CellphoneStatus cellphoneStatus,
                                              Response.Listener<ApiResponse<String>> listener,
                                              Response.ErrorListener... errorListener) {
        // Pure pass-through: the phone number, status and listeners reach
        // SsoServerProxy.requestVerifyCode unchanged.
        SsoServerProxy.requestVerifyCode(cellphoneNumber, cellphoneStatus, listener, errorListener);
    }

    /*修改绑定手机验证码*/
    public static void requestUserByToken(String cellphoneNumber,
                                          Response.Listener<ApiResponse<String>> listener,
                                          Response.ErrorListener... errorListener) {
        // Pass-through for the signed-in case; the proxy is left to supply the user's identity.
        SsoServerProxy.requestVerifyCodeForLoggedIn(cellphoneNumber, listener, errorListener);
    }

    /*第三方登录*/
    public static void requestUserRegistration(String openid, int source, String nickName, String imgUrl,
                                               String sY, String sX, Response.Listener<ApiResponse<User>> listener) {
        // Fills in the channel from AppContext and several fixed literals around the caller's
        // values, so the caller only supplies the openid, source, nickname, image URL and the two
        // trailing strings.
        SsoServerProxy.thirdPartyLogin(openid, source, AppContext.getChannel(), "app",
                1, nickName, "1", imgUrl, sY, sX, listener);
    }

    /**
     * Only the email is forwarded, and the target is SsoServerProxy.setPassword.
     */
    public static void requestUserByAccount(String email,
                                            Response.Listener<ApiResponse<String>> listener,
                                            Response.ErrorListener... errorListeners) {
        SsoServerProxy.setPassword(email, listener, errorListeners);
    }

    public static void requestUserByAccountAndSecret(String verifyAccount, String verifyCode, String password,
                                                     Response.Listener<ApiResponse<String>> listener,
                                                     Response.ErrorListener... errorListeners) {
        SsoServerProxy.modifyPassword(verifyAccount, verifyCode, listener, errorListeners);
    }

    /*获取用户杀号的人红蓝筛选的设置参数*/
    public static void requestForecastParamsUser(Response.Listener<ApiResponse<ForecastParams>> listener,
                                                 Response.ErrorListener... errorListeners) {
        // Reads the signed-in user's saved red/blue filter parameters from the auth-needed path;
        // the reply is typed ForecastParams.
        Map<String, String> map = userParams();
        final String requestUrl = buildAuthNeededUrl("getUserForecastParams");
        NetRequests.postObject(requestUrl, ForecastParams.class, map, listener, errorListeners);
    }

    /*获得客户端杀号红蓝筛选的设置参数*/
    public static void requestForecastParamsClient(Response.Listener<ApiResponse<ForecastParams>> listener,
                                                   Response.ErrorListener... errorListeners) {
        // Client-wide defaults: no user name or token is added, even though the auth-needed suffix
        // is used.
        Map<String, String> map = baseParams();
        final String requestUrl = buildAuthNeededUrl("getForecastParamsForClient");
        NetRequests.postObject(requestUrl, ForecastParams.class, map, listener, errorListeners);
    }

    /*汇报用户的杀号红蓝筛选的参数设置*/
    public static void reportForecastParams(ForecastParams params,
                                            Response.Listener<ApiResponse<String>> listener,
                                            Response.ErrorListener... errorListeners) {
        // The whole ForecastParams object is serialized by fastjson into one string parameter, so
        // the server gets whatever fields fastjson emits for that class.
        Map<String, String> map = userParams();
        map.put("forecastParams", JSON.toJSONString(params));
        final String requestUrl = buildAuthNeededUrl("reportForecastParams");
        NetRequests.postObject(requestUrl, String.class, map, listener, errorListeners);
    }

    /*获得用户筛号设置*/
    public static void requestUserForecastFilter(Response.Listener<ApiResponse<ForecastFilter>> listener,
                                                 Response.ErrorListener... errorListeners) {
        // Fetches the signed-in user's filter settings; reportUserForecastFilter below writes the
        // same kind of object back.
        Map<String, String> map = userParams();
        final String requestUrl = buildAuthNeededUrl("getUserForecastFilter");
        NetRequests.postObject(requestUrl, ForecastFilter.class, map, listener, errorListeners);
    }

    /*汇报用户的筛号设置*/
    public static void reportUserForecastFilter(ForecastFilter forecastFilter,
                                                Response.Listener<ApiResponse<String>> listener,
                                                Response.ErrorListener... errorListeners) {
        // The filter is sent as one fastjson string, the same way reportForecastParams sends its
        // object.
        Map<String, String> map = userParams();
        map.put("forecastFilter", JSON.toJSONString(forecastFilter));
        final String requestUrl = buildAuthNeededUrl("reportUserForecastFilter");
        NetRequests.postObject(requestUrl, String.class, map, listener, errorListeners);
    }

    /**
     * Reply typed as a raw HashMap; the caller reads the configuration by key.
     */
    public static void requestUserAlgoConfig(final Response.Listener<ApiResponse<HashMap>> listener,
                                             Response.ErrorListener... errorListeners) {
        Map<String, String> map = userParams();
        final String requestUrl = buildAuthNeededUrl("getUserAlgoConfig");
        NetRequests.postObject(requestUrl, HashMap.class, map, listener, errorListeners);
    }

    // 根据起始杀号Id获取杀号计划
    public static void requestForecastPlansByLastId(long lastId,
                                                    Response.Listener<String> listener,
                                                    Response.ErrorListener... errorListeners) {
        Map<String, String> map = userParams();
        map.put("", String.valueOf(lastId));
        final String requestUrl = buildAuthNeededUrl("getForecastPlansByLastId");
        // Uses NetRequests.post with a String listener, so the reply arrives as unparsed text for
        // the caller to decode, unlike the ApiResponse-typed calls here.
        NetRequests.post(requestUrl, map, listener, errorListeners);
    }

    /*删除杀号计划(期次)参数 versionId,userName,token,ids*/
    public static void deleteForecastPlans(List<Long> forecastPlanIds,
                                           Response.Listener<ApiResponse<String>> listener,
                                           Response.ErrorListener... errorListeners) {
        Map<String, String> map = userParams();
        // The ids go out as one JSON array string, so [3, 7] is sent as "[3,7]" and an empty list
        // as "[]".
        map.put("ids", JSON.toJSONString(forecastPlanIds));
        final String requestUrl = buildAuthNeededUrl("deleteForecastPlans");
        NetRequests.postObject(requestUrl, String.class, map, listener, errorListeners);
    }

    // 同步用户的杀号计划
    public static void reportForecastPlansUser(List<ForecastPlan> forecastPlans, List<ForecastParams> paramsList,
                                               Response.Listener<String> listener,
                                               Response.ErrorListener... errorListeners) {
        // The plans and the parameter sets are serialized independently into two JSON arrays.
        // Nothing here checks that the two lists match in size.
        Map<String, String> map = userParams();
        map.put("forecastPlans", JSON.toJSONString(forecastPlans));
        map.put("forecastParams", JSON.toJSONString(paramsList));
        final String requestUrl = buildAuthNeededUrl("reportForecastPlansUser");
        // Like requestForecastPlansByLastId, the reply goes to a plain String listener.
        NetRequests.post(requestUrl, map, listener, errorListeners);
    }

    /**
     * Uploads purchased plans as one JSON array under boughtPlans, together with the user's
     * credentials.
     */
    public static void insertBoughtPlan(List<BoughtPlan> boughtPlans,
                                        Response.Listener<ApiResponse<String>> listener,
                                        Response.ErrorListener... errorListeners) {
        Map<String, String> map = userParams();
        map.put("boughtPlans", JSON.toJSONString(boughtPlans));
        final String requestUrl = buildAuthNeededUrl("insertBoughtPlan");
        NetRequests.postObject(requestUrl, String.class, map, listener, errorListeners);
    }

    // 获取当前用户的杀号过关期统计数据
    public static void requestDataCollectionByUser(Response.Listener<ApiResponse<HashMap>> listener,
                                                   Response.ErrorListener... errorListeners) {
        // Per-user statistics as a raw HashMap, fetched with credentials from the auth-needed
        // path.
        Map<String, String> map = userParams();
        final String requestUrl = buildAuthNeededUrl("getDataCollectionByUser");
        NetRequests.postObject(requestUrl, HashMap.class, map, listener, errorListeners);
    }

    // 获取当前用户已购买的方案
    public static void requestBoughtPlans(Response.Listener<ApiResponse<HashMap>> listener,
                                          Response.ErrorListener... errorListeners) {
        // Returns the user's bought plans inside a HashMap rather than as typed BoughtPlan
        // objects.
        Map<String, String> map = userParams();
        final String requestUrl = buildAuthNeededUrl("getBoughtPlans");
        NetRequests.postObject(requestUrl, HashMap.class, map, listener, errorListeners);
    }

    /*删除已购买的方案*/
    public static void deleteBoughtPlans(List<Long> boughtPlanIds,
                                         Response.Listener<ApiResponse<String>> listener,
                                         Response.ErrorListener... errorListeners) {
        Map<String, String> map = userParams();
        // Same id-list encoding as deleteForecastPlans, for bought plans.
        map.put("ids", JSON.toJSONString(boughtPlanIds));
        final String requestUrl = buildAuthNeededUrl("deleteBoughtPlans");
        NetRequests.postObject(requestUrl, String.class, map, listener, errorListeners);
    }

    // 获取当前用户的中奖统计
    public static void requestStatisticByUser(Response.Listener<ApiResponse<HashMap>> listener,
                                              Response.ErrorListener... errorListeners) {
        // Per-user award statistics, returned as a raw HashMap.
        Map<String, String> map = userParams();
        final String requestUrl = buildAuthNeededUrl("getStatisticByUser");
        NetRequests.postObject(requestUrl, HashMap.class, map, listener, errorListeners);
    }

    // 查询中大奖排行
    public static void requestAwardRanking(Response.Listener<ApiResponse<HashMap>> listener,
                                           Response.ErrorListener... errorListeners) {
        // Public ranking: only versionId is sent, to the plain server path.
        Map<String, String> map = baseParams();
        final String requestUrl = buildLtServerUrl("getAwardRanking");
        NetRequests.postObject(requestUrl, HashMap.class, map, listener, errorListeners);
    }

    // 幸运选号
    public static void requestLuckyPlans(Response.Listener<ApiResponse<HashMap>> listener,
                                         Response.ErrorListener... errorListeners) {
        // The user's lucky plans come back wrapped in a HashMap.
        Map<String, String> map = userParams();
        final String requestUrl = buildAuthNeededUrl("getLuckyPlans");
        NetRequests.postObject(requestUrl, HashMap.class, map, listener, errorListeners);
    }

    // 保存幸运选号
    public static void insertLuckyPlan(LuckyPlan luckyPlan, Response.Listener<ApiResponse<LuckyPlan>> listener,
                                       Response.ErrorListener... errorListeners) {
        // The reply is typed LuckyPlan, so the caller gets a plan object back rather than just a
        // status string.
        Map<String, String> map = userParams();
        map.put("luckyPlan", JSON.toJSONString(luckyPlan));
        final String requestUrl = buildAuthNeededUrl("insertLuckyPlan");
        NetRequests.postObject(requestUrl, LuckyPlan.class, map, listener, errorListeners);
    }

    // 更新幸运选号的分数
    public static void updateLuckyPlanScore(Long luckyPlanId, Double score,
                                            Response.Listener<ApiResponse<String>> listener,
                                            Response.ErrorListener... errorListeners) {
        // Both boxed arguments are dereferenced with toString() while the map is built, so a null
        // id or score throws before any request is made. A score of 4.5 is sent as "4.5".
        Map<String, String> map = userParams();
        map.put("", luckyPlanId.toString());
        map.put("score", score.toString());
        final String requestUrl = buildAuthNeededUrl("updateLuckyPlanScore");
        NetRequests.postObject(requestUrl, String.class, map, listener, errorListeners);
    }

    // 删除幸运选号
    public static void deleteLuckyPlan(List<Long> ids, Response.Listener<ApiResponse<String>> listener,
                                       Response.ErrorListener... errorListeners) {
        Map<String, String> map = userParams();
        // The ids are sent as a JSON array under ids, the same encoding used by the other delete
        // calls.
        map.put("ids", JSON.toJSONString(ids));
        final String requestUrl = buildAuthNeededUrl("deleteLuckyPlan");
        NetRequests.postObject(requestUrl, String.class, map, listener, errorListeners);
    }

    // 获取众彩方案
    public static void requestFavoritePlans(Response.Listener<ApiResponse<HashMap>> listener,
                                            Response.ErrorListener... errorListeners) {
        // Fetches the user's favorite plans, wrapped in a HashMap.
        Map<String, String> map = userParams();
        final String requestUrl = buildAuthNeededUrl("getFavoritePlans");
        NetRequests.postObject(requestUrl, HashMap.class, map, listener, errorListeners);
    }

    // 删除众彩方案
    public static void deleteFavoritePlan(List<Long> ids, Response.Listener<ApiResponse<String>> listener,
                                          Response.ErrorListener... errorListeners) {
        Map<String, String> map = userParams();
        // Same ids encoding as deleteLuckyPlan.
        map.put("ids", JSON.toJSONString(ids));
        final String requestUrl = buildAuthNeededUrl("deleteFavoritePlan");
        NetRequests.postObject(requestUrl, String.class, map, listener, errorListeners);
    }

    // 添加众彩方案
    public static void reportFavoritePlan(FavoritePlan favoritePlan,
                                          Response.Listener<ApiResponse<FavoritePlan>> listener,
                                          Response.ErrorListener... errorListeners) {
        Map<String, String> map = userParams();
        // reportFavoritePlan and modifyFavoritePlan build identical maps; only the endpoint
        // decides between adding a plan and updating one.
        map.put("favoritePlan", JSON.toJSONString(favoritePlan));
        final String requestUrl = buildAuthNeededUrl("reportFavoritePlan");
        NetRequests.postObject(requestUrl, FavoritePlan.class, map, listener, errorListeners);
    }

    // 更新指定的众彩方案的数据
    public static void modifyFavoritePlan(FavoritePlan favoritePlan,
                                          Response.Listener<ApiResponse<FavoritePlan>> listener,
                                          Response.ErrorListener... errorListeners) {
        Map<String, String> map = userParams();
        // The plan carries its own identifying fields inside the JSON, because no separate id
        // parameter is sent.
        map.put("favoritePlan", JSON.toJSONString(favoritePlan));
        final String requestUrl = buildAuthNeededUrl("modifyFavoritePlan");
        NetRequests.postObject(requestUrl, FavoritePlan.class, map, listener, errorListeners);
    }

    /*获取期次报告*/
    public static void requestIssueReportsByCount(int startIndex, int count,
                                                  Response.Listener<ApiResponse<IssueReport>> listener,
                                                  Response.ErrorListener... errorListeners) {
        // Offset-based paging: startIndex and count are sent as given, with no check for negative
        // values.
        Map<String, String> map = baseParams();
        map.put("startIndex", String.valueOf(startIndex));
        map.put("count", String.valueOf(count));
        final String requestUrl = buildLtServerUrl("getIssueReportByCount");
        NetRequests.postObject(requestUrl, IssueReport.class, map, listener, errorListeners);
    }

    // 根据奖期获取该期购买的所有方案的中奖情况
    public static void requestAllUserIssueReportByIssue(int issue,
                                                        Response.Listener<ApiResponse<HashMap>> listener,
                                                        Response.ErrorListener... errorListeners) {
        // Public, issue-wide view with no credentials, whereas requestIssueReportByIssue below
        // sends the user's name and token for the same issue.
        Map<String, String> map = baseParams();
        map.put("issue", String.valueOf(issue));
        final String requestUrl = buildLtServerUrl("getAllUserIssueReportByIssue");
        NetRequests.postObject(requestUrl, HashMap.class, map, listener, errorListeners);
    }

    // 根据奖期号获取当前用户的期次报告
    public static void requestIssueReportByIssue(int issue,
                                                 Response.Listener<ApiResponse<HashMap>> listener,
                                                 Response.ErrorListener... errorListeners) {
        // Per-user report for one issue, sent to the auth-needed path.
        Map<String, String> map = userParams();
        map.put("issue", String.valueOf(issue));
        final String requestUrl = buildAuthNeededUrl("getIssueReportByIssue");
        NetRequests.postObject(requestUrl, HashMap.class, map, listener, errorListeners);
    }

    /*获取推广对象*/
    public static void requestExtendObjectByKey(int offset, int limit,
                                                Response.Listener<ApiResponse<PromotObject>> listener,
                                                Response.ErrorListener... errorListeners) {
        // The key is an MD5 hex digest of the fixed app name, recomputed on each call. If either
        // checked exception is thrown, the stack trace is printed, the key keeps its initial value
        // and the request still goes out.
        String key = "";
        try {
            key = Md5Utils.md5Hex(APP_NAME);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Uses the ad server base and sends no versionId or user credentials, since the map below
        // is built from scratch.
        final String requestUrl = buildBackupLtServerUrl("getExtendObjectByKey");
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        // The page size is the fixed PAGE_COUNT, while the start offset comes from the caller.
        map.put("count", String.valueOf(PAGE_COUNT));
        map.put("start", String.valueOf(offset));
        map.put("", String.valueOf(limit));
        map.put("channel", AppContext.getChannel());

        NetRequests.postObject(requestUrl, PromotObject.class, map, listener, errorListeners);
    }

    /*数据统计*/
    public static void updateStatistics(List<ADSStatistics> statisticsList,
                                        Response.Listener<ApiResponse<String>> listener,
                                        Response.ErrorListener... errorListeners) {
        // Also targets the ad server with a fresh map. The whole statistics list is sent as one
        // JSON array string.
        final String requestUrl = buildBackupLtServerUrl("updateStatistics");
        Map<String, String> map = new HashMap<>();
        map.put("statisticsList", JSON.toJSONString(statisticsList));
        NetRequests.postObject(requestUrl, String.class, map, listener, errorListeners);
    }

    /*根据三组号码查询历史中奖统计*/
    public static void requestHistoryAwardByThreeSets(Integer[] redHits, Integer[] redPassHits,
                                                      Integer[] blueHits, Response.Listener<ApiResponse<HistoryAward>> listener,
                                                      Response.ErrorListener... errorListeners) {
        Map<String, String> map = baseParams();
        map.put("", JSON.toJSONString(redHits));
        map.put("", JSON.toJSONString(redPassHits));
        map.put("blueHits", JSON.toJSONString(blueHits));
        final String requestUrl = buildLtServerUrl("");
        NetRequests.postObject(requestUrl, HistoryAward.class, map, listener, errorListeners);
    }

    /*获取特别鸣谢信息*/
    public static void requestThanksClient(Response.Listener<ApiResponse<SpecialThanks>> listener,
                                           Response.ErrorListener... errorListeners) {
        Map<String, String> map = baseParams();
        // Public data: only versionId is sent. The reply is parsed as SpecialThanks.
        final String requestUrl = buildLtServerUrl("getThanksClient");
        NetRequests.postObject(requestUrl, SpecialThanks.class, map, listener, errorListeners);
    }


    /**
     * Reads the signed-in user's achievements from the auth-needed path.
     */
    public static void requestAchievements(Response.Listener<ApiResponse<Achievement>> listener,
                                           Response.ErrorListener... errorListeners) {
        Map<String, String> map = userParams();
        final String requestUrl = buildAuthNeededUrl("getAchievements");
        NetRequests.postObject(requestUrl, Achievement.class, map, listener, errorListeners);
    }

    /**
     * Uploads the achievement list as one JSON array string. The reply is typed Boolean, unlike
     * the String-typed report calls.
     */
    public static void reportAchievements(List<Achievement> achievementList,
                                          Response.Listener<ApiResponse<Boolean>> listener,
                                          Response.ErrorListener... errorListeners) {
        Map<String, String> map = userParams();
        map.put("achievements", JSON.toJSONString(achievementList));
        final String requestUrl = buildAuthNeededUrl("reportAchievements");
        NetRequests.postObject(requestUrl, Boolean.class, map, listener, errorListeners);
    }

    /**
     * The issue already is a String, so String.valueOf only changes null into the text "null".
     */
    public static void requestUserBoughtPlansByIssue(String issue,
                                                     Response.Listener<ApiResponse<BoughtPlan>> listener,
                                                     Response.ErrorListener... errorListeners) {
        Map<String, String> map = userParams();
        map.put("issue", String.valueOf(issue));
        final String requestUrl = buildAuthNeededUrl("getUserBoughtPlansByIssue");
        NetRequests.postObject(requestUrl, BoughtPlan.class, map, listener, errorListeners);
    }

    /*根据期次号列表获取开奖数据列表*/
    public static void requestDrawnDataByIssues(List<Integer> issues,
                                                Response.Listener<ApiResponse<DrawnData>> listener,
                                                Response.ErrorListener... errorListeners) {
        Map<String, String> map = baseParams();
        // The URL is built before the issues are added, which is harmless because the map is only
        // read when postObject runs. Issues [101, 102] are sent as "[101,102]".
        final String requestUrl = buildLtServerUrl("getDrawnDataByIssues");
        map.put("issues", JSON.toJSONString(issues));
        NetRequests.postObject(requestUrl, DrawnData.class, map, listener, errorListeners);
    }


    /**
     * Pass-through to SsoServerProxy.setNickName; no parameter map is built here.
     */
    public static void requestSetNickName(String nickName,
                                          Response.Listener<ApiResponse<String>> listener,
                                          Response.ErrorListener... errorListeners) {
        SsoServerProxy.setNickName(nickName, listener, errorListeners);
    }

    /**
     * Forwards the phone account and verification code unchanged to SsoServerProxy.bindCellphone.
     */
    public static void requestBindCellphone(String account, String code,
                                            Response.Listener<ApiResponse<String>> listener,
                                            Response.ErrorListener... errorListeners) {
        SsoServerProxy.bindCellphone(account, code, listener, errorListeners);
    }

    /*设置性别*/
    public static void requestUserActionWithBean(Gender gender,
                                                 Response.Listener<ApiResponse<String>> listener,
                                                 Response.ErrorListener... errorListeners) {
        // The Gender enum value is passed as is; its conversion to request fields is left to
        // SsoServerProxy.
        SsoServerProxy.setGender(gender, listener, errorListeners);
    }

    /**
     * The image path is forwarded with a plain String listener, so the reply arrives unparsed.
     */
    public static void requestSetImage(String path,
                                       Response.Listener<String> listener,
                                       Response.ErrorListener... errorListeners) {
        SsoServerProxy.setImage(path, listener, errorListeners);
    }

    /**
     * Forwards to SsoServerProxy.bindThirdParty, adding one fixed literal after source. The caller
     * supplies the openid, source, nickname and image URL.
     */
    public static void requestUserActionWithAmount(String openid, int source, String nickName, String imgUrl,
                                                   Response.Listener<ApiResponse<String>> listener,
                                                   Response.ErrorListener... errorListeners) {
        SsoServerProxy.bindThirdParty(openid, source, "1", nickName, imgUrl, listener, errorListeners);
    }

    /**
     * The amount is sent exactly as the caller's string, so its formatting (decimals, units) is up
     * to the caller. The fixed sourceId is shared with the other payment and withdrawal calls
     * here.
     */
    public static void insertCharge(String amount,
                                    Response.Listener<ApiResponse<String>> listener,
                                    Response.ErrorListener... errorListeners) {
        Map<String, String> map = userParams();
        map.put("amount", amount);
        map.put("subject", "");
        map.put("body", "");
        map.put("sourceId", "1");

        final String requestUrl = buildLtServerUrl("insertCharge");
        NetRequests.postObject(requestUrl, String.class, map, listener, errorListeners);
    }

    /*银联支付*/
    public static void unionPayCharge(String amount,
                                      Response.Listener<ApiResponse<String>> listener,
                                      Response.ErrorListener... errorListeners) {
        // Builds exactly the same parameters as insertCharge; only the endpoint name differs.
        Map<String, String> map = userParams();
        map.put("amount", amount);
        map.put("subject", "");
        map.put("body", "");
        map.put("sourceId", "1");

        final String requestUrl = buildLtServerUrl("unionPayCharge");
        NetRequests.postObject(requestUrl, String.class, map, listener, errorListeners);
    }

    /**
     * The caller's lineNo is sent under the key chargeNo and the size as count, so paging is keyed
     * on the record number supplied.
     */
    public static void requestChargeList(String lineNo, int size,
                                         Response.Listener<ApiResponse<MemberChargeLine>> listener,
                                         Response.ErrorListener... errorListeners) {
        Map<String, String> map = userParams();
        map.put("chargeNo", lineNo);
        map.put("count", String.valueOf(size));

        final String requestUrl = buildLtServerUrl("getChargeList");
        NetRequests.postObject(requestUrl, MemberChargeLine.class, map, listener, errorListeners);
    }

    /**
     * Sends credentials plus a fixed appSource to the plain server path, not the auth-needed one.
     * The reply is a raw HashMap.
     */
    public static void requestUserInfo(Response.Listener<ApiResponse<HashMap>> listener,
                                       Response.ErrorListener... errorListeners) {
        Map<String, String> map = userParams();
        map.put("appSource", "1");

        final String requestUrl = buildLtServerUrl("getUserInfo");
        NetRequests.postObject(requestUrl, HashMap.class, map, listener, errorListeners);
    }

    /**
     * Goes through NewsApi instead of the lottery server, using the ssqForecast news source. The
     * reply is delivered as a raw string.
     */
    public static void requestSsqForecast(Response.Listener<String> listener,
                                          Response.ErrorListener... errorListeners) {
        NewsApi.getMoreList("", NewsSource.ssqForecast, listener, errorListeners);
    }

    // 积分记录
    public static void requestIntegralRecords(long lineNo, int size,
                                              Response.Listener<ApiResponse<IntegralRecord>> listener,
                                              Response.ErrorListener... errorListeners) {
        // The page size is sent as count; the reply is parsed as IntegralRecord.
        Map<String, String> map = userParams();
        map.put("", String.valueOf(lineNo));
        map.put("count", String.valueOf(size));

        final String requestUrl = buildLtServerUrl("getIntegralRecords");
        NetRequests.postObject(requestUrl, IntegralRecord.class, map, listener, errorListeners);
    }

    // 我的优惠券
    public static void requestCoupons(int pageNo, int size,
                                      Response.Listener<ApiResponse<Coupon>> listener,
                                      Response.ErrorListener... errorListeners) {
        // Page-number paging: pageNo and the size sent as pageCount, unlike the offset-based calls
        // elsewhere.
        Map<String, String> map = userParams();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageCount", String.valueOf(size));

        final String requestUrl = buildLtServerUrl("getCoupons");
        NetRequests.postObject(requestUrl, Coupon.class, map, listener, errorListeners);
    }

    /*获取提现记录*/
    public static void requestWithdrewLines(long lineNo, int size,
                                            Response.Listener<ApiResponse<WithdrewLine>> listener,
                                            Response.ErrorListener... errorListeners) {
        // The numeric lineNo becomes its decimal text under lineNo, with the page size as count.
        Map<String, String> map = userParams();
        map.put("lineNo", String.valueOf(lineNo));
        map.put("count", String.valueOf(size));

        final String requestUrl = buildLtServerUrl("getWithdrewLines");
        NetRequests.postObject(requestUrl, WithdrewLine.class, map, listener, errorListeners);
    }

    /*获取钱包收益记录*/
    public static void requestWalletLineIncome(String lineNo, int size,
                                               Response.Listener<ApiResponse<MemberWalletLine>> listener,
                                               Response.ErrorListener... errorListeners) {
        // The lineNo is already a String, so String.valueOf only turns null into "null". It is
        // sent as walletLineNo.
        Map<String, String> map = userParams();
        map.put("walletLineNo", String.valueOf(lineNo));
        map.put("count", String.valueOf(size));

        final String requestUrl = buildLtServerUrl("getWalletLineIncome");
        NetRequests.postObject(requestUrl, MemberWalletLine.class, map, listener, errorListeners);
    }

    /*提交提现申请*/
    public static void insertWithdrewLine(String withdrewAmount, String payAccount,
                                          Response.Listener<ApiResponse<String>> listener,
                                          Response.ErrorListener... errorListeners) {
        // The amount and the payout account are sent as the given strings, together with the same
        // fixed sourceId the charge calls use.
        Map<String, String> map = userParams();
        map.put("withdrewAmount", withdrewAmount);
        map.put("payAccount", payAccount);
        map.put("sourceId", "1");

        final String requestUrl = buildLtServerUrl("insertWithdrewLine");
        NetRequests.postObject(requestUrl, String.class, map, listener, errorListeners);
    }

    /*获取可提现余额*/
    public static void requestBalanceForWithdrew(Response.Listener<ApiResponse<WalletStatistic>> listener,
                                                 Response.ErrorListener... errorListeners) {
        // Credentials only; the reply is parsed as WalletStatistic.
        Map<String, String> map = userParams();
        final String requestUrl = buildLtServerUrl("getBalanceForWithdrew");
        NetRequests.postObject(requestUrl, WalletStatistic.class, map, listener, errorListeners);
    }

    /*获取专家排行榜*/
    public static <T> FastJsonRequest<ExpertInfo> requestRankingList(RankingType rankingType, int startIndex,
                                                                     int itemNumber, boolean coolingdown,
                                                                     Response.Listener<ApiResponse<ExpertInfo>> listener,
                                                                     Response.ErrorListener... errorListeners) {
        // rankingType.getCode() is called directly, so a null ranking type throws before sending.
        // The coolingdown flag is sent as publishedOnly with the value "true" or "false".
        Map<String, String> map = baseParams();
        map.put("listType", String.valueOf(rankingType.getCode()));
        map.put("startIndex", String.valueOf(startIndex));
        map.put("itemNumber", String.valueOf(itemNumber));
        map.put("publishedOnly", String.valueOf(coolingdown));

        final String requestUrl = buildLtServerUrl("getRankingList");
        return NetRequests.postObject(requestUrl, ExpertInfo.class, map, listener, errorListeners);
    }

    /*搜索相关专家*/
    public static <T> FastJsonRequest<ExpertInfo> searchExpertInfoByString(String searchString, int startIndex,
                                                                           int itemNumber,
                                                                           Response.Listener<ApiResponse<ExpertInfo>> listener,
                                                                           Response.ErrorListener... errorListeners) {
        // Sends credentials to the plain server path. The search text goes under nameString with
        // offset paging; a null search string is stored as a null value.
        Map<String, String> map = userParams();
        map.put("nameString", searchString);
        map.put("itemNumber", String.valueOf(itemNumber));
        map.put("startIndex", String.valueOf(startIndex));

        final String requestUrl = buildLtServerUrl("searchExpertInfoByString");
        return NetRequests.postObject(requestUrl, ExpertInfo.class, map, listener, errorListeners);
    }

    /*查看专家的历史预测*/
    public static <T> FastJsonRequest<ExpertForecast> requestExpertForecastHistory(String userName, RankingType rankingType,
                                                                                   int startIndex, int itemNumber,
                                                                                   Response.Listener<ApiResponse<ExpertForecast>> listener,
                                                                                   Response.ErrorListener... errorListeners) {
        // The expert being viewed goes under expertName, separate from the caller's own userName
        // that userParams adds.
        Map<String, String> map = userParams();
        map.put("expertName", userName);
        map.put("listType", String.valueOf(rankingType.getCode()));
        map.put("startIndex", String.valueOf(startIndex));
        map.put("itemNumber", String.valueOf(itemNumber));

        final String requestUrl = buildAuthNeededUrl("getExpertForecastHistory");
        return NetRequests.postObject(requestUrl, ExpertForecast.class, map, listener, errorListeners);
    }

    /*查看我的专家数据*/
    public static void requestMyExpertInfo(String userName,
                                           Response.Listener<ApiResponse<ExpertInfo>> listener,
                                           Response.ErrorListener... errorListeners) {
        // The name argument is sent as expertName alongside the caller's credentials.
        Map<String, String> map = userParams();
        map.put("expertName", userName);

        final String requestUrl = buildAuthNeededUrl("getMyExpertInfo");
        NetRequests.postObject(requestUrl, ExpertInfo.class, map, listener, errorListeners);
    }

    /*查看我的专家指定期次预测信息*/
    public static void requestForecastInfoByIssue(String userName, String issue,
                                                  Response.Listener<ApiResponse<ExpertInfo>> listener,
                                                  Response.ErrorListener... errorListeners) {
        // Both the expert name and the issue are sent as given strings.
        Map<String, String> map = userParams();
        map.put("expertName", userName);
        map.put("issue", issue);

        final String requestUrl = buildAuthNeededUrl("getForecastInfoByIssue");
        NetRequests.postObject(requestUrl, ExpertInfo.class, map, listener, errorListeners);
    }

    /*得到用户消费记录*/
    public static void requestConsumeNumbersList(int startIndex, int itemNumber,
                                                 Response.Listener<ApiResponse<ConsumptionRecord>> listener,
                                                 Response.ErrorListener... errorListeners) {
        // Offset paging with startIndex and itemNumber, sent with the user's credentials.
        Map<String, String> map = userParams();
        map.put("startIndex", String.valueOf(startIndex));
        map.put("itemNumber", String.valueOf(itemNumber));

        final String requestUrl = buildAuthNeededUrl("getConsumeNumbersList");
        NetRequests.postObject(requestUrl, ConsumptionRecord.class, map, listener, errorListeners);
    }

    /*提交预测*/
    public static void submitForecast(ExpertForecast forecast, boolean isAcceptFlag, boolean isPersonalAccounts,
                                      Response.Listener<ApiResponse<String>> listener,
                                      Response.ErrorListener... errorListeners) {
        // The forecast is one JSON string. Each boolean becomes "true" or "false", and
        // isPersonalAccounts is sent under the key isIntegralCharge.
        Map<String, String> map = userParams();
        map.put("forecast", JSON.toJSONString(forecast));
        map.put("disclaimerAccepted", String.valueOf(isAcceptFlag)); // 选择免责声明
        map.put("isIntegralCharge", String.valueOf(isPersonalAccounts));

        final String requestUrl = buildAuthNeededUrl("submitForecast");
        NetRequests.postObject(requestUrl, String.class, map, listener, errorListeners);
    }

    /*解锁专家预测号码*/
    public static void submitUnlockForecastPayment(PayType payType, int expertId, RankingType rankingType,
                                                   int score,
                                                   Response.Listener<ApiResponse<String>> listener,
                                                   Response.ErrorListener... errorListeners) {
        // Keys differ from parameter names: expertId goes out as expertForecastId and score as
        // ranking. Both enums are sent by getCode(), so a null enum throws before sending.
        Map<String, String> map = userParams();
        map.put("payType", String.valueOf(payType.getCode()));
        map.put("expertForecastId", String.valueOf(expertId));
        map.put("rankingType", String.valueOf(rankingType.getCode()));
        map.put("ranking", String.valueOf(score));
        map.put("sourceId", "1");

        final String requestUrl = buildAlipayUrl("submitUnlockForecastPayment");
        NetRequests.postObject(requestUrl, String.class, map, listener, errorListeners);
    }

    /*打赏预测专家*/
    public static void submitBestowPayment(PayType payType, String expertName, String issue,
                                           String amount, boolean isBestowPk,
                                           Response.Listener<ApiResponse<String>> listener,
                                           Response.ErrorListener... errorListeners) {
        // The amount is already a String, so String.valueOf only turns null into "null".
        // isBestowPk becomes "true" or "false".
        Map<String, String> map = userParams();
        map.put("payType", String.valueOf(payType.getCode()));
        map.put("expertName", expertName);
        map.put("amount", String.valueOf(amount));
        map.put("isBestowPk", String.valueOf(isBestowPk));
        map.put("sourceId", "1");
        // The issue key is included only when StringUtils.isEmpty reports the issue as non-empty;
        // otherwise the request goes without it.
        if (!StringUtils.isEmpty(issue)) {
            map.put("issue", issue); // 指定期次
        }

        final String requestUrl = buildAlipayUrl("submitBestowPayment");
        NetRequests.postObject(requestUrl, String.class, map, listener, errorListeners);
    }

    /*删除消费记录*/
    public static void deleteConsumptionRecord(List<String> consumptionIdList,
                                               Response.Listener<ApiResponse<String>> listener,
                                               Response.ErrorListener... errorListeners) {
        // String ids are sent as a JSON array string, so ["a1", "b2"] becomes "[\"a1\",\"b2\"]".
        Map<String, String> map = userParams();
        map.put("deleteIdList", JSON.toJSONString(consumptionIdList));

        final String requestUrl = buildAuthNeededUrl("deleteConsumptionRecord");
        NetRequests.postObject(requestUrl, String.class, map, listener, errorListeners);
    }

    /*打赏榜*/
    public static <T> FastJsonRequest<BestowRecord> requestBestowRecordList(int startIndex, int itemNumber,
                                                                            Response.Listener<ApiResponse<BestowRecord>> listener,
                                                                            Response.ErrorListener... errorListeners) {
        // Returns the created request so the caller can keep or cancel it; paging is offset-based.
        Map<String, String> map = userParams();
        map.put("startIndex", String.valueOf(startIndex));
        map.put("itemNumber", String.valueOf(itemNumber));

        final String requestUrl = buildAuthNeededUrl("getBestowRecordList");
        return NetRequests.postObject(requestUrl, BestowRecord.class, map, listener, errorListeners);
    }

    /*查看专家最新排名*/
    public static void requestExpertRankingByName(String userName,
                                                  Response.Listener<ApiResponse<LinkedHashMap>> listener,
                                                  Response.ErrorListener... errorListeners) {
        // The reply is typed LinkedHashMap, which keeps its entries in insertion order, unlike the
        // HashMap replies elsewhere.
        Map<String, String> map = userParams();
        map.put("expertName", userName);

        final String requestUrl = buildAuthNeededUrl("getExpertRankingByExpertName");
        NetRequests.postObject(requestUrl, LinkedHashMap.class, map, listener, errorListeners);
    }

    /*我的专家预测列表*/
    public static <T> FastJsonRequest<ExpertInfo> requestMyExpertForecastList(int startIndex, int itemNumber,
                                                                              Response.Listener<ApiResponse<ExpertInfo>> listener,
                                                                              Response.ErrorListener... errorListeners) {
        // Returns the request, and uses the same startIndex/itemNumber paging as the other expert
        // lists.
        Map<String, String> map = userParams();
        map.put("startIndex", String.valueOf(startIndex));
        map.put("itemNumber", String.valueOf(itemNumber));

        final String requestUrl = buildAuthNeededUrl("getMyExpertForecastList");
        return NetRequests.postObject(requestUrl, ExpertInfo.class, map, listener, errorListeners);
    }

    /*专家收益排行*/
    public static void requestExpertIncomeList(String issue, int startIndex, int itemNumber,
                                               Response.Listener<ApiResponse<BestowRecord>> listener,
                                               Response.ErrorListener... errorListeners) {
        // The issue string is sent as given, together with offset paging and the user's
        // credentials.
        Map<String, String> map = userParams();
        map.put("issue", issue);
        map.put("startIndex", String.valueOf(startIndex));
        map.put("itemNumber", String.valueOf(itemNumber));

        final String requestUrl = buildAuthNeededUrl("getExpertIncomeList");
        NetRequests.postObject(requestUrl, BestowRecord.class, map, listener, errorListeners);
    }

    /*获取广告图片信息*/
    public static void requestNavigation(int pageWidth,
                                         Response.Listener<ApiResponse<SplashInfo>> listener,
                                         Response.ErrorListener... errorListeners) {
        // The caller's pageWidth is sent as screenWidth; the reply is parsed as SplashInfo.
        Map<String, String> map = baseParams();
        map.put("screenWidth", String.valueOf(pageWidth));
        final String requestUrl = buildLtServerUrl("getNavigation");
        NetRequests.postObject(requestUrl, SplashInfo.class, map, listener, errorListeners);
    }

    /*查看专家详细信息*/
    public static Request requestExpertDetailInfo(String expertName,
                                                  Response.Listener<ApiResponse<ExpertInfo>> listener,
                                                  Response.ErrorListener... errorListeners) {
        // String.valueOf turns a null expert name into "null". The request is returned as a Volley
        // Request.
        Map<String, String> map = userParams();
        map.put("expertName", String.valueOf(expertName));
        final String requestUrl = buildAuthNeededUrl("getExpertDetailInfo");
        return NetRequests.postObject(requestUrl, ExpertInfo.class, map, listener, errorListeners);
    }

    /*获取用户数字池号码*/
    public static Request requestNumbersByUserName(String measureBet,
                                                   Response.Listener<ApiResponse<NumberPoolBean>> listener,
                                                   Response.ErrorListener... errorListeners) {
        // The measureBet argument is sent under the key issue on the number-pool path.
        Map<String, String> map = userParams();
        map.put("issue", measureBet);
        final String requestUrl = buildLtNumberUrl("getNumbersByUserName");
        return NetRequests.postObject(requestUrl, NumberPoolBean.class, map, listener, errorListeners);
    }

    /*解锁数字池号码*/
    public static void submitUnlockNumberPayment(PayType payType, float amount, List<String> numberList,
                                                 String measureBet, BestowType bestowType, int score,
                                                 Response.Listener<ApiResponse<String>> listener,
                                                 Response.ErrorListener... errorListeners) {
        // The float amount uses Java's float text, so 2f is sent as "2.0". Guava's Joiner makes
        // the numbers one comma-separated value, so ["01", "07"] becomes "01,07", and a null
        // element throws a NullPointerException. The score goes out as fixedCount.
        Map<String, String> map = userParams();
        map.put("payType", String.valueOf(payType.getCode()));
        map.put("amount", String.valueOf(amount));
        map.put("numbers", Joiner.on(",").join(numberList));
        map.put("issue", String.valueOf(measureBet));
        map.put("type", String.valueOf(bestowType.getCode()));
        map.put("fixedCount", String.valueOf(score));
        map.put("sourceId", "1");
        final String requestUrl = buildLtNumberUrl("submitUnlockNumberPayment");
        NetRequests.postObject(requestUrl, String.class, map, listener, errorListeners);
    }

    /*获取摘星历史列表*/
    public static Request requestHistoryStarList(int startIndex, int itemNumber,
                                                 Response.Listener<ApiResponse<HistoryStar>> listener,
                                                 Response.ErrorListener... errorListeners) {
        // Offset paging on the plain server path with credentials; the request is returned to the
        // caller.
        Map<String, String> map = userParams();
        map.put("startIndex", String.valueOf(startIndex));
        map.put("itemNumber", String.valueOf(itemNumber));
        final String requestUrl = buildLtServerUrl("getHistoryStarList");
        return NetRequests.postObject(requestUrl, HistoryStar.class, map, listener, errorListeners);
    }

    /*根据期次获取摘星记录*/
    public static void requestHistoryStarByIssue(String issue,
                                                 Response.Listener<ApiResponse<HistoryStar>> listener,
                                                 Response.ErrorListener... errorListeners) {
        // The issue string is sent as given; the reply is parsed as HistoryStar.
        Map<String, String> map = userParams();
        map.put("issue", issue);
        final String requestUrl = buildLtServerUrl("getHistoryStarByIssue");
        NetRequests.postObject(requestUrl, HistoryStar.class, map, listener, errorListeners);
    }

    /*获取历史号码分布*/
    public static Request requestHistoryNumberByUserName(int startIndex, int itemNumber,
                                                         Response.Listener<ApiResponse<NumberDistribute>> listener,
                                                         Response.ErrorListener... errorListeners) {
        // Offset paging on the number-pool path; the returned Request lets the caller keep or
        // cancel the load.
        Map<String, String> map = userParams();
        map.put("startIndex", String.valueOf(startIndex));
        map.put("itemNumber", String.valueOf(itemNumber));
        final String requestUrl = buildLtNumberUrl("getHistoryNumberByUserName");
        return NetRequests.postObject(requestUrl, NumberDistribute.class, map, listener, errorListeners);
    }
}
