// Stand-in for the Weibo SDK (com.sina.weibo.sdk), written for this app's calls: the share payload.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
