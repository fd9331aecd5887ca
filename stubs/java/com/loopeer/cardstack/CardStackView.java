// Stand-in for com.loopeer.cardstack, written for this app's calls.
package com.loopeer.cardstack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/** A scrolling column of cards; tapping a card expands it and collapses the others, tapping again collapses it. */
public class CardStackView extends ScrollView {
    private final LinearLayout mColumn;
    private StackAdapter mAdapter;
    private ItemExpendListener mListener;
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private int mExpanded = -1;
    private final int mGap;

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = (int) (8 * context.getResources().getDisplayMetrics().density);
        mColumn = new LinearLayout(context);
        mColumn.setOrientation(LinearLayout.VERTICAL);
        addView(mColumn, new LayoutParams(-1, -2));
    }

    public void setItemExpendListener(ItemExpendListener listener) {
        mListener = listener;
    }

    public void setAdapter(StackAdapter adapter) {
        mAdapter = adapter;
        adapter.mView = this;
        refresh();
    }

    void refresh() {
        mColumn.removeAllViews();
        mHolders.clear();
        mExpanded = -1;
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            final ViewHolder holder = mAdapter.onCreateView(mColumn, mAdapter.getItemViewType(i));
            mAdapter.bind(i, holder);
            holder.onItemExpand(false);
            final int position = i;
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    expand(position == mExpanded ? -1 : position);
                }
            });
            if (holder.itemView.getLayoutParams() instanceof MarginLayoutParams)
                ((MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins(mGap, mGap, mGap, 0);
            mColumn.addView(holder.itemView);
            mHolders.add(holder);
        }
    }

    /**
     * Expanding here only tells each holder its new state, with no animation; the library's
     * CardStackView animates the chosen card open and moves the other cards down.
     */
    private void expand(int position) {
        mExpanded = position;
        for (int i = 0; i < mHolders.size(); i++) mHolders.get(i).onItemExpand(i == position);
        if (mListener != null) mListener.onItemExpend(position >= 0);
    }

    public interface ItemExpendListener {
        void onItemExpend(boolean expend);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View view) {
            itemView = view;
        }

        public Context getContext() {
            return itemView.getContext();
        }

        public abstract void onItemExpand(boolean b);
    }
}
