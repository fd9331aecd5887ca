/*
 * Drives a card stack with ItemTouchHelper. Only the adapter's last position may be swiped, in any
 * of four directions, and dragging is off. The swiped card's data moves to the front of the shared
 * list, and the card tilts while it is dragged.
 */
package com.quavifen.fanxiansheng.Pub;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.List;

import operation.ResultBean.TenCommendationDailyBean;

/**
 * Description:滑动卡片的手势回调。只有最上面的卡片能滑走，滑走的卡片放到列表的另一端，回到卡片堆的最下面
 */
public class TanTanCallback extends ItemTouchHelper.SimpleCallback {
    private static final float MAX_ROTATION = 15f;  //拖动时最大倾斜角度

    private RecyclerView mRv;
    private RecyclerView.Adapter mAdapter;
    private List<TenCommendationDailyBean.DataBean> mDatas;

    public TanTanCallback(RecyclerView rv, RecyclerView.Adapter adapter, List<TenCommendationDailyBean.DataBean> datas) {
        // Drag directions of 0 disable reordering, and onMove returning false agrees with that.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        mRv = rv;
        mAdapter = adapter;
        mDatas = datas;
    }

    /**
     * The layout manager draws the last item on top, so only that card can be swiped.
     */
    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getLayoutPosition() != mAdapter.getItemCount() - 1) {
            return 0;
        }
        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // mDatas must be the list the adapter shows. Example: [A, B, C, D] with D swiped from
        // position 3 becomes [D, A, B, C], so C is now last and swipeable. The full rebind also
        // redraws the swiped card in place.
        TenCommendationDailyBean.DataBean card = mDatas.remove(viewHolder.getLayoutPosition());
        mDatas.add(0, card);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // The card tilts with the horizontal drag, up to MAX_ROTATION at the swipe threshold.
        float threshold = mRv.getWidth() * getSwipeThreshold(viewHolder);
        // Width is 0 before layout, so the guard avoids dividing by zero. Example: width 1080 with
        // the default threshold 0.5 gives 540; dX 270 tilts 7.5 degrees, and dX -800 clamps to
        // -15.
        if (threshold > 0) {
            float fraction = Math.max(-1f, Math.min(1f, dX / threshold));
            viewHolder.itemView.setRotation(fraction * MAX_ROTATION);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Views are recycled, so the tilt must be cleared after a swipe or a cancel.
        viewHolder.itemView.setRotation(0);
    }
}
