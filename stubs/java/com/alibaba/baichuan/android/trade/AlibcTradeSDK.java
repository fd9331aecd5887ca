// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), written for this app's calls.
package com.alibaba.baichuan.android.trade;

public class AlibcTradeSDK {
    /** Nothing was set up, so there is nothing to tear down. */
    public static void destory() {
    }
}
