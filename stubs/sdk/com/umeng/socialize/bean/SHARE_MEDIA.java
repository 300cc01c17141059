// Stand-in for the Umeng share SDK's SHARE_MEDIA (com.umeng.socialize), which no registry serves:
// the share targets this app names. The app itself hands the shared image to Android's
// ACTION_SEND for the chosen target.
package com.umeng.socialize.bean;

import java.util.Locale;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ;

    /** The lower-case name, e.g. "weixin_circle". */
    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
