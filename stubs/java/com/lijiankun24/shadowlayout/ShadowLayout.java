// Stand-in for com.lijiankun24.shadowlayout (ShadowLayout), written for this app's calls.
package com.lijiankun24.shadowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A plain frame: the app only binds it, and the card it wraps draws its own shadow. */
public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
