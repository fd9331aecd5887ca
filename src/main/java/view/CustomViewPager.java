/*
 * A ViewPager whose height follows a single page. resetHeight stores the page index and requests a
 * layout. onMeasure then measures every child with unbounded height and uses the height of the
 * child at that page's position.
 */
package view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Description:高度随当前页面变化的ViewPager
 */
public class CustomViewPager extends ViewPager {
    private int mPosition;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 按第position页的高度重新测量
     */
    public void resetHeight(int position) {
        mPosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // A page sits at its position times the page width; before the first layout the first
        // child is taken.
        int pageLeft = mPosition * (getMeasuredWidth() + getPageMargin());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An unspecified height lets each page report its full content height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The first nonzero height is the fallback, and a child whose left edge equals
            // pageLeft replaces it. Example: position 2, width 1080 and margin 0 give a pageLeft
            // of 2160.
            if (height == 0 || child.getLeft() == pageLeft) {
                height = child.getMeasuredHeight();
            }
        }
        if (height > 0) {
            // With no measured child height, the original spec passes through unchanged.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
