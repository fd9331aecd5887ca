// Stand-in for the Weibo SDK (com.sina.weibo.sdk), written for this app's calls: the text part.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
