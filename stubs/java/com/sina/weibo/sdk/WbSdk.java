// Stand-in for the Weibo SDK (com.sina.weibo.sdk), written for this app's calls.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    /** Nothing to set up: no Weibo client or service can be had here. */
    public static void install(Context context, AuthInfo authInfo) {
    }
}
