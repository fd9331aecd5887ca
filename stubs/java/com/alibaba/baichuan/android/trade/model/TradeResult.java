// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), written for this app's calls:
// only a parameter type; no trade ever succeeds here.
package com.alibaba.baichuan.android.trade.model;

public class TradeResult {
}
