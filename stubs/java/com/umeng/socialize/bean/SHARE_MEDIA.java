// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (UMeng share): the platforms the app uses.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, SINA, WEIXIN
}
