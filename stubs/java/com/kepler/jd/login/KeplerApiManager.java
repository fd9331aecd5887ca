// Stand-in for the JD Kepler SDK (com.kepler.jd), written for this app's calls. No JD app is on the
// device: every open reports status 3 (no app) with the url, and the caller opens it itself.
package com.kepler.jd.login;

import android.content.Context;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {
    private static final int STATUS_NO_APP = 3;
    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public KelperTask openAppWebViewPage(Context context, String url, KeplerAttachParameter param, OpenAppAction action) {
        if (action != null) action.onStatus(STATUS_NO_APP, url);
        return new KelperTask();
    }
}
