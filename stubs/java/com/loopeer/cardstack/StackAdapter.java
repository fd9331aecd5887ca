// Stand-in for com.loopeer.cardstack, written for this app's calls.
package com.loopeer.cardstack;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Cards for a CardStackView: one holder per item, bound with its data. */
public abstract class StackAdapter<T> {
    private final LayoutInflater mInflater;
    private List<T> mData = new ArrayList<>();
    CardStackView mView;

    public StackAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public LayoutInflater getLayoutInflater() {
        return mInflater;
    }

    public void updateData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (mView != null) mView.refresh();
    }

    public int getItemViewType(int position) {
        return 0;
    }

    int getItemCount() {
        return mData.size();
    }

    void bind(int position, CardStackView.ViewHolder holder) {
        bindView(mData.get(position), position, holder);
    }

    protected abstract CardStackView.ViewHolder onCreateView(ViewGroup parent, int viewType);

    public abstract void bindView(T data, int position, CardStackView.ViewHolder holder);
}
