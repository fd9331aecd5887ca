/*
 * A GridLayoutManager whose vertical scrolling can be switched off at runtime; everything else
 * comes from the superclass.
 */
package tool;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Description:可禁止纵向滑动的GridLayoutManager
 */
public class CustomGridLayoutManager extends GridLayoutManager {
    private boolean isScrollEnabled = true;

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false keeps RecyclerView from scrolling vertically, by drag or by fling.
        return isScrollEnabled && super.canScrollVertically();
    }
}
