/*
 * Starts sharing from a web page's JavaScript interface on the web view screen. The four strings
 * are captured when the task is built and passed in that order to ShareUtils when it runs. This
 * lets the work be posted to another thread instead of running in the bridge call.
 */
package com.os.soft.osssq.activity;

import com.os.soft.osssq.utils.ShareUtils;

/**
 * 执行分享功能
 *
 */
class ShareRunnable2 implements Runnable {

    final ContentWebViewActivity.JsInterface outer;
    final String firstText;
    final String secondText;
    final String thirdText;
    final String fourthText;

    ShareRunnable2(ContentWebViewActivity.JsInterface outer, String firstText, String secondText, String thirdText, String fourthText) {
        this.outer = outer;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    public void run() {
        // The activity comes from the outer interface object, so it is the one current when run is
        // called.
        ShareUtils.share(this.outer.activity, this.firstText, this.secondText, this.thirdText, this.fourthText);
    }
}
