// Stand-in for com.tzg.wheelrecyclerView (WRView), written for this app's calls.
package com.tzg.wheelrecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/** A wheel of texts (the platform's NumberPicker); a user's turn of the wheel reports the new item. */
public class WRView extends NumberPicker {
    private List<String> mData = new ArrayList<>();

    public WRView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setData(List<String> data) {
        mData = data == null ? new ArrayList<String>() : data;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, mData.size() - 1));
        setDisplayedValues(mData.isEmpty() ? null : mData.toArray(new String[0]));
        setValue(0);
    }

    /** Selects an item without reporting it. */
    public void setPosition(int position) {
        setValue(position);
    }

    public void setOnSelectListener(final OnSelectListener listener) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (newVal < mData.size()) listener.onSelect(newVal, mData.get(newVal));
            }
        });
    }

    public interface OnSelectListener {
        void onSelect(int position, String data);
    }
}
