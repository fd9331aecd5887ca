// Stand-in for com.wx.wheelview (WheelView), written for this app's calls.
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The app only binds this view from its layout and never fills it, so it is a plain view. */
public class WheelView extends View {
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
