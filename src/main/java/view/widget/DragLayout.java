/*
 * A two-child side menu in which the main panel slides right to uncover the menu. The panel moves
 * either under a ViewDragHelper drag or through open and close, which animate it. mMainLeft
 * mirrors the panel's left edge and is the state every part reads: layout restores it, touch
 * routing uses it to spot touches on the open panel, and dispatchDrag turns it into progress and
 * open or close events. The children must come menu first, then main, and mRange is known only
 * after the first size change.
 */
package view.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Description:侧滑菜单。第一个子View是菜单，第二个是主界面；主界面向右拖开即显示菜单
 */
public class DragLayout extends FrameLayout {
    private static final float RANGE = 0.8f;  //主界面最多右移宽度的比例

    private ViewDragHelper mDragHelper;
    private View mMenu;
    private View mMain;
    /**
     * The drag limit in pixels, 0 until onSizeChanged. A width of 1080 gives 864.
     */
    private int mRange;
    private int mMainLeft;  //主界面当前左边位置，0为关闭
    private boolean isDrag = true;
    /**
     * Remembers the last reported state, so onOpen and onClose fire once each time an end is
     * reached, not on every position update.
     */
    private boolean isOpen;
    private DragListener mDragListener;

    public interface DragListener {
        void onOpen();

        void onClose();

        /**
         * @param percent 0关闭 … 1打开
         */
        void onDrag(float percent);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setDragListener(DragListener dragListener) {
        mDragListener = dragListener;
    }

    /**
     * 是否允许手势拖开菜单
     */
    public void setDrag(boolean drag) {
        isDrag = drag;
    }

    public void open() {
        slideTo(mRange);
    }

    public void close() {
        slideTo(0);
    }

    private void slideTo(int left) {
        // smoothSlideViewTo returns true while there is motion left. mSettle then steps the
        // scroller once per frame until continueSettling reports it done.
        if (mDragHelper.smoothSlideViewTo(mMain, left, 0)) {
            ViewCompat.postOnAnimation(this, mSettle);
        }
    }

    private final Runnable mSettle = new Runnable() {
        @Override
        public void run() {
            // Each step moves the view, which calls onViewPositionChanged, so mMainLeft and the
            // listener stay current.
            if (mDragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(DragLayout.this, this);
            }
        }
    };

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mMenu = getChildAt(0);
        mMain = getChildAt(1);
        // Clickable panels take their own taps, so a touch on the main panel does not fall through
        // to the menu underneath.
        mMenu.setClickable(true);
        mMain.setClickable(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRange = (int) (w * RANGE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // FrameLayout puts both children at the left edge, so the panel's offset is applied again
        // after every layout pass. Without it, a relayout would shut the menu on screen while
        // mMainLeft still says open.
        mMain.offsetLeftAndRight(mMainLeft);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the menu is open, a touch on the main panel stays here: a tap closes the menu.
        if (mMainLeft > 0 && ev.getX() > mMainLeft) {
            // The helper still sees the event, so it has the down point when later events reach
            // processTouchEvent.
            mDragHelper.shouldInterceptTouchEvent(ev);
            return true;
        }
        // With dragging off and the menu closed, all touches go to the children.
        return isDrag && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        mDragHelper.processTouchEvent(e);
        // Closes only on a lift over the panel while it is fully open, for example a lift right of
        // 864 at width 1080.
        if (e.getAction() == MotionEvent.ACTION_UP && mMainLeft == mRange && e.getX() > mMainLeft) {
            close();
        }
        return true;
    }

    private void dispatchDrag() {
        if (mDragListener != null) {
            // Progress is mMainLeft over mRange, with a zero range giving 0. A left edge of 432
            // out of 864 gives 0.5.
            mDragListener.onDrag(mRange == 0 ? 0 : (float) mMainLeft / mRange);
        }
        if (!isOpen && mMainLeft == mRange) {
            isOpen = true;
            if (mDragListener != null) mDragListener.onOpen();
        } else if (isOpen && mMainLeft == 0) {
            isOpen = false;
            if (mDragListener != null) mDragListener.onClose();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // While the menu is open, capture is allowed even with dragging off, so the panel can
            // still be pushed closed.
            return isDrag || mMainLeft > 0;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero range lets the helper capture drags that start on the clickable children.
            return mRange;
        }

        /**
         * The main panel moves within [0, mRange]; a drag on the menu moves the main panel instead.
         */
        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (child == mMain) {
                return Math.max(0, Math.min(left, mRange));
            }
            // The menu is left free here because onViewPositionChanged moves it back at once.
            return left;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            if (changedView == mMenu) {
                // The helper has already moved the menu by dx. This line undoes that move, and the
                // panel then moves by the same dx instead, kept within 0 and mRange.
                mMenu.offsetLeftAndRight(-dx);
                int newLeft = Math.max(0, Math.min(mMainLeft + dx, mRange));
                mMain.offsetLeftAndRight(newLeft - mMainLeft);
            }
            // The value is read back from the view, so it is right for both drag sources and while
            // settling.
            mMainLeft = mMain.getLeft();
            dispatchDrag();
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Any rightward fling opens the menu, and any leftward fling closes it. A release with
            // no velocity opens only past 30% of the range, 259.2 px of 864.
            if (xvel > 0 || (xvel == 0 && mMainLeft > mRange * 0.3f)) {
                open();
            } else {
                close();
            }
        }
    }
}
