// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), written for this app's calls:
// the page to open (never opened here).
package com.alibaba.baichuan.android.trade.page;

public class AlibcPage {
    public AlibcPage(String url) {
    }
}
