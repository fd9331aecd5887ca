// Stand-in for the Weibo SDK (com.sina.weibo.sdk), written for this app's calls: the image part
// (nothing is sent, so the image is not kept).
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    public void setImageObject(Bitmap bitmap) {
    }
}
