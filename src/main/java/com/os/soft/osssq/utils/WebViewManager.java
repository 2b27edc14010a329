/*
 * Prepares two off-screen WebViews, one for a promotion page and one for an award page, and fills
 * them from server data. init must be called first: it creates both views and only then sends
 * three server requests, handing this manager to each listener. onPromotionReceived and
 * onAwardReceived parse a JSON entry from a map with fastjson, load a page, put the parsed object
 * into a Bundle and post it on the alternate event client. StateObservable is a separate
 * process-wide singleton that keeps the last boolean state and replays it to each observer as it
 * registers.
 */
package com.os.soft.osssq.utils;

import android.content.Context;
import android.database.Observable;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.os.soft.osssq.business.PromotionInfoStore;
import com.os.soft.osssq.pojo.AwardInfo;
import com.os.soft.osssq.pojo.PromotionInfo;

import app.account.OSAuthManager;
import app.args.BundleArgs;
import app.args.BundleParams;
import app.args.ClientHolder;
import app.common2.ScreenAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 用来管理WebView客户端的Manager
 *
 */
public class WebViewManager {
    static final String TAG = WebViewManager.class.getSimpleName();
    /**
     * Holds at most one PromotionInfo under the key "PromotionInfo"; the same Bundle instance is
     * wrapped in every promotion event posted.
     */
    private Bundle promotionBundle = new Bundle();
    private WebView promotionWebView;
    private WebView awardWebView;
    /**
     * Set after the first successful page load so that later promotion notifications skip
     * reloading.
     */
    private volatile boolean promotionLoaded = false;

    /**
     * 初始化云活动WebView
     */
    private void initPromotionWebView(Context context) {
        // Both WebViews get identical settings: JavaScript and DOM storage on, an app-cache limit
        // of 1024 * 1024 * 8 = 8 MB, password saving off, and LOAD_NO_CACHE so pages are not
        // served from the HTTP cache.
        promotionWebView = new WebView(context);
        promotionWebView.getSettings().setDomStorageEnabled(true);
        promotionWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        promotionWebView.getSettings().setSavePassword(false);
        promotionWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        promotionWebView.getSettings().setAllowFileAccess(true);
        promotionWebView.getSettings().setJavaScriptEnabled(true);
        promotionWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        promotionWebView.setWebViewClient(new LotteryWebViewClient(context, promotionWebView, null));

    }

    /**
     * 初始化奖品网页WebView
     */
    private void initAwardWebView(Context context) {
        // Same configuration as the promotion view, applied to the award view.
        awardWebView = new WebView(context);
        awardWebView.getSettings().setDomStorageEnabled(true);
        awardWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        awardWebView.getSettings().setSavePassword(false);
        awardWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        awardWebView.getSettings().setAllowFileAccess(true);
        awardWebView.getSettings().setJavaScriptEnabled(true);
        awardWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        awardWebView.setWebViewClient(new LotteryWebViewClient(context, awardWebView, null));

    }

    /**
     * 初始化管理
     */
    public void init(Context context) {
        /** 创建并初始化 */
        initPromotionWebView(context);
        // Both views exist before any request below is sent, and the receive methods call loadUrl
        // on them.
        initAwardWebView(context);

        /** 向服务端注册回调 */
        registerCallbacks(context);

        /** 使用户登录之后才显示优惠活动信息 */
        requestLoginPromotion();

        /** 请求奖品网页信息 */
        requestAward();
    }
    /**
     * 状态的被观察者
     */
    public static class StateObservable extends Observable<StateObserver> {

        /**
         * Eagerly created single instance; the private constructor keeps it the only one.
         */
        private static final StateObservable instance = new StateObservable();

        /**
         * Stays false until the first setState, so observers can tell "no state yet" apart from a
         * real false.
         */
        private volatile boolean initialized = false;
        private volatile boolean stateValue = false;

        /**
         * 注册时立即通知观察者当前状态
         */
        @Override
        public void registerObserver(StateObserver observer) {
            // Routes through addObserver, so registering through the Observable API also replays
            // the current state.
            addObserver(observer);
        }

        private StateObservable() {
        }

        public static StateObservable getInstance() {
            return instance;
        }

        public void setState(boolean newState) {
            this.initialized = true;
            // Written through the static instance, which is the only instance, so this is the same
            // field as this.stateValue.
            this.instance.stateValue = newState;

            // Iterates over a copy of mObservers so an observer can unregister itself during the
            // callback without breaking the loop.
            for (StateObserver observer : (List<StateObserver>) mObservers.clone()) {
                observer.onStateChanged(this.initialized, newState);
            }
        }

        public void addObserver(StateObserver observer) {
            super.registerObserver(observer);
            // A new observer receives the current state at once; before any setState it receives
            // (false, false).
            observer.onStateChanged(this.initialized, this.stateValue);
        }
    }
    /**
     * 状态观察者接口
     */
    public interface StateObserver {
        void onStateChanged(boolean initialized, boolean isOpen);
    }
    /**
     * 接收云活动的通知
     *
     */
    void onPromotionReceived(HashMap map) {
        // Maps without "promotionInfo" are ignored; the value is turned into a string with
        // String.valueOf and parsed as PromotionInfo JSON.
        if (map.containsKey("promotionInfo")) {
            PromotionInfo promotionInfo = JSON.parseObject(
                    String.valueOf(map.get("promotionInfo")), PromotionInfo.class);
            Log.e("url", promotionInfo.getUrl());

            /** 加载活动页面 */
            try {
                // The page is loaded only on the first notification. An exception from saving or
                // loading is swallowed and leaves promotionLoaded false, so the next notification
                // tries again.
                if (!promotionLoaded) {
                    String promotionFileName = PromotionInfoStore.saveAndResolveUrl(promotionInfo);
                    promotionWebView.loadUrl(promotionFileName);
                    promotionLoaded = true;
                }
            } catch (Exception e) {

            }
            /** 保存或更新活动信息 */
            if (!promotionBundle.containsKey("PromotionInfo")) {
                promotionBundle.putSerializable("PromotionInfo",
                        promotionInfo);
            } else if (promotionInfo.getAlreadyJoined()) {
                promotionBundle.remove("PromotionInfo");
                promotionBundle.putSerializable("PromotionInfo",
                        promotionInfo);
            }


            /** 发送事件给观察者 */
            postEvent(new BundleParams(promotionBundle));

        }

    }
    /**
     * 事件发送通知消息至观察者
     */
    private void postEvent(Object event) {
        // This manager is registered on the alternate client only for the duration of its own post
        // and unregistered right after.
        ClientHolder.getAltClient().register(this);
        ClientHolder.getAltClient().post(event);
        ClientHolder.getAltClient().unregister(this);
    }

    /**
     * 接收奖品网页的通知
     */
    void onAwardReceived(HashMap map) {
        if (map.containsKey("awardInfo")) {
            AwardInfo awardInfo = JSON.parseObject(
                    String.valueOf(map.get("awardInfo")), AwardInfo.class);
            // Unlike the promotion view, the award view reloads on every notification, and each
            // event gets a new one-entry Bundle.
            awardWebView.loadUrl(awardInfo.getUrl());
            Bundle bundle = new Bundle(1);
            bundle.putSerializable("AwardInfo", awardInfo);
            /** 发送事件给观察者 */
            postEvent(new BundleArgs(bundle));

        }

    }

    /**
     * 向服务器注册回调信息
     */
    private void registerCallbacks(Context context) {
        // This request is always sent, while the per-user request below depends on login.
        SsqApi.requestDataCollection(new DataCollectionsResponseListener(this, context),
                new DataCollectionsErrorListener(this));
    }

    /**
     * 登录之后才显示优惠活动
     */
    private void requestLoginPromotion() {
        // Skipped entirely when no user is logged in; nothing in this class sends it again after a
        // later login.
        if (OSAuthManager.isLoggedIn()) {
            SsqApi.requestDataCollectionByUser(
                    new ForecastResponseListener(this),
                    new EmptyErrorListener(this));
        }
    }

    /**
     * 请求服务端奖品网页
     */
    private void requestAward() {
        // Sends the cached screen width along with the request.
        SsqApi.requestNavigation(ScreenAdapter.getInstanceCached()
                .getScreenWidth(), new AvatarResponseListener(this),
                new SilentErrorListener(this));
    }
}
