// Stand-in for me.relex.photodraweeview, written for this app's calls.
package me.relex.photodraweeview;

import android.view.View;

/** Single tap on the photo; x and y are fractions of the view's width and height. */
public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
