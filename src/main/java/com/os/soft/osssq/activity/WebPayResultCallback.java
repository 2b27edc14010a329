/*
 * Reports the result of an SDK checkout that a web page started back to that page. The JsBridge
 * pay flag is cleared first. A toast matching the status string is then shown. The page receives 0
 * for status "9000" and 1 for every other status, either through the first JsCallback or, when the
 * array is empty, through a javascript:jCallBack URL.
 */
package com.os.soft.osssq.activity;

import android.text.TextUtils;
import android.webkit.WebView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.pojo.PayResult;
import com.os.soft.osssq.utils.AlipayHelper;
import com.os.soft.osssq.utils.JsCallback;

import app.common2.CommonUtils2;
import app.common2.StringUtils;

final class WebPayResultCallback implements AlipayHelper.PayCallback {

    final WebView webView;

    /**
     * Only callbacks[0] is used. The array is the fallback test for using the URL call instead.
     */
    final JsCallback[] callbacks;

    WebPayResultCallback(JsCallback[] callbacks, WebView webView) {
        this.callbacks = callbacks;
        this.webView = webView;
    }

    @Override
    public void onResult(PayResult payResult) {
        String resultStatus = payResult.getResultStatus();
        // The flag is reset before any branch, so a new payment can start whatever the outcome.
        ContentWebBaseActivity.JsBridge.isPay = false;
        if (TextUtils.equals(resultStatus, "9000")) {
            // The cast to Object selects the StringUtils.isEmpty overload that takes an Object.
            // When it reports empty, the page's global jCallBack function is called instead.
            if (StringUtils.isEmpty((Object) callbacks)) {
                webView.loadUrl("javascript:jCallBack(0)");
            } else {
                try {
                    callbacks[0].invoke(0);
                } catch (JsCallback.JsCallbackException e) {
                    // A failed callback is only printed. The success toast below is still shown.
                    e.printStackTrace();
                }
            }
            //消息提示
            CommonUtils2.showToast(R.string.pay_msg_pay_success);
        } else {

            // 判断resultStatus 为非9000则代表可能支付失败
            // resultStatus为8000，代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准
            if (TextUtils.equals(resultStatus, "8000")) {
                CommonUtils2.showToast(R.string.pay_msg_pay_processing);
            } else if (TextUtils.equals(resultStatus, "6001")) {
                //消息提示
                CommonUtils2.showToast(R.string.pay_msg_pay_cancel);
            } else if (TextUtils.equals(resultStatus, "6002")) {
                //消息提示
                CommonUtils2.showToast(R.string.common_msg_netwrong);
            } else {
                //消息提示
                CommonUtils2.showToast(R.string.pay_msg_pay_failure);
            }

            // The failure signal to the page comes after the toast and uses the same choice
            // between callback and URL.
            if (StringUtils.isEmpty((Object) callbacks)) {
                webView.loadUrl("javascript:jCallBack(1)");
            } else {
                try {
                    callbacks[0].invoke(1);
                } catch (JsCallback.JsCallbackException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
