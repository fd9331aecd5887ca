// Stand-in for Mob ShareSDK (cn.sharesdk), written for this app's calls: the QZone platform name.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
