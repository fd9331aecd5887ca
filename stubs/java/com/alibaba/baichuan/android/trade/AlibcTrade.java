// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), written for this app's calls.
// The store app and its trade service can't be had here: show opens nothing and reports failure.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcPage;

import java.util.Map;

public class AlibcTrade {
    private static final int ERROR_NOT_INSTALLED = -1;

    /** taokeParams: the app always passes null. */
    public static void show(Activity activity, AlibcPage page, AlibcShowParams showParams, Object taokeParams,
                            Map<String, String> trackParams, AlibcTradeCallback callback) {
        // Fails at once and never reads the page or params, which the SDK would open.
        if (callback != null) callback.onFailure(ERROR_NOT_INSTALLED, "not installed: store trade service unavailable");
    }
}
