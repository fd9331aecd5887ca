// Stand-in for com.chad.library (BaseRecyclerViewAdapterHelper), written for this app's calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** One layout per row over the caller's own list; an empty view; load-more when the last row comes into sight. */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int EMPTY_VIEW = 0x10000555;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;
    private RecyclerView mRecyclerView;
    private FrameLayout mEmptyLayout;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoading, mLoadEnd;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoading = false;
        mLoadEnd = false;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int from = mData.size();
        mData.addAll(newData);
        if (from == 0) notifyDataSetChanged();
        else notifyItemRangeInserted(from, newData.size());
    }

    public List<T> getData() {
        return mData;
    }

    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) notifyDataSetChanged();
        else notifyItemRemoved(position);
    }

    public void setEmptyView(int layoutResId) {
        setEmptyView(layoutResId, mRecyclerView);
    }

    public void setEmptyView(int layoutResId, ViewGroup parent) {
        setEmptyView(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        }
        mEmptyLayout.removeAllViews();
        if (emptyView.getParent() != null) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        mEmptyLayout.addView(emptyView);
        if (mData.isEmpty()) notifyDataSetChanged();
    }

    /** Row animations are left out: rows appear at once. */
    public void openLoadAnimation(int animationType) {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mRecyclerView = recyclerView;
    }

    /** The page arrived; the next scroll to the end asks again. */
    public void loadMoreComplete() {
        mLoading = false;
    }

    /** No more pages: stop asking until setNewData. */
    public void loadMoreEnd() {
        mLoading = false;
        mLoadEnd = true;
    }

    private boolean showsEmpty() {
        return mEmptyLayout != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        // This adapter has no header, footer or load-more rows, unlike the library, so the count
        // is the data size, or 1 while the empty view shows.
        return showsEmpty() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmpty() ? EMPTY_VIEW : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Every holder is a plain BaseViewHolder cast to K, so K must be BaseViewHolder itself;
        // the library instead builds the adapter's own K subclass by reflection.
        if (viewType == EMPTY_VIEW) return (K) new BaseViewHolder(mEmptyLayout);
        final K holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        holder.setAdapter(this);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position >= 0)
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == 0) convert(holder, mData.get(position));
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        mContext = recyclerView.getContext();
        mRecyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == 0 ? 1 : grid.getSpanCount();
                }
            });
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                checkLoadMore();
            }
        });
        recyclerView.getViewTreeObserver().addOnScrollChangedListener(mScrollCheck);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.getViewTreeObserver().removeOnScrollChangedListener(mScrollCheck);
    }

    /** An outer scroll (the list inside a scrolling parent) can bring the last row into sight too. */
    private final ViewTreeObserver.OnScrollChangedListener mScrollCheck = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkLoadMore();
        }
    };

    /** Asks for the next page once the last row is on screen, until loadMoreComplete or loadMoreEnd. */
    private void checkLoadMore() {
        // The library asks for more when its load-more footer row is bound. With no footer row
        // here, the request comes when the last data row is visible on screen, checked on every
        // scroll of the list or of a scrolling parent.
        if (mLoadMoreListener == null || mLoading || mLoadEnd || mData.isEmpty()
                || mRecyclerView == null || !mRecyclerView.isShown() || mRecyclerView.getLayoutManager() == null) return;
        View last = mRecyclerView.getLayoutManager().findViewByPosition(getItemCount() - 1);
        if (last != null && last.getGlobalVisibleRect(new Rect())) {
            mLoading = true;
            // Posted: this can run inside the list's layout, where the listener's updates are not allowed.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (mLoadMoreListener != null) mLoadMoreListener.onLoadMoreRequested();
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
