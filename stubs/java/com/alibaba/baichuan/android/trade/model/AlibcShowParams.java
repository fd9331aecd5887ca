// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), written for this app's calls:
// the open mode (unused, since nothing opens here).
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
    public AlibcShowParams(OpenType openType, boolean clientBack) {
    }
}
