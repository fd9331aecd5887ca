/*
 * A NestedScrollView that stops intercepting a gesture once its summed horizontal movement is
 * larger than its summed vertical movement, so sideways moves stay with the children.
 */
package view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Description:只拦截纵向滑动的NestedScrollView，横向滑动留给里面的banner和列表
 */
public class JudgeNestedScrollView extends NestedScrollView {
    private float mLastX;
    private float mLastY;
    private float mDistanceX;
    private float mDistanceY;

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 内容是否高于自身，即是否需要滚动
     */
    public boolean isNeedScroll() {
        return canScrollVertically(1) || canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The totals restart with each new gesture.
                mDistanceX = 0;
                mDistanceY = 0;
                mLastX = ev.getX();
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Every move adds its absolute distance, so back-and-forth motion counts in full.
                // Example: moves of (5,2) then (3,4) total 8 against 6, so the view does not
                // intercept.
                mDistanceX += Math.abs(ev.getX() - mLastX);
                mDistanceY += Math.abs(ev.getY() - mLastY);
                mLastX = ev.getX();
                mLastY = ev.getY();
                if (mDistanceX > mDistanceY) {
                    // Returning false leaves the event with the child. Otherwise the superclass
                    // decides whether to start scrolling.
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
