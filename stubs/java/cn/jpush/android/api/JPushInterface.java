// Stand-in for the JPush SDK (cn.jpush.android), written for this app's calls. The push service
// can't be had here: nothing registers, and alias/tags calls report failure to their callback.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {
    private static final int ERROR_NO_SERVICE = -1;

    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        // Answers at once, inside the call, while the SDK answers later, once its service replies.
        if (callback != null) callback.gotResult(ERROR_NO_SERVICE, alias, tags);
    }
}
