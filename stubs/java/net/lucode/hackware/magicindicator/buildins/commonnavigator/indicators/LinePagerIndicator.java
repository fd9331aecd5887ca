// Stand-in for net.lucode.hackware.magicindicator, written for this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

/** A line along the bottom under the current title, sliding with the pager. */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** Mode 2: a line of the set width, centred under the title; otherwise the title's full width. */
    private static final int MODE_EXACTLY = 2;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMode;
    private float mLineHeight, mLineWidth;
    private List<View> mTitles;
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setColors(Integer... colors) {
        // Only the first colour is used here; the library blends between the given colours as the
        // pager scrolls.
        mPaint.setColor(colors[0]);
        invalidate();
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, List<View> titles) {
        mTitles = titles;
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitles == null || mPosition >= mTitles.size()) return;
        View a = mTitles.get(mPosition), b = mTitles.get(Math.min(mPosition + 1, mTitles.size() - 1));
        float left = a.getLeft() + (b.getLeft() - a.getLeft()) * mOffset;
        float right = a.getRight() + (b.getRight() - a.getRight()) * mOffset;
        // Mode 1 gets the title's full width here, unlike the library, whose wrap-content mode
        // uses the width of the title's text.
        if (mMode == MODE_EXACTLY) {
            float mid = (left + right) / 2;
            left = mid - mLineWidth / 2;
            right = mid + mLineWidth / 2;
        }
        canvas.drawRect(left, getHeight() - mLineHeight, right, getHeight(), mPaint);
    }
}
