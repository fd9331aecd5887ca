// Stand-in for com.github.chrisbanes.photoview (PhotoView), written for this app's calls.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** Single tap on the photo; x and y are fractions of the view's width and height. */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
