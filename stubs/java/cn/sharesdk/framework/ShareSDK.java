// Stand-in for Mob ShareSDK (cn.sharesdk), written for this app's calls.
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
