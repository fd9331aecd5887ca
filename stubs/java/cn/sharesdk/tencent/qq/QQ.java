// Stand-in for Mob ShareSDK (cn.sharesdk), written for this app's calls: the QQ platform name.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
