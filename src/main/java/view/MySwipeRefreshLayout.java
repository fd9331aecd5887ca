/*
 * Decides once per gesture whether the gesture is horizontal, and from then on stops intercepting
 * it, so pull-to-refresh cannot start while a child scrolls sideways. isHorizontal holds that
 * decision from the first clearly horizontal move until the gesture ends.
 */
package view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Description:横向滑动（banner、ViewPager）时不触发下拉刷新的SwipeRefreshLayout
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    private int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean isHorizontal;

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The touch slop is the platform's minimum distance before a move counts as a drag, scaled
        // for the display.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                isHorizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isHorizontal) {
                    return false;
                }
                // Distances are measured from the down point, not from the previous move.
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // Example with a slop of 16: a move 20 right and 5 down marks the gesture
                // horizontal. A move 20 right and 25 down does not, and refresh may still start.
                if (dx > mTouchSlop && dx > dy) {
                    isHorizontal = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The flag is also reset on DOWN, so a lost UP or CANCEL does not carry over to
                // the next gesture.
                isHorizontal = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
