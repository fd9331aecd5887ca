// Stand-in for the Weibo SDK (com.sina.weibo.sdk), written for this app's calls. No Weibo client
// or web share can be had here: shareMessage sends nothing and reports failure to the activity
// when it is the WbShareCallback (as the app's share screen is).
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Empty here, whereas the Weibo SDK's registerApp registers the app with the installed Weibo
     * client.
     */
    public void registerApp() {
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        if (activity instanceof WbShareCallback) ((WbShareCallback) activity).onWbShareFail();
    }

    /** No Weibo client ever returns a result, so there is nothing to hand on. */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
    }
}
