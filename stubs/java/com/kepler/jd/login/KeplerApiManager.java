// Stand-in for the JD Kepler SDK (com.kepler.jd), written for this app's calls. No JD app is on the
// device: every open reports status 3 (no app) with the url, and the caller opens it itself; with
// no network it reports -1100.
package com.kepler.jd.login;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {
    private static final int STATUS_NO_APP = 3, STATUS_NO_NETWORK = -1100;
    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public KelperTask openAppWebViewPage(Context context, String url, KeplerAttachParameter param, OpenAppAction action) {
        NetworkInfo net = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (action != null) action.onStatus(net != null && net.isConnected() ? STATUS_NO_APP : STATUS_NO_NETWORK, url);
        return new KelperTask();
    }
}
