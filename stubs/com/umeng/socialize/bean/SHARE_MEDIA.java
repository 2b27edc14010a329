// Stand-in for the Umeng share/sign-in SDK (not on Maven Central): the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, TENCENT, EMAIL, SMS
}
