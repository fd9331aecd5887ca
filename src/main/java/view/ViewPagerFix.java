/*
 * A ViewPager that catches the IllegalArgumentException its touch handling can throw and treats
 * that event as not handled.
 */
package view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Description:修复缩放图片时多指触摸抛出的 pointerIndex out of range
 */
public class ViewPagerFix extends ViewPager {

    public ViewPagerFix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The event that threw is dropped; the pager keeps whatever state earlier events gave
            // it.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false here leaves the event with the child.
            return false;
        }
    }
}
