// Stand-in for net.lucode.hackware.magicindicator, written for this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/** A row of titles with an indicator drawn over it; scrolls sideways unless in adjust mode. */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    private HorizontalScrollView mScrollView;
    private final List<View> mTitles = new ArrayList<>();
    private boolean mAdjustMode, mPivotScroll;
    private int mSelected;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** Titles share the width evenly instead of scrolling. */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    /** The selected title is scrolled to the middle. */
    public void setEnablePivotScroll(boolean enable) {
        mPivotScroll = enable;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        if (getParent() != null) build();
    }

    /** (Re)creates the titles and the indicator from the adapter. */
    public void build() {
        removeAllViews();
        mTitles.clear();
        mScrollView = null;
        if (mAdapter == null) return;
        FrameLayout content = new FrameLayout(getContext());
        LinearLayout row = new LinearLayout(getContext());
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) mAdapter.getTitleView(getContext(), i);
            row.addView(title, mAdjustMode ? new LinearLayout.LayoutParams(0, -1, 1f) : new LinearLayout.LayoutParams(-2, -1));
            mTitles.add(title);
        }
        content.addView(row, new LayoutParams(-1, -1));
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator != null) content.addView((View) mIndicator, new LayoutParams(-1, -1));
        if (mAdjustMode) {
            addView(content, new LayoutParams(-1, -1));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new ViewGroup.LayoutParams(-2, -1));
            addView(mScrollView, new LayoutParams(-1, -1));
        }
        if (count > 0) {
            onPageSelected(Math.min(mSelected, count - 1));
            onPageScrolled(Math.min(mSelected, count - 1), 0);
        }
    }

    public void onPageScrolled(int position, float positionOffset) {
        // The indicator gets the title views themselves here, where the library hands it position
        // data and a pixel offset instead.
        if (mIndicator != null) mIndicator.onPageScrolled(position, positionOffset, mTitles);
    }

    public void onPageSelected(final int position) {
        mSelected = position;
        for (int i = 0; i < mTitles.size(); i++) {
            IPagerTitleView title = (IPagerTitleView) mTitles.get(i);
            // Titles get only onSelected and onDeselected here, where the library also sends
            // onEnter and onLeave with a fraction as the pager scrolls.
            if (i == position) title.onSelected(i, mTitles.size());
            else title.onDeselected(i, mTitles.size());
        }
        if (mScrollView != null && mPivotScroll) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mScrollView == null || position >= mTitles.size()) return;
                    View t = mTitles.get(position);
                    mScrollView.smoothScrollTo(t.getLeft() + t.getWidth() / 2 - mScrollView.getWidth() / 2, 0);
                }
            });
        }
    }
}
