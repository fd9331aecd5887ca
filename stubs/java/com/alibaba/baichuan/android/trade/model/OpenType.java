// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), written for this app's calls.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    /**
     * Only Native exists here, while the SDK's enum has further open modes.
     */
    Native
}
