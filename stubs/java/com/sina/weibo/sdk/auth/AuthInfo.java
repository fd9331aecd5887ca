// Stand-in for the Weibo SDK (com.sina.weibo.sdk), written for this app's calls: the app's
// credentials (unused, since no Weibo service can be had here).
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
